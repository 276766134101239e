/*
 * Checks the main screen's message tab against backend data, with each test signing in its own
 * account to get a different set of messages. A test opens the tab through MainTabs.open and finds
 * nested fragments with findFragment and findChild. It waits with idleUntil until MainTabs.list
 * finds rows, taps one, and reads the started intent from the application's shadow. Unread counts
 * come from the AppCacheHolder singleton, which MainTabs.open empties first. The server's request
 * log shows whether read and clear calls reached the backend.
 */
package com.sellavo.play.message;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.ui.main.MainActivity;

import app.fragment.MsgReplyFragment;
import app.message.SystemMessageListFragment;
import app.messagepage.MessagePageFragment;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.dialog.MessageClearDialog;
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity;
import com.sellavo.play.ui.home.UserHomeActivity;
import org.robolectric.shadows.ShadowToast;
import app.message3.AppCacheHolder;
import app.message3.MessageFragment;
import app.message4.MsgLikeFragment;
import app.ui.list.MessageInteractionFragment;
import message.MsgAttentionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/**
 * The message tab of the main screen: unread counts from the backend, the interaction lists
 * (replies, likes, new followers) each opening its source.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * Gives the tests the backend's request log, used to confirm read and clear calls.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend from TestBackend.start.
        server = TestBackend.start();
    }

    @Test
    public void unreadCountsShowOnTabsAndReplyOpensTheComment() throws Exception {
        // The account chosen decides which replies, likes and counts the backend returns.
        TestBackend.signIn("nora@example.com");
        MainActivity main = MainTabs.open(MainTabs.MESSAGE);
        MessageFragment message = findFragment(main, MessageFragment.class);
        assertNotNull(message);
        // Waits until the backend's counts have filled the cache; the next line then needs at
        // least one unread reply.
        idleUntil(() -> AppCacheHolder.getInstance().getMessageNumInfo() != null);
        assertTrue(AppCacheHolder.getInstance().getMessageNumInfo().getReplyNum() > 0);
        // The dot is looked up inside tab_layout, so it is the tab's own tip and not another view
        // with the same id.
        View interactionDot = message.requireView().findViewById(R.id.tab_layout)
                .findViewById(R.id.rtv_msg_tip);
        assertEquals(View.VISIBLE, interactionDot.getVisibility());
        // The interaction page's reply chip shows the unread replies.
        TextView chip = findChild(message, MessageInteractionFragment.class).requireView().findViewById(R.id.reply_msg_num);
        String unread = String.valueOf(AppCacheHolder.getInstance().getMessageNumInfo().getReplyNum());
        // For example, a reply count of 3 must show as the text "3". The assert's message shows
        // the chip's actual text when the wait fails.
        assertTrue(chip.getText().toString(), idleUntil(() -> chip.isShown() && unread.contentEquals(chip.getText())));

        MsgReplyFragment replies = (MsgReplyFragment) findChild(message, MsgReplyFragment.class);
        // MainTabs.list returns non-null only for a shown RecyclerView with rows. It also lays the
        // list out at 1080 by 1920, so row 0 has a view holder to tap.
        idleUntil(() -> MainTabs.list(replies.requireView()) != null);
        assertTrue(texts(replies.requireView()).contains("Which level are you on?"));
        MainTabs.row(replies.requireView(), 0).performClick();
        // getNextStartedActivity takes the intent off the queue, so later reads only see newer
        // starts.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameCommentDetailActivity.class.getName(), next.getComponent().getClassName());
        // The reply row passes its comment id under "id"; 9015 is that id in the backend data.
        assertEquals(9015L, next.getLongExtra("id", 0));
    }

    @Test
    public void likeOpensTheCommentAndNewFollowerOpensTheirHome() throws Exception {
        TestBackend.signIn("nora@example.com");
        MainActivity main = MainTabs.open(MainTabs.MESSAGE);
        MessageInteractionFragment interaction = (MessageInteractionFragment) findChild(
                findFragment(main, MessageFragment.class), MessageInteractionFragment.class);

        // Tapping a tab container switches the interaction page; idle lets the new child fragment
        // attach before findChild looks for it.
        interaction.requireView().findViewById(R.id.like_tab_container).performClick();
        idle();
        MsgLikeFragment likes = (MsgLikeFragment) findChild(interaction, MsgLikeFragment.class);
        idleUntil(() -> MainTabs.list(likes.requireView()) != null);
        assertTrue(texts(likes.requireView()).contains("Aiko"));
        MainTabs.row(likes.requireView(), 0).performClick();
        Intent comment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameCommentDetailActivity.class.getName(), comment.getComponent().getClassName());
        // A like opens the liked comment, here id 9004.
        assertEquals(9004L, comment.getLongExtra("id", 0));

        interaction.requireView().findViewById(R.id.attention_tab_container).performClick();
        idle();
        MsgAttentionFragment follows = (MsgAttentionFragment) findChild(interaction, MsgAttentionFragment.class);
        idleUntil(() -> MainTabs.list(follows.requireView()) != null);
        assertTrue(texts(follows.requireView()).contains("Priya"));
        MainTabs.row(follows.requireView(), 0).performClick();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        // A follower row opens that user's home with the id under "userId".
        assertEquals(5L, home.getLongExtra("userId", 0));
    }

    @Test
    public void systemMessageIsReadOnTapAndDeletedFromItsMenu() throws Exception {
        TestBackend.signIn("pia@example.com");
        MainActivity main = MainTabs.open(MainTabs.MESSAGE);
        MessageFragment message = findFragment(main, MessageFragment.class);
        ((androidx.viewpager2.widget.ViewPager2) message.requireView().findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        SystemMessageListFragment system = (SystemMessageListFragment) findChild(message, SystemMessageListFragment.class);
        idleUntil(() -> MainTabs.list(system.requireView()) != null);
        assertTrue(texts(system.requireView()).contains("Maintenance"));

        View first = MainTabs.row(system.requireView(), 0);
        // A tap on the row's conent view marks the message read. The test waits until the server
        // logged a systemread call, then expects the dot to be gone.
        first.findViewById(R.id.conent).performClick();
        idleUntil(() -> server.requests().stream().anyMatch(r -> r.contains("a=systemread")));
        assertEquals(View.GONE, first.findViewById(R.id.dot).getVisibility());

        // A long press opens MenuDialog, which findFragment finds among the main activity's
        // fragments.
        first.performLongClick();
        idle();
        MenuDialog menu = findFragment(main, MenuDialog.class);
        assertNotNull("a long press opens the message menu", menu);
        // MainTabs.row searches the dialog's decor view, so row 0 is the first entry of the menu's
        // own list.
        MainTabs.row(menu.requireDialog().getWindow().getDecorView(), 0).performClick();
        idleUntil(() -> !texts(system.requireView()).contains("Maintenance"));
        // The wait's result goes unchecked, so this assert is what fails the test if the message
        // stays.
        assertFalse(texts(system.requireView()).contains("Maintenance"));
    }

    @Test
    public void gameMessageIsDeletedFromItsMenu() throws Exception {
        TestBackend.signIn("aiko@example.com");
        MainActivity main = MainTabs.open(MainTabs.MESSAGE);
        MessageFragment message = findFragment(main, MessageFragment.class);
        ((androidx.viewpager2.widget.ViewPager2) message.requireView().findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        MessagePageFragment games = (MessagePageFragment) findChild(message, MessagePageFragment.class);
        idleUntil(() -> MainTabs.list(games.requireView()) != null);
        assertTrue(texts(games.requireView()).contains("Beta wave 2"));

        MainTabs.row(games.requireView(), 0).performLongClick();
        idle();
        MenuDialog menu = findFragment(main, MenuDialog.class);
        MainTabs.row(menu.requireDialog().getWindow().getDecorView(), 0).performClick();
        idleUntil(() -> !texts(games.requireView()).contains("Beta wave 2"));
        assertFalse(texts(games.requireView()).contains("Beta wave 2"));
    }

    @Test
    public void clearAllReadsEveryMessageAndThenOnlyTellsNothingIsUnread() throws Exception {
        TestBackend.signIn("omar@example.com");
        MainActivity main = MainTabs.open(MainTabs.MESSAGE);
        MessageFragment message = findFragment(main, MessageFragment.class);
        // The count must be above zero first, as the clear button only opens its dialog when
        // something is unread.
        idleUntil(() -> AppCacheHolder.getInstance().getTotalNum() > 0);

        message.requireView().findViewById(R.id.clear).performClick();
        idle();
        MessageClearDialog dialog = findFragment(main, MessageClearDialog.class);
        assertNotNull(dialog);
        // left_button confirms the clear; the cached total then drops to 0 and the server logs a
        // clearall call.
        dialog.requireDialog().findViewById(R.id.left_button).performClick();
        idleUntil(() -> AppCacheHolder.getInstance().getTotalNum() == 0);
        assertEquals(0, AppCacheHolder.getInstance().getTotalNum());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("a=clearall")));

        // With nothing unread the button only tells so; no dialog opens.
        message.requireView().findViewById(R.id.clear).performClick();
        idle();
        // ShadowToast keeps the latest toast's text, so the message can be compared without any
        // view.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_empty_read), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search: each fragment is checked before its own children, and the first match
     * wins, so the order getFragments returns decides between several matches. Returns null when
     * nothing matches.
     */
    static androidx.fragment.app.Fragment findChild(androidx.fragment.app.Fragment parent, Class<?> type) {
        for (androidx.fragment.app.Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            androidx.fragment.app.Fragment inner = findChild(f, type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
