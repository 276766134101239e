/*
 * Robolectric tests of the web screens, opened through Navigator or MiniGameBrowserActivity.launch
 * and picked up with Screens.started. Each screen's X5WebView wraps a system WebView; its
 * Robolectric shadow records the last loaded address and the JavaScript interfaces the screen
 * registered, and the tests read both. Pages are never actually loaded here, so finishLoading
 * calls the screen's WebViewClient by hand, and bridge methods are called straight on the
 * registered Java objects. A backend is started and the router set up before each test.
 */
package com.sellavo.play.web;

import static com.sellavo.play.Screens.signIn;
import static com.sellavo.play.Screens.started;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.Screens;
import com.sellavo.play.TestBackend;
import com.sellavo.play.ui.browser.ActionActivity;
import com.sellavo.play.ui.browser.AppInterface;
import com.sellavo.play.ui.browser.BrowserActivity;
import com.sellavo.play.ui.browser.MiniGameBrowserActivity;
import com.sellavo.play.ui.feedback.FeedbackActivity;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.view.web.X5WebView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.BackendServer;
import user.UserManager;

/**
 * Web pages: action pages with their JS bridges, the plain browser, the mini-game browser. The web
 * view runs on the system engine here; a page's script calls are made on the bridge objects the
 * screen registered, as the page would make them.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Kept so tests can build page addresses from its base URL and read the requests it
        // received.
        server = TestBackend.start();
        Screens.routerOnThisApp();
    }

    /** The engine view inside the screen's web view. */
    private static ShadowWebView engine(Activity activity) {
        X5WebView web = activity.findViewById(R.id.web_view);
        // getView returns the engine view, here the system WebView, whose shadow is returned.
        return shadowOf((WebView) web.getView());
    }

    /** The engine reports the page loaded, as it does when the page is in. */
    private static void finishLoading(Activity activity) {
        WebView view = (WebView) ((X5WebView) activity.findViewById(R.id.web_view)).getView();
        // The client is the one the screen registered; the call reports the last loaded address as
        // finished, as the engine would.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        // Runs the main-looper work the callback posted before the test checks the screen.
        idle();
    }

    @Test
    public void actionPageLoadsFromBackendAndItsBridgesReachTheApp() throws Exception {
        String page = server.baseUrl() + "/h5/event/801";
        Navigator.openBrowser("Spring festival", page, 0);
        ActionActivity activity = started(ActionActivity.class);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Spring festival"));
        ShadowWebView engine = engine(activity);
        // The language parameters are added to the address.
        assertTrue(engine.getLastLoadedUrl(), engine.getLastLoadedUrl().startsWith(page + "?lang="));
        assertNotNull(engine.getJavascriptInterface("downloadInterface"));
        finishLoading(activity);
        // Once the page has finished, the loading view is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        // The bridge the page reaches as "app"; its methods are called directly below.
        AppInterface app = (AppInterface) engine.getJavascriptInterface("app");
        signIn(server, "aiko@example.com");
        // Signed in after the bridge was registered, yet isLogin reports it, so the bridge reads
        // the session on each call.
        assertTrue(app.isLogin());
        assertEquals(UserManager.getInstance().getToken(), app.getToken());
        app.logout();
        // Logging out through the bridge ends the session that isLogin sees.
        assertFalse(app.isLogin());

        app.route("/app/feedback");
        // Only checks that the feedback screen was started.
        started(FeedbackActivity.class);
        // A game's route gets the page's place added, which the detail reports its view with.
        app.route("/app/game/detail?gameId=1001");
        GameDetailActivity detail = started(GameDetailActivity.class);
        // Waits until the game header holds at least two texts.
        assertTrue(idleUntil(() -> texts(detail.findViewById(R.id.head_view)).size() > 1));
    }

    /** The toolbar's more menu, opened as a tap does. */
    private static TextView collectItem(ActionActivity activity) {
        activity.findViewById(R.id.more).performClick();
        idle();
        // The menu is a PopupWindow, not part of the activity's views, so it is found through the
        // application's shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return menu.getContentView().findViewById(R.id.collect);
    }

    @Test
    public void signedInUserCollectsEventFromPageMenu() throws Exception {
        signIn(server, "sofia@example.com");
        Navigator.openBrowser("Star Harbor cup", server.baseUrl() + "/h5/event/802", 802);
        ActionActivity activity = started(ActionActivity.class);
        TextView collect = collectItem(activity);
        assertEquals(activity.getString(R.string.add_collect), collect.getText().toString());

        collect.performClick();
        // The wait's result is not asserted; the idle after it lets the response be handled before
        // the menu is reopened.
        idleUntil(() -> server.requests().toString().contains("huodongCollection&a=add"));
        idle();
        // A fresh menu is opened to read the label, which now offers to cancel the collection.
        assertEquals(activity.getString(R.string.cancel_collect), collectItem(activity).getText().toString());
    }

    @Test
    public void browserLoadsPageAndRefreshLoadsItAgain() throws Exception {
        String page = server.baseUrl() + "/help/faq";
        Navigator.openBrowserWithOptions("Help", page, true, false, true);
        BrowserActivity activity = started(BrowserActivity.class);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Help"));
        X5WebView web = activity.findViewById(R.id.web_view);
        // Once the page is asked for, the screen tells it that it is in front.
        assertEquals("javascript:onResume()", engine(activity).getLastLoadedUrl());
        assertNotNull(engine(activity).getJavascriptInterface("app"));

        // A link in the page moves on; refresh goes back to the address the screen was opened with.
        web.loadUrl(page + "/more");
        // Refresh must reload the opening address, not the last one: .../help/faq/more was loaded
        // last, yet .../help/faq is expected.
        activity.findViewById(R.id.refresh).performClick();
        assertEquals(page, engine(activity).getLastLoadedUrl());
    }

    @Test
    public void aFailedImageOnThePageKeepsThePageShown() throws Exception {
        Navigator.openBrowserWithOptions("Shop", server.baseUrl() + "/help/faq", true, false, true);
        BrowserActivity activity = started(BrowserActivity.class);
        WebView view = (WebView) ((X5WebView) activity.findViewById(R.id.web_view)).getView();
        finishLoading(activity);
        // The address showing before the error, compared with the one after it.
        String shown = engine(activity).getLastLoadedUrl();

        // One image of the page, hosted on the shop's domain, fails to load.
        WebResourceRequest image = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://shop.primary.example/img/banner.png"); }
            // Not the main frame, so the failure is of a resource inside the page.
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        WebResourceError failed = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // Delivered through the client the screen registered, as the engine would report it.
        shadowOf(view).getWebViewClient().onReceivedError(view, image, failed);
        idle();
        // No new address was loaded, so the screen did not replace the page after the failed
        // image.
        assertEquals(shown, engine(activity).getLastLoadedUrl());
    }

    @Test
    public void miniGameBrowserUsesItsOwnBridgeAndGoesFullScreenOnceLoaded() throws Exception {
        String game = server.baseUrl() + "/minigame/play/3001";
        // A plain started activity serves as the launching screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MiniGameBrowserActivity.launch(from, "Bubble Pop", game, false, true, true,
                "", 0, 0, 0, 0);
        MiniGameBrowserActivity activity = started(MiniGameBrowserActivity.class);
        ShadowWebView engine = engine(activity);
        // The game address is loaded as given, without the language parameters action pages get.
        assertEquals(game, engine.getLastLoadedUrl());
        assertNotNull(engine.getJavascriptInterface("kipoMiniApp"));
        // The mini-game screen registers kipoMiniApp and not the general app bridge.
        assertNull(engine.getJavascriptInterface("app"));
        assertEquals(View.GONE, activity.findViewById(R.id.refresh).getVisibility());

        finishLoading(activity);
        // Advances the main looper's clock three seconds so work posted with a delay after loading
        // runs, after which the toolbar is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
    }
}
