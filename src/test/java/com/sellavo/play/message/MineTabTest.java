/*
 * Checks the Mine tab for a visitor and for a signed-in user against backend data. Each test signs
 * in or out through TestBackend, opens the tab with MainTabs.open and taps entries. It reads each
 * started intent from the application's shadow through next. Because next takes the intent off the
 * queue, each tap's check sees only the start that tap caused.
 */
package com.sellavo.play.message;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.ui.accessrecord.AccessRecordActivity;
import com.sellavo.play.ui.browser.BrowserActivity;
import com.sellavo.play.ui.home.UserHomeActivity;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.main.MainActivity;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.sellavo.play.ui.order.list.OrderListActivity;
import com.sellavo.play.ui.settings.SettingsActivity;
import com.sellavo.play.ui.user.attention.MyAttentionActivity;
import com.sellavo.play.ui.user.collection.MyCollectionActivity;
import com.sellavo.play.ui.user.comment.MyCommentActivity;
import com.sellavo.play.ui.user.popcorn.PopcornActivity;

import app.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/**
 * The Mine tab of the main screen: the login entry for a visitor, the signed-in header with the
 * popcorn balance from the backend, and every entry opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Supplies the base URL the web-page entries must point at.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    /**
     * Returns null when nothing was started, which assertOpens turns into a readable failure.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> screen, View entry) {
        entry.performClick();
        Intent intent = next();
        // A null intent is compared as a null class name, so a tap that opens nothing fails the
        // assert instead of throwing.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    @Test
    public void visitorSeesTheLoginEntryThatOpensLogin() {
        TestBackend.signOut();
        MainActivity main = MainTabs.open(MainTabs.MINE);
        View mine = findFragment(main, MineFragment.class).requireView();
        // A visitor sees no_login and not the logined header.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.no_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.logined).getVisibility());
        assertOpens(LoginActivity.class, mine.findViewById(R.id.no_login));
    }

    @Test
    public void makePopcornAndPopcornShopOpenTheirWebPages() throws Exception {
        TestBackend.signIn("mira@example.com");
        // The settings are loaded before the tab opens; the expected page URLs start with
        // server.baseUrl().
        TestBackend.loadSettings();
        View mine = findFragment(MainTabs.open(MainTabs.MINE), MineFragment.class).requireView();
        int[] entries = {R.id.make_popcorn, R.id.popcorn_shop};
        String[] pages = {"/h5/mall/sign", "/h5/mall"};
        // entries and pages pair up by index, for example make_popcorn with baseUrl plus
        // "/h5/mall/sign".
        for (int i = 0; i < entries.length; i++) {
            // The app drops a tap within 800 ms of the last one; a user's next tap comes later.
            Thread.sleep(850);
            mine.findViewById(entries[i]).performClick();
            Intent page = next();
            assertEquals(BrowserActivity.class.getName(), page == null ? null : page.getComponent().getClassName());
            assertEquals(server.baseUrl() + pages[i], page.getStringExtra("url"));
        }
    }

    @Test
    public void signedInHeaderShowsTheAccountAndEachEntryOpensItsScreen() throws Exception {
        TestBackend.signIn("priya@example.com");
        MainActivity main = MainTabs.open(MainTabs.MINE);
        View mine = findFragment(main, MineFragment.class).requireView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.logined).getVisibility());
        assertEquals("Priya", ((TextView) mine.findViewById(R.id.nickname)).getText().toString());
        // The header shows the account id as "ID:" followed by the number, here 5.
        assertEquals("ID:5", ((TextView) mine.findViewById(R.id.user_id)).getText().toString());
        // The popcorn balance arrives from the backend after the tab opens, so the test waits for
        // 780 before asserting it.
        idleUntil(() -> "780".contentEquals(((TextView) mine.findViewById(R.id.popcorn_count)).getText()));
        assertEquals("780", ((TextView) mine.findViewById(R.id.popcorn_count)).getText().toString());

        // Each assertOpens takes one intent off the queue, so a tap that opened two screens would
        // shift every later check.
        assertOpens(UserHomeActivity.class, mine.findViewById(R.id.user_info));
        assertOpens(SettingsActivity.class, mine.findViewById(R.id.settings));
        assertOpens(PopcornActivity.class, mine.findViewById(R.id.my_popcorn));

        View menu = mine.findViewById(R.id.function);
        // The screens are listed in the order of the function menu's rows, from position 0 to 5.
        Class<?>[] screens = {MyGameActivity.class, MyCommentActivity.class, MyAttentionActivity.class,
                MyCollectionActivity.class, OrderListActivity.class, AccessRecordActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // The cast is unchecked because the array holds Class<?>; a wrong entry fails only
            // when its class name is compared.
            assertOpens((Class<? extends Activity>) screens[i], MainTabs.row(menu, i));
        }
        // The service menu from the backend shows under the main entries.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.other_view).getVisibility());
        // The service menu's rows come from the backend, so the test waits for MainTabs.list to
        // find them before reading their texts.
        idleUntil(() -> MainTabs.list(mine.findViewById(R.id.other_recycler_view)) != null);
        assertTrue(texts(mine.findViewById(R.id.other_recycler_view)).contains("Feedback"));
    }
}
