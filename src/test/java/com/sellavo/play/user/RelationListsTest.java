/*
 * Robolectric tests that open relation lists by clicking a home page's counters or through
 * Navigator, then wait until the expected names appear in the new screen's views. Home pages come
 * from UserHomeTest.openHome, and each screen a click starts is fetched with
 * ProfileEditTest.next(...).get(). Some tests first change account state straight through the
 * UserRepository, blocking until the call completes, so the screen opened afterwards already sees
 * it. A backend is started before each test, and its request log is used to check which calls the
 * app sent.
 */
package com.sellavo.play.user;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.navigation.Navigator;
import app.repository.RepositoryProvider;
import app.repository.UserRepository;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.message.MainTabs;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.ui.blacklist.BlackListActivity;
import com.sellavo.play.ui.firm.fans.FirmFansActivity;
import com.sellavo.play.ui.firm.home.FirmHomeActivity;
import com.sellavo.play.ui.home.UserHomeActivity;
import com.sellavo.play.ui.user.attention.MyAttentionActivity;
import com.sellavo.play.ui.user.fans.FansActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import stubs.server.BackendServer;

/**
 * Lists of people around a user or a firm: follows (users and firms) and fans reached from a home
 * page's counters, the blacklist from settings, a firm's home with its games and its fans.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationListsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Kept so tests can read the requests the app sent to this backend.
        server = TestBackend.start();
    }


    /**
     * Each word has to equal one whole text in the window, not part of one: "Tomas" would not
     * match a view reading "Tomas K".
     */
    private static boolean shows(android.app.Activity activity, String... words) {
        return texts(activity.getWindow().getDecorView()).containsAll(List.of(words));
    }

    @Test
    public void followsAndFansOpenFromAnotherUsersHome() {
        UserHomeActivity home = UserHomeTest.openHome(1, "Mira");
        home.findViewById(R.id.attention_num_container).performClick();
        MyAttentionActivity follows = ProfileEditTest.next(MyAttentionActivity.class).get();
        // Names arrive after the backend answers, so the check is handed to idleUntil and its
        // result asserted.
        assertTrue(idleUntil(() -> shows(follows, "Tomas", "Aiko")));
        ViewPager2 tabs = follows.findViewById(R.id.viewpager);
        // Jumps to the second page without animation; that page lists the followed firms.
        tabs.setCurrentItem(1, false);
        assertTrue(idleUntil(() -> shows(follows, "Nordlight Studio")));

        // The home started earlier still takes clicks, so the fans list opens from it without
        // going back.
        home.findViewById(R.id.fans_num_container).performClick();
        FansActivity fans = ProfileEditTest.next(FansActivity.class).get();
        assertTrue(idleUntil(() -> shows(fans, "Tomas", "Aiko", "Priya")));
    }

    @Test
    public void ownFollowsListWhomTheUserFollowed() throws Exception {
        UserInfo me = TestBackend.signIn("lists-own@example.com");
        UserHomeActivity tomas = UserHomeTest.openHome(2, "Tomas");
        tomas.findViewById(R.id.attention).performClick();
        // Waits for the follow request to reach the backend; opening the own list earlier could
        // load it before the follow is stored.
        assertTrue(idleUntil(() -> server.requests().stream().anyMatch(r -> r.contains("c=follow&a=add"))));

        UserHomeActivity home = UserHomeTest.openHome(me.getUserId(), me.getNickname());
        home.findViewById(R.id.attention_num_container).performClick();
        MyAttentionActivity follows = ProfileEditTest.next(MyAttentionActivity.class).get();
        // The own list carries the attention_my_attention title as well as the followed user.
        assertTrue(idleUntil(() -> shows(follows, home.getString(R.string.attention_my_attention), "Tomas")));
    }

    @Test
    public void othersListsStayClosedWhenPrivate() throws Exception {
        // A user who turned the lists private: visitors get a note instead of the lists.
        UserInfo me = TestBackend.signIn("lists-private@example.com");
        UserRepository users = RepositoryProvider.getInstance().getUserRepository();
        // runBlocking waits for the flow's first value, so the settings change is done before
        // signing out.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> kotlinx.coroutines.flow.FlowKt.first(users.switchSettings(5, 0), cont));
        // Signed out, the owner's home is seen as a visitor's.
        TestBackend.signOut();
        UserHomeActivity home = UserHomeTest.openHome(me.getUserId(), me.getNickname());
        home.findViewById(R.id.attention_num_container).performClick();
        // No list opens; the click only shows this toast.
        assertEquals(home.getString(R.string.home_privacy_attention_tip), ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.fans_num_container).performClick();
        assertEquals(home.getString(R.string.home_privacy_fans_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blacklistListsBlockedUsersAndRemovesThem() throws Exception {
        TestBackend.signIn("lists-black@example.com");
        UserRepository users = RepositoryProvider.getInstance().getUserRepository();
        // Blocks user 8 directly, so the blacklist opened next already holds that user, shown as
        // Ken.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> users.addBlackList(8, cont));
        Navigator.openBlacklist();
        BlackListActivity list = ProfileEditTest.next(BlackListActivity.class).get();
        assertTrue(idleUntil(() -> shows(list, "Ken")));

        list.findViewById(R.id.remove_btn).performClick();
        // Lets the confirm dialog fragment be added before it is looked up.
        idle();
        findFragment(list, SimpleDialog.class).binding.rightButton.performClick();
        assertTrue(idleUntil(() -> !shows(list, "Ken")));
        // The request log is read right after the row has gone, without a further wait.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("c=blacklist&a=cancel")));
    }

    @Test
    public void firmHomeShowsGamesAndFollowingAddsAFan() throws Exception {
        UserInfo me = TestBackend.signIn("lists-firm@example.com");
        Navigator.openFirmHome(502);
        FirmHomeActivity firm = ProfileEditTest.next(FirmHomeActivity.class).get();
        // The game rows sit below the firm's info, past the first screen: the list is laid out whole.
        assertTrue(idleUntil(() -> shows(firm, "Copperfox Games")
                && MainTabs.list(firm.findViewById(R.id.fragment_container)) != null
                && texts(MainTabs.list(firm.findViewById(R.id.fragment_container)))
                        .containsAll(List.of("Skyline Kickoff", "Neon Drift"))));
        TextView fansNum = firm.findViewById(R.id.fans_num);
        // Before following, the firm has one fan.
        assertEquals("1", fansNum.getText().toString());

        firm.findViewById(R.id.attention).performClick();
        String followed = firm.getString(R.string.attention);
        assertTrue(idleUntil(() -> texts(firm.findViewById(R.id.attention)).contains(followed)));
        // Read without a further wait: the count must already be 2 when the button shows the
        // followed label.
        assertEquals("2", fansNum.getText().toString());

        firm.findViewById(R.id.fans_num_layout).performClick();
        FirmFansActivity fans = ProfileEditTest.next(FirmFansActivity.class).get();
        // The signed-in user's nickname appears beside Tomas, so the follow reached the firm's
        // fans list.
        assertTrue(idleUntil(() -> shows(fans, me.getNickname(), "Tomas")));
    }
}
