/*
 * Tests that host IndexFragment, taken from Navigator.getIndexService, in FragmentHost and check
 * the recommend feed, pull to refresh, the rank and coming tabs, and the recently played list.
 * shown collects every text in the fragment's view, and selectTab jumps the pager to a position
 * without animation. The refresh test compares counts of home-home-Recommend requests before and
 * after. The last test registers an installed game with a launcher activity, plays it from the
 * detail page through GameDetailTest.open, and then expects the home tab and RecentActivity to
 * list it.
 */
package com.sellavo.play.index;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.index.IndexFragment;
import app.navigation.Navigator;

import com.sellavo.play.AppConfig;
import com.sellavo.play.FragmentHost;
import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.game.GameDetailTest;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.index.recent.RecentActivity;
import com.sellavo.play.ui.index.recommend.RecommendFragment;
import com.sellavo.play.view.download.GameDetailBottomDownloadButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

/**
 * The home tab as the main screen hosts it: the recommend feed, the rank and coming tabs, and the
 * recently played games that launching an installed game records.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexTabsTest {

    private IndexFragment index;

    @Before
    public void hostHomeTab() throws IOException {
        TestBackend.start();
        // The tab order of a first launch: recommend, mini games, rank, coming.
        AppConfig.launchCount = 1;
        // The index service is cast because these tests need the fragment's view and child
        // fragment manager.
        index = (IndexFragment) Navigator.getIndexService();
        FragmentHost.host(index);
    }

    private List<String> shown() {
        return texts(index.requireView());
    }

    /**
     * Positions follow the first-launch order set up above, so 2 is rank and 3 is coming.
     */
    private void selectTab(int position) {
        ViewPager2 pager = index.requireView().findViewById(R.id.viewpager);
        pager.setCurrentItem(position, false);
    }

    @Test
    public void recommendFeedShowsGamesFromBackend() {
        // The recommend list of the stand-in starts with Lantern Maze (1002).
        assertTrue(shown().toString(), idleUntil(() -> shown().contains("Lantern Maze")));
    }

    @Test
    public void pullToRefreshAsksTheBackendAgain() {
        assertTrue(shown().toString(), idleUntil(() -> shown().contains("Lantern Maze")));
        // The last RecommendFragment found is used; if none is attached, the refresh call below
        // throws.
        RecommendFragment recommend = null;
        for (Fragment page : index.getChildFragmentManager().getFragments()) {
            if (page instanceof RecommendFragment) {
                recommend = (RecommendFragment) page;
            }
        }
        // The count is taken before refreshing, so only a new request can make it grow.
        long before = recommendCalls();
        // The refresh header plays its animation from the app's assets while the feed reloads.
        recommend.getRefreshLayout().autoRefresh();
        assertTrue(idleUntil(() -> recommendCalls() > before));
    }

    private static long recommendCalls() {
        try {
            // start is called again to reach the server's request log; IOException is rethrown
            // unchecked because this runs inside a polling lambda.
            return TestBackend.start().requests().stream().filter(r -> r.contains("home-home-Recommend")).count();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void rankTabListsTabsAndTheirGames() {
        selectTab(2);
        assertTrue(shown().toString(), idleUntil(() -> shown().contains("Reservations") && shown().contains("Bubble Harbor")));
        // The tab titles are checked once, after the poll above has seen the rank content.
        assertTrue(shown().containsAll(List.of("Popular", "Rising")));
    }

    @Test
    public void comingTabGroupsUpcomingGames() {
        selectTab(3);
        assertTrue(shown().toString(), idleUntil(() -> shown().contains("Clockwork Valley")));
    }

    @Test
    public void launchedInstalledGameIsKeptAsRecentlyPlayed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.starharbor";
        installed.setLongVersionCode(241);
        shadowOf(app.getPackageManager()).installPackage(installed);
        // A launcher activity with a MAIN/LAUNCHER filter is registered so that playing the game
        // resolves to this component.
        ComponentName game = new ComponentName("com.example.starharbor", "com.example.starharbor.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(game, launcher);
        // The result is not asserted; the wait only lets the feed load before the detail opens.
        idleUntil(() -> shown().contains("Lantern Maze"));

        // The game page's button plays the installed game, with the settings the start screen loads.
        TestBackend.loadSettings();
        GameDetailActivity detail = GameDetailTest.open(1001);
        ((GameDetailBottomDownloadButton) detail.findViewById(R.id.bottom_download_btn)).getClickView().performClick();
        assertEquals(game, shadowOf(app).getNextStartedActivity().getComponent());
        String recentTitle = app.getString(R.string.main_recommend_recent_title);
        // The recent section title appearing on the home tab shows that the launch was recorded.
        assertTrue(shown().toString(), idleUntil(() -> shown().contains(recentTitle)));

        Navigator.openRecentPage();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RecentActivity.class.getName(), next.getComponent().getClassName());
        RecentActivity recent = Robolectric.buildActivity(RecentActivity.class, next).setup().get();
        View root = recent.getWindow().getDecorView();
        // RecentActivity has to list the game that was just launched, found by its title.
        assertTrue(texts(root).toString(), idleUntil(() -> texts(root).contains("Star Harbor")));
    }
}
