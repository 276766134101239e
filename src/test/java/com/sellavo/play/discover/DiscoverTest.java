/*
 * Robolectric tests host the discover fragment from Navigator in a FragmentHost and read its
 * visible text through texts(requireView()). The first test checks the categories, banner and
 * cards that come from the discover endpoint, and checks that the categories' more cell opens
 * AllCategoryActivity. The second test first stores a big-data payload, fetched straight from the
 * test backend, under the key the main screen uses, so the fragment adds its big-data cards.
 * hostDiscoverTab must run before shown(), because shown() reads the fragment field that
 * hostDiscoverTab sets.
 */
package com.sellavo.play.discover;

import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static com.sellavo.play.TestBackend.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.category.data.DiscoverFragment;
import app.navigation.Navigator;
import app.network.ServerConfig;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavo.play.FragmentHost;
import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.ui.category.AllCategoryActivity;
import com.sellavo.play.ui.guessLike.GuessLikeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The discover tab as the main screen hosts it: categories, banner and game cards from the
 * discover endpoint, and the big-data cards filled from what the main screen cached.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    private Application app;
    private DiscoverFragment discover;

    @Before
    public void startBackend() throws IOException {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    private void hostDiscoverTab() {
        discover = Navigator.getDiscoverService();
        FragmentHost.host(discover);
    }

    /**
     * The view-tree texts of the hosted fragment at the moment of the call; the tests re-read it
     * on each poll.
     */
    private List<String> shown() {
        return texts(discover.requireView());
    }

    @Test
    public void discoverShowsCategoriesAndCardsAndOpensAllCategories() {
        hostDiscoverTab();
        // The failure message lists everything that was visible, so a missing title can be told
        // apart from a page that is still empty.
        assertTrue(shown().toString(), idleUntil(() -> shown().contains("Cozy picks")));
        assertTrue(shown().containsAll(List.of("Action", "Strategy week", "Moss Garden")));
        // Without cached big data the big-data cards are left out.
        assertFalse(shown().contains("Picked for you"));

        View more = withText(discover.requireView(), app.getString(R.string.discover_category_more));
        // The grid cell takes the click.
        while (!(more.getParent() instanceof RecyclerView)) {
            more = (View) more.getParent();
        }
        more.performClick();
        assertEquals(AllCategoryActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bigDataCardsComeFromCachedFindCard() throws IOException {
        // What the main screen stores from the find-card endpoint at start.
        KVUtils.get().putString("cache_discover_card_big_data", findCard());
        // The cache is written before hosting, so it is already there when the fragment loads.
        hostDiscoverTab();
        // Cards below the categories, banner and three game cards.
        RecyclerView list = discover.getRecyclerView();
        // More than 7 adapter items means the big-data cards have been added. Positions 6 and 7
        // are scrolled to in turn, so each card is bound before its title is checked.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() > 7));
        list.scrollToPosition(6);
        assertTrue(shown().toString(), idleUntil(() -> shown().contains("Picked for you")));
        // The big-data card's "More" opens guess-you-like with its games.
        withText((View) withText(list, "Picked for you").getParent(), "More").performClick();
        // That card's More tap is expected to start GuessLikeActivity, which then shows Moss
        // Garden, one of the games from the discover data.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GuessLikeActivity.class.getName(), next.getComponent().getClassName());
        GuessLikeActivity like = Robolectric.buildActivity(GuessLikeActivity.class, next).setup().get();
        assertTrue(idleUntil(() -> texts(like.getWindow().getDecorView()).contains("Moss Garden")));
        list.scrollToPosition(7);
        assertTrue(shown().toString(), idleUntil(() -> shown().contains("Corners you like")));
    }

    /**
     * Sends a POST with an empty body to the test backend's FindCard endpoint, parses the reply
     * with Gson and returns its result member written back out as JSON text, which is what gets
     * stored under the cache key.
     */
    private static String findCard() throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(ServerConfig.appHost
                + "/index.php?m=api&c=BigData&a=FindCard").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // setDoOutput(true) lets the request carry a body; writing zero bytes still sends a POST
        // with an empty body.
        try (OutputStream out = http.getOutputStream()) {
            out.write(new byte[0]);
        }
        try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class).get("result").toString();
        }
    }
}
