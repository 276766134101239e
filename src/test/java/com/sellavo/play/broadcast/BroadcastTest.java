/*
 * Robolectric tests check how the app's receivers react to system broadcasts sent on the test
 * application. The first test opens a browser page through the navigator and takes the web view's
 * JavaScript download interface. It installs a package in the shadow package manager, sends the
 * package-added broadcast and reads the script URL last loaded into the page. The second
 * subscribes to the app's network status stream, clears the active network and sends the
 * connectivity broadcast. Each test first starts the shared backend and points the router at this
 * test's application.
 */
package com.sellavo.play.broadcast;

import static com.sellavo.play.Screens.started;
import static com.sellavo.play.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;

import app.navigation.Navigator;

import com.m4399.download.utils.NetworkStats;
import com.m4399.download.utils.NetworkStatusManager;
import com.sellavo.play.R;
import com.sellavo.play.Screens;
import com.sellavo.play.TestBackend;
import com.sellavo.play.ui.browser.ActionActivity;
import com.sellavo.play.ui.browser.DownloadInterface;
import com.sellavo.play.view.web.X5WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * System broadcasts the app registers for at start: a package installed while an action page
 * watches it is reported to the page, and a network change reaches the app's network state.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Without this, the navigator's activity starts land on an earlier test's application and
        // started() finds no intent.
        Screens.routerOnThisApp();
    }

    @Test
    public void packageInstalledWhilePageWatchesItIsReportedToThePage() throws Exception {
        String pkg = "com.example.starharbor";
        // start() is called again only for its base URL; the server is made once, so this returns
        // the same one set up in setUp.
        Navigator.openBrowser("Star Harbor cup", TestBackend.start().baseUrl() + "/h5/event/802", 0);
        ActionActivity activity = started(ActionActivity.class);
        // The X5 wrapper's inner view is cast to a platform WebView so Robolectric's shadow can
        // hand out its JavaScript interfaces and last loaded URL.
        ShadowWebView engine = shadowOf((WebView) ((X5WebView) activity.findViewById(R.id.web_view)).getView());
        DownloadInterface download = (DownloadInterface) engine.getJavascriptInterface("downloadInterface");
        // The page asks for the state of the games it shows and names its callback.
        assertEquals("[{\"packageName\":\"" + pkg + "\",\"status\":-100}]", download.syncCurrentStatus(pkg, "onAppState"));

        PackageInfo installed = new PackageInfo();
        installed.packageName = pkg;
        // The package is known to the package manager before the broadcast goes out, so it is
        // installed when the receiver handles the broadcast.
        shadowOf(app.getPackageManager()).installPackage(installed);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        idle();

        assertEquals("javascript:onAppState(\"" + pkg + "\",'5')", engine.getLastLoadedUrl());
    }

    @Test
    public void networkLossReachesTheAppsNetworkState() throws Exception {
        List<NetworkStats> seen = new ArrayList<>();
        // The subscription is made before the broadcast so the emission it causes is collected in
        // seen.
        NetworkStatusManager.asObservable().subscribe(seen::add);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();

        // The last value is checked, not the only one, so earlier emissions in the list do not
        // fail the test.
        assertTrue(seen.size() > 0);
        assertFalse(seen.get(seen.size() - 1).networkAvailable());
    }
}
