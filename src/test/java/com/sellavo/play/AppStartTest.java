package com.sellavo.play;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.mine.MineFragment;

import com.sellavo.play.dialog.ServicePrivacyDialog;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.splash.SplashActivity;
import com.sellavo.play.view.MainBottomView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
        server = TestBackend.start();
    }

    @Test
    public void agreeingToPrivacyLeadsToMainScreenWithFourTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(KipoApp.class.getName(), app.getClass().getName());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.image_bg));
        // The dialog opens once the global settings have come back from the backend.
        idleUntil(() -> findFragment(splash, ServicePrivacyDialog.class) != null);
        ServicePrivacyDialog privacy = findFragment(splash, ServicePrivacyDialog.class);
        assertNotNull("the privacy dialog is shown on first start", privacy);
        // The policy text has room in its box.
        idle();
        assertTrue(privacy.requireDialog().findViewById(R.id.content).getHeight() > 0);
        privacy.requireDialog().findViewById(R.id.confirm).performClick();
        // The splash waits out its delay before it opens the main screen.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        MainBottomView bottom = main.findViewById(R.id.bottom_view);
        assertEquals(4, bottom.getItemCount());
        // The home feed shows a game from the backend stand-in's data.
        idleUntil(() -> texts(main.getWindow().getDecorView()).contains("Star Harbor"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("Star Harbor"));
        // Each tab of the bottom bar turns the pager to its page; the message tab asks a signed-out
        // user to log in first.
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        for (int i : new int[] {1, 0, 3}) {
            bottom.getChildAt(i).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
        }
        bottom.getChildAt(2).performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        MineFragment mine = findFragment(main, MineFragment.class);
        assertTrue(mine.isResumed() && mine.getView().isShown());
        if (Boolean.getBoolean("app.start.print")) {
            // The picture shows the home feed, where the app starts.
            bottom.getChildAt(0).performClick();
            idle();
            report(main);
        }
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
