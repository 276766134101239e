/*
 * Robolectric tests drive the comment detail screen against a test backend that setUp starts
 * before each test. open launches the screen through its companion launch helper, takes the
 * recorded intent and builds the activity from it. Each test waits with idleUntil for text that
 * depends on the backend, acts on views, then checks either what is shown or which activity
 * started next. longClickText and clickText find a shown TextView by its exact text and climb to
 * the nearest ancestor that takes the gesture, so a row can be named by what it displays; other
 * tests in this package reuse them.
 */
package com.sellavo.play.comment;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.report.comment.ReportCommentActivity;
import com.sellavo.play.view.ReplyInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import user.UserManager;

/** A comment's detail page: its replies, replying and deleting a reply, liking, reporting. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    /**
     * Under Robolectric, launch only records the intent, so the activity is built from that
     * intent; the assertion fails early if launch targeted another class. setup() takes the
     * activity through create, start and resume before it is returned.
     */
    static GameCommentDetailActivity open(long gameId, long commentId) {
        Application app = RuntimeEnvironment.getApplication();
        GameCommentDetailActivity.Companion.launch(app, gameId, commentId);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GameCommentDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(GameCommentDetailActivity.class, next).setup().get();
    }

    @Test
    public void repliesReplyDeleteAndLike() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn("replier@example.com");
        GameCommentDetailActivity detail = open(1001, 9002);
        View root = detail.getWindow().getDecorView();
        assertTrue(idleUntil(() -> texts(root).contains("The later levels get hard, but fair.")));
        // The replies follow the comment, below the fold: scrolled to as a user would.
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The adapter's count grows as replies load, so the scroll to the last position is
        // repeated on each poll rather than done once; a single early scroll could stop short of
        // the later reply. The failure message lists everything that was visible.
        assertTrue(texts(root).toString(), idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(root).contains("The ending is worth it.");
        }));

        // The reply input appears after the click, not at once, so its visibility is polled.
        detail.findViewById(R.id.reply).performClick();
        assertTrue(idleUntil(() -> detail.findViewById(R.id.reply_input).getVisibility() == View.VISIBLE));
        ReplyInputView input = detail.findViewById(R.id.reply_input);
        // The text goes straight into the view's binding field, the same EditText a user types
        // into.
        input.binding.input.setText("Same here, level 30 is tough.");
        input.binding.publish.performClick();
        // The new reply shows in the list (the input bar is an EditText, which find skips).
        assertTrue(idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(root, "Same here, level 30 is tough.") != null;
        }));

        // An own reply's menu offers delete.
        longClickText(root, "Same here, level 30 is tough.");
        assertTrue(idleUntil(() -> findFragment(detail, MenuDialog.class) != null));
        // MenuDialog has its own window, so the delete entry is searched in that window's decor
        // view and not in the activity's root.
        clickText(findFragment(detail, MenuDialog.class).requireDialog().getWindow().getDecorView(), app.getString(R.string.delete));
        assertTrue(idleUntil(() -> find(root, "Same here, level 30 is tough.") == null));

        // The comment's own like sits in the bottom bar; reply rows in the list have their own.
        View bar = detail.findViewById(R.id.ll);
        TextView likes = bar.findViewById(R.id.like_num);
        // Only a change in the count is required, whichever direction it moves, so the test does
        // not depend on the comment's starting like state.
        String before = likes.getText().toString();
        bar.findViewById(R.id.likeView).performClick();
        assertTrue(idleUntil(() -> !before.equals(likes.getText().toString())));

        // Someone else's reply offers report, which opens the comment report page.
        longClickText(root, "The ending is worth it.");
        // The fragment can be attached before its dialog exists, and requireDialog would throw in
        // that gap, so both conditions are polled.
        assertTrue(idleUntil(() -> findFragment(detail, MenuDialog.class) != null
                && findFragment(detail, MenuDialog.class).getDialog() != null));
        clickText(findFragment(detail, MenuDialog.class).requireDialog().getWindow().getDecorView(), app.getString(R.string.report));
        // clickText already idled, so the report screen's intent has been recorded by the time it
        // is taken here.
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportCommentActivity.class.getName(), report.getComponent().getClassName());
    }

    @Test
    public void replyNeedsSignInAndMissingCommentShowsError() {
        Application app = RuntimeEnvironment.getApplication();
        // With the user info cleared, the reply button is expected to send the user to login
        // instead of opening the input.
        UserManager.getInstance().setUserInfo(null);
        GameCommentDetailActivity detail = open(1001, 9001);
        assertTrue(idleUntil(() -> texts(detail.getWindow().getDecorView()).contains("Great controls and no ads in my way.")));
        detail.findViewById(R.id.reply).performClick();
        assertTrue(idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // An id the backend has no comment for is expected to end with the default network error
        // text shown on the screen.
        GameCommentDetailActivity missing = open(1001, 999998);
        assertTrue(idleUntil(() -> texts(missing.getWindow().getDecorView()).contains(app.getString(R.string.default_network_error))));
    }

    /**
     * Starting at the matching TextView, the loop climbs to the first ancestor that is
     * long-clickable. If no such ancestor exists, the climb reaches a parent that is not a View
     * and the cast throws. idle() afterwards lets a menu opened by the press appear.
     */
    static void longClickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        TestBackend.idle();
    }

    /**
     * Same climb as longClickText, but the target is the first ancestor that has a click listener,
     * so a tap on a label reaches the row or button that handles it.
     */
    static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestBackend.idle();
    }

    /**
     * Depth-first, in child order, returning the first match or null. EditText is skipped so text
     * sitting in an input box never counts as posted content. isShown excludes views that are
     * hidden themselves or sit under a hidden ancestor. contentEquals compares characters, so a
     * styled CharSequence still matches plain text.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
