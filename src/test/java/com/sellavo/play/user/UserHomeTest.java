package com.sellavo.play.user;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.ui.home.UserHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.BackendServer;

/**
 * The user home page, opened through the app's route for it: another user's header, games and
 * about tabs; following and blocking that user; one's own page.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }


    /** Opens the home page of the user the way the app does, and waits for its header. */
    static UserHomeActivity openHome(long uid, String nickname) {
        Navigator.openHomePage(uid);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the /app/home route starts an activity", next);
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, next).setup().get();
        assertTrue(idleUntil(() -> texts(home.getWindow().getDecorView()).contains(nickname)));
        return home;
    }

    @Test
    public void otherUsersHomeShowsHeaderGamesAndAbout() {
        UserHomeActivity home = openHome(2, "Tomas");
        View root = home.getWindow().getDecorView();
        assertTrue(texts(root).contains("Racing every weekend."));
        assertEquals(View.GONE, home.findViewById(R.id.edit_info).getVisibility());
        // The dynamic tab shows the user's comments, the games tab the games the user plays,
        // the about tab the user's region.
        ViewPager2 pager = home.findViewById(R.id.viewpager);
        assertTrue(idleUntil(() -> texts(pager).contains("Great controls and no ads in my way.")));
        pager.setCurrentItem(1, false);
        assertTrue(idleUntil(() -> texts(pager).containsAll(List.of("Skyline Kickoff", "Neon Drift"))));
        pager.setCurrentItem(2, false);
        String region = home.getString(R.string.home_about_region, "United Kingdom");
        assertTrue(idleUntil(() -> texts(pager).contains(region)));
    }

    @Test
    public void followAndBlockAnotherUser() throws Exception {
        TestBackend.signIn("home-follow@example.com");
        UserHomeActivity home = openHome(7, "Sofia");
        View attention = home.findViewById(R.id.attention);
        String fans = ((android.widget.TextView) home.findViewById(R.id.fans_num)).getText().toString();

        attention.performClick();
        String followed = home.getString(R.string.attention);
        assertTrue(idleUntil(() -> texts(attention).contains(followed)));
        assertEquals(String.valueOf(Long.parseLong(fans) + 1),
                ((android.widget.TextView) home.findViewById(R.id.fans_num)).getText().toString());
        attention.performClick();
        String notFollowed = home.getString(R.string.unattention);
        assertTrue(idleUntil(() -> texts(attention).contains(notFollowed)));

        // More, then "add to blacklist", then confirm: the tabs give way to the blacklist cover.
        chooseMoreMenuItem(home, R.string.home_menu_add_black_list);
        assertTrue(idleUntil(() -> home.findViewById(R.id.viewpager).getVisibility() == View.GONE));
        String cover = home.getString(R.string.home_black_list_cover_text1);
        assertTrue(texts(home.findViewById(R.id.black_list_cover_layout)).contains(cover));
        // The same menu now offers removal, which brings the tabs back.
        chooseMoreMenuItem(home, R.string.home_menu_remove_black_list);
        assertTrue(idleUntil(() -> home.findViewById(R.id.viewpager).getVisibility() == View.VISIBLE));
    }

    /** Opens the more menu, picks its second item (checking its label) and confirms the dialog. */
    private static void chooseMoreMenuItem(UserHomeActivity home, int label) {
        // The toolbar's more button sits beside the nickname; rows of the dynamic tab have their own.
        ((View) home.findViewById(R.id.tool_bar_nick).getParent()).findViewById(R.id.more).performClick();
        idle();
        RecyclerView items = findFragment(home, MenuDialog.class).binding.recyclerView;
        assertEquals(home.getString(label), texts(items.getChildAt(1)).get(0));
        items.getChildAt(1).performClick();
        idle();
        findFragment(home, SimpleDialog.class).binding.rightButton.performClick();
    }

    @Test
    public void ownHomeOffersEditingInsteadOfFollowing() throws Exception {
        UserInfo me = TestBackend.signIn("home-self@example.com");
        UserHomeActivity home = openHome(me.getUserId(), me.getNickname());
        assertEquals(View.VISIBLE, home.findViewById(R.id.edit_info).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.attention).getVisibility());
        List<String> requests = server.requests();
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("c=my&a=home")));
    }
}
