/*
 * Tests for reaching UrgeActivity in two ways, from the version row of an installed game's detail
 * page and from a route URI, and for opening VideoPlayActivity through AppInterface.videoPlay. The
 * installed case registers a package in the shadow package manager before GameDetailTest.open
 * builds the page. Results are read from the latest toast: an empty submission must show
 * urge_content_empty, and a sent one shows the confirmation text. The route case sets up
 * Screens.routerOnThisApp before navigating so that Screens.started can hand back the opened
 * activity.
 */
package com.sellavo.play.game;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.robolectric.shadows.ShadowToast;
import app.navigation.Navigator;
import com.sellavo.play.R;
import com.sellavo.play.Screens;
import com.sellavo.play.TestBackend;
import com.sellavo.play.ui.browser.AppInterface;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.game.detail.info.GameInfoFragment;
import com.sellavo.play.ui.game.play.VideoPlayActivity;
import com.sellavo.play.ui.game.urge.UrgeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** Urging an update of an installed game from its detail page, and the full-screen video page. */
@RunWith(RobolectricTestRunner.class)
public class GameUrgeVideoTest {

    /**
     * Used here for its base URL, so the video address points at the test server.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @Test
    public void urgeFromTheVersionRowOfAnInstalledGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package is registered with version code 100, the same code the route test passes as
        // version_code, and it is registered before the detail opens so that the page sees the
        // game as installed.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.irontactics";
        installed.versionName = "1.0.0";
        installed.setLongVersionCode(100);
        shadowOf(app.getPackageManager()).installPackage(installed);
        TestBackend.signIn("urge@example.com");

        // Game 1003 is the game that uses this package.
        GameDetailActivity detail = GameDetailTest.open(1003);
        GameInfoFragment info = findFragment(detail, GameInfoFragment.class);
        // The version row sits below the header on a phone screen: scrolled to as a user would.
        androidx.recyclerview.widget.RecyclerView list = info.requireView().findViewById(R.id.recycler_view);
        // Each poll scrolls 100 pixels further until the urge button is bound and visible; if it
        // never shows, the poll returns false and the assertion fails.
        assertTrue(idleUntil(() -> {
            list.scrollBy(0, 100);
            return info.requireView().findViewById(R.id.urge) != null
                    && info.requireView().findViewById(R.id.urge).getVisibility() == View.VISIBLE;
        }));
        info.requireView().findViewById(R.id.urge).performClick();
        // peek leaves the intent queued so that the next line can take it.
        assertTrue(idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UrgeActivity.class.getName(), next.getComponent().getClassName());

        UrgeActivity urge = Robolectric.buildActivity(UrgeActivity.class, next).setup().get();
        // Blank text is refused before any request.
        urge.findViewById(R.id.submit).performClick();
        // Idling lets the refusal toast post before it is read.
        TestBackend.idle();
        assertEquals(app.getString(R.string.urge_content_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) urge.findViewById(R.id.content)).setText("Please add a dark mode");
        urge.findViewById(R.id.submit).performClick();
        // Polled because the confirmation toast appears only after the server answers.
        assertTrue(idleUntil(() -> "We have told the developer".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void urgeRoutedFromAPageWithoutVersionNameOpensAndSends() throws Exception {
        // The router has to be set up before navigateToUri so that the route opens an activity
        // that Screens.started can return.
        Screens.routerOnThisApp();
        TestBackend.signIn("urge@example.com");
        // A page's route gives the game and version code only, as the web bridge passes it on.
        Navigator.navigateToUri(Uri.parse("/app/game/urge?gid=1003&version_code=100"));
        UrgeActivity urge = Screens.started(UrgeActivity.class);
        ((EditText) urge.findViewById(R.id.content)).setText("Please add a dark mode");
        urge.findViewById(R.id.submit).performClick();
        assertTrue(idleUntil(() -> "We have told the developer".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void videoOpensFullScreenFromThePageBridge() {
        Application app = RuntimeEnvironment.getApplication();
        // The video URL points at the test server; false and the empty string are passed as the
        // remaining arguments.
        AppInterface.videoPlay(server.baseUrl() + "/video/1001.mp4", false, "");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, next).setup().get();
        TestBackend.idle();
        // After idling, the activity has not finished itself, so it accepted the intent it was
        // given.
        assertFalse(video.isFinishing());
    }
}
