/*
 * Checks how outside links and server action beans become started screens, using Robolectric's
 * record of started intents as the result. A helper resolves each link through the package
 * manager, builds whichever scheme activity claims it, idles, and returns the class name of the
 * next started screen, or null if none started. Most tests first load the global settings into
 * AppConfig, because with those settings null a link leads to the splash screen instead and is
 * replayed later. Tests that tap or dispatch more than once sleep 850 ms to get past the 800 ms
 * tap filter.
 */
package com.sellavo.play.link;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.action.ActionDispatcher;
import app.category.data.DiscoverFragment;
import app.index.IndexFragment;
import app.network.NetworkManager;
import app.repository.CommonRepository;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.Screens;
import com.sellavo.play.TestBackend;
import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.router.SchemeActivity;
import com.sellavo.play.router.SchemeFilterActivity;
import com.sellavo.play.ui.browser.ActionActivity;
import com.sellavo.play.ui.category.config.CategoryConfigActivity;
import com.sellavo.play.ui.category.detail.CategoryDetailActivity;
import com.sellavo.play.ui.feedback.FeedbackActivity;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.search.SearchActivity;
import com.sellavo.play.ui.splash.SplashActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Links from outside (SchemeActivity for its hosts, SchemeFilterActivity for router paths), links
 * that come before the app has started, and the server's action beans.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * The Robolectric application, used both for its package manager and for reading which
     * activities were started.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started before each test so every repository or screen request has a backend to reach.
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        Screens.routerOnThisApp();
    }

    /** What the splash screen does first: the global settings come in. */
    private static void appStarted() throws InterruptedException {
        // The repository is built directly on the app's network service, so the request goes to
        // the same backend the screens use.
        CommonRepository repository = new CommonRepository(NetworkManager.getInstance().getApiService());
        // runBlocking waits for the suspending call, so the settings are in AppConfig before the
        // next link opens.
        AppConfig.globalSetting = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.getGlobalConfig(c));
    }

    /** Opens a link as the system does: finds the activity that takes it and starts it. */
    private String open(String link) {
        // An ACTION_VIEW intent with the link as its data is how the system delivers a tapped
        // link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolution uses the manifest's intent filters, so a scheme or host no activity declares
        // fails the assertion below instead of starting nothing quietly.
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull("no screen takes " + link, target);
        // resolveActivity only reports the match, so the class is set on the intent so that it
        // names the activity about to be built.
        view.setClassName(app, target.activityInfo.name);
        // The resolved name decides the class to build: a name ending in SchemeFilterActivity
        // builds that class, and any other match builds SchemeActivity.
        Class<? extends Activity> type = target.activityInfo.name.endsWith("SchemeFilterActivity")
                ? SchemeFilterActivity.class : SchemeActivity.class;
        Robolectric.buildActivity(type, view).setup();
        // Drains the main looper so that a hand-off the scheme activity posts is recorded before
        // it is read.
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        // A null result means the link started no screen, as the keyword-less search link below
        // shows.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachLinkHostOpensItsScreen() throws Exception {
        // Loading the settings first sends every link below down the started-app path instead of
        // to the splash screen.
        appStarted();
        assertEquals(GameDetailActivity.class.getName(), open("sellavo://gamedetail?gameId=1001&tabPos=1"));
        assertEquals(SearchActivity.class.getName(), open("sellavo://search?keyWord=star"));
        assertEquals(MainActivity.class.getName(), open("sellavo://main?targetPage=discover"));
        assertEquals("com.sellavo.play.ui.index.ranklist.RankActivity", open("sellavo://rank?tabPos=1"));
        assertEquals(CategoryDetailActivity.class.getName(), open("sellavo://categorydetail?categoryId=1&title=Puzzle"));
        assertEquals(CategoryConfigActivity.class.getName(), open("sellavo://categoryconfig?categoryId=1&title=Puzzle"));
        assertEquals("com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity",
                open("sellavo://gamecommentdetail?gameId=1001&commentId=9001"));
        assertEquals(FeedbackActivity.class.getName(), open("sellavo://route/app/feedback"));
        // A search link without a word opens nothing.
        assertEquals(null, open("sellavo://search"));
    }

    @Test
    public void linkBeforeTheAppStartedIsKeptUntilTheMainScreenAsksForIt() throws Exception {
        // Clearing the settings is what makes the app count as not yet started for this link.
        AppConfig.globalSetting = null;
        // The splash screen starts in place of the game detail, and the link is held.
        assertEquals(SplashActivity.class.getName(), open("sellavo://gamedetail?gameId=1002"));

        appStarted();
        // The main screen asks once it is up.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // The first register call replays the held link as a new SchemeActivity intent carrying
        // the original link as its data string.
        SchemeActivity.register(main);
        Intent replay = shadowOf(app).getNextStartedActivity();
        assertEquals(SchemeActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("sellavo://gamedetail?gameId=1002", replay.getDataString());
        // Asked for once.
        SchemeActivity.register(main);
        // The second call starts nothing, so the first replay consumed the held link.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void ranksFromDiscoverComesBackToTheOpenMainScreen() throws Exception {
        // The rank link below is checked against a main screen that is already open, so the
        // settings must be loaded first.
        appStarted();
        // The main screen takes a link in onNewIntent: Android brings the open one back for it.
        ActivityInfo declared = app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0);
        // The singleTask launch mode sends a new intent to the existing main screen through
        // onNewIntent instead of creating another one, which is why the test delivers the link
        // with main.newIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, declared.launchMode);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.bottom_view)).getChildAt(1).performClick();
        RecyclerView list = findFragment(main.get(), DiscoverFragment.class).getRecyclerView();
        // Position 1 of the discover list holds the nav row, and the wait lasts until its view
        // holder is bound from backend data.
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null));
        // Drops earlier recorded starts so that the next one read is from the tap.
        shadowOf(app).clearNextStartedActivities();
        // Taps closer together than 800 ms are dropped, whichever screen made the last one.
        Thread.sleep(850);
        // The first entry of the discover nav is "Ranks".
        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The tap does not start a rank screen of its own; it routes back to MainActivity.
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        // Delivers the link to the running instance, as singleTask would on a device.
        main.newIntent(link);
        // Position 0 of the main pager holds the index fragment.
        assertTrue(idleUntil(() -> ((ViewPager2) main.get().findViewById(R.id.viewpager)).getCurrentItem() == 0));
        IndexFragment index = findFragment(main.get(), IndexFragment.class);
        // Within the index fragment, position 2 is the rank tab.
        assertTrue(idleUntil(() -> ((ViewPager2) index.requireView().findViewById(R.id.viewpager)).getCurrentItem() == 2));
    }

    private static ActionBean action(int type, String id, String title, String url) {
        // Only type, id, title and url are set; every other field keeps the bean's default.
        ActionBean action = new ActionBean();
        action.setType(type);
        action.setId(id);
        action.setTitle(title);
        action.setUrl(url);
        return action;
    }

    @Test
    public void serverActionsOpenTheirScreens() throws Exception {
        appStarted();
        // Taps closer together than 800 ms are dropped, whichever screen made the last one.
        Thread.sleep(850);
        // Type 10 with id "0" starts the feedback screen.
        ActionDispatcher.openAction(action(10, "0", null, null));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Thread.sleep(850);
        // Type 4 opens an in-app page: the string id "801" reaches the activity as the long extra
        // 801, and the url points at the running backend.
        ActionDispatcher.openAction(action(4, "801", "Spring festival", TestBackend.start().baseUrl() + "/h5/event/801"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ActionActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(801L, page.getLongExtra("id", 0));

        Thread.sleep(850);
        // Type 3 with an empty url is refused: the url-error toast shows and no screen starts.
        ActionDispatcher.openAction(action(3, "0", "Broken", ""));
        assertEquals(app.getString(R.string.url_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
