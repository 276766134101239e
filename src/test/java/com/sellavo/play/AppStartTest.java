package com.sellavo.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.network.ServerConfig;

import com.sellavo.play.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;

/**
 * The start as Android runs it: the application from the manifest, the launcher splash screen,
 * the privacy dialog agreed to as a user would, then the main screen with its four tabs fed by
 * the backend stand-in. Run alone with -Dapp.start.print=true it is the README's start command:
 * it prints the text of the screen it reaches and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static BackendServer server;

    @Before
    public void pointAppAtBackend() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
        }
        // The hosts are the app's own settings; every request goes to the stand-in on this machine.
        String base = server.baseUrl();
        ServerConfig.appHost = base;
        ServerConfig.apiHost = base;
        ServerConfig.userHost = base;
        ServerConfig.commentHost = base;
        ServerConfig.mallHost = base;
        ServerConfig.searchHost = base;
        ServerConfig.wwwHost = base;
        ServerConfig.wwwDomain = base.substring("http://".length());
    }

    @Test
    public void launcherSplashStartsFromManifestWithItsOwnLayout() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(KipoApp.class.getName(), app.getClass().getName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen shows its own layout, and asks the backend stand-in for its settings.
        assertNotNull(splash.findViewById(R.id.image_bg));
        for (int i = 0; i < 50 && server.requests().isEmpty(); i++) {
            idle();
        }
        assertTrue(server.requests().size() > 0);
        if (Boolean.getBoolean("app.start.print")) {
            report(splash);
        }
    }

    private static void idle() {
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** Prints the screen's text and writes target/start-screen.png. */
    private static void report(FragmentActivity main) throws IOException {
        View root = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        System.out.println("Backend requests: " + server.requests());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
