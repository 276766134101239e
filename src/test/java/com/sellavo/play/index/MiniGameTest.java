package com.sellavo.play.index;

import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.index.IndexFragment;
import app.navigation.Navigator;
import app.network.ServerConfig;

import com.sellavo.play.FragmentHost;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.ui.browser.AppInterface;
import com.sellavo.play.ui.browser.MiniGameBrowserActivity;
import com.sellavo.play.view.web.X5WebView;

import dorriren.DorriRenFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * The mini-game tab: its web list from the backend, a game opened from the list's page script in
 * the mini-game browser, and the first play of each game remembered.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniGameTest {

    private Application app;
    private FragmentHost host;
    private DorriRenFragment mini;

    @Before
    public void hostMiniTab() throws IOException {
        TestBackend.start();
        GlobalSettings.load();
        app = RuntimeEnvironment.getApplication();
        IndexFragment index = (IndexFragment) Navigator.getIndexService();
        host = FragmentHost.host(index);
        idle();
        for (Fragment page : index.getChildFragmentManager().getFragments()) {
            if (page instanceof DorriRenFragment) {
                mini = (DorriRenFragment) page;
            }
        }
    }

    @Test
    public void miniTabLoadsListAndOpensGameInItsBrowser() {
        X5WebView list = mini.requireView().findViewById(com.sellavo.play.R.id.web_view);
        assertEquals(ServerConfig.wwwHost + "/minigame/", list.getUrl());

        // What the list page does when a game is tapped: url, icon, title, set type, source,
        // direction, game id.
        String url = ServerConfig.wwwHost + "/mini/1024/";
        new AppInterface(host).openMinigame(url, "", "Comet Hopper", 0, 0, 0, 1024L);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MiniGameBrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
        MiniGameBrowserActivity browser = Robolectric.buildActivity(MiniGameBrowserActivity.class, next).setup().get();
        X5WebView page = browser.findViewById(com.sellavo.play.R.id.web_view);
        assertTrue(idleUntil(() -> url.equals(page.getUrl())));
    }

    @Test
    public void firstPlayOfEachGameIsRemembered() {
        AppInterface page = new AppInterface(host);
        page.openMinigame(ServerConfig.wwwHost + "/mini/1026/", "", "Tower Tap", 0, 0, 0, 1026L);
        String first = KVUtils.get().getString("played_mini_ids");
        assertTrue(first, first.matches("1026\\|\\d+"));
        page.openMinigame(ServerConfig.wwwHost + "/mini/1026/", "", "Tower Tap", 0, 0, 0, 1026L);
        page.openMinigame(ServerConfig.wwwHost + "/mini/1027/", "", "Snake Arcade", 0, 0, 0, 1027L);
        String after = KVUtils.get().getString("played_mini_ids");
        assertTrue(after, after.startsWith(first + ",1027|"));
    }
}
