/*
 * Robolectric tests go from the game detail page's comment tab to the comment editor, then check
 * its local checks, publishing, and reopening the editor to edit. openEditor moves the ViewPager2
 * to page 1 without animation, idles, clicks the write button and builds the editor from the
 * intent that click recorded. The second openEditor call in writeCommentWithStarsThenEditIt
 * depends on the first comment having been saved by the backend, because only then does the editor
 * open in update mode with the saved text. ShadowToast reports only the latest toast, so each
 * check follows the click that raised it.
 */
package com.sellavo.play.comment;

import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.game.GameDetailTest;
import com.sellavo.play.ui.game.comment.CommentEditorActivity;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import user.UserManager;

/** Writing a comment with a star score from the detail page's comment tab, and editing it. */
@RunWith(RobolectricTestRunner.class)
public class CommentEditorTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    /** Clicks the detail page's write button on the comment tab and opens the editor it starts. */
    static CommentEditorActivity openEditor(long gameId) {
        Application app = RuntimeEnvironment.getApplication();
        GameDetailActivity detail = GameDetailTest.open(gameId);
        ((androidx.viewpager2.widget.ViewPager2) detail.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        TestBackend.idle();
        detail.findViewById(R.id.write_comment).performClick();
        // peek leaves the intent in place while polling; getNextStartedActivity then takes it off
        // the queue.
        assertTrue(idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CommentEditorActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CommentEditorActivity.class, next).setup().get();
    }

    @Test
    public void writeCommentWithStarsThenEditIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn("writer@example.com");
        CommentEditorActivity editor = openEditor(1005);
        assertTrue(texts(editor.getWindow().getDecorView()).contains(app.getString(R.string.comment_editor_create)));

        // No text: refused before any request.
        editor.findViewById(R.id.publish).performClick();
        // Only idle() is run here: the empty-text toast is expected without waiting on any backend
        // reply.
        TestBackend.idle();
        assertEquals(app.getString(R.string.comment_editor_content_empty), ShadowToast.getTextOfLatestToast());
        // Text but no star.
        // The check result caps the length.
        ((EditText) editor.findViewById(R.id.input)).setText(new String(new char[2100]).replace('\0', 'a'));
        // new char[2100] is filled with NUL characters, and replace turns each one into 'a',
        // giving 2100 letters. The input keeps 2000 of them, so 100 are dropped.
        assertEquals(2000, ((EditText) editor.findViewById(R.id.input)).length());
        ((EditText) editor.findViewById(R.id.input)).setText("Calm and pretty garden game.");
        editor.findViewById(R.id.publish).performClick();
        TestBackend.idle();
        assertEquals(app.getString(R.string.comment_editor_star_empty), ShadowToast.getTextOfLatestToast());

        ((per.wsj.library.AndRatingBar) editor.findViewById(R.id.rating_bar)).setRating(4f);
        // This time there is text and a four-star rating, so the publish is expected to reach the
        // backend.
        editor.findViewById(R.id.publish).performClick();
        // String.valueOf turns a null latest toast into the string "null", so polling simply
        // continues until the posted message arrives.
        assertTrue(idleUntil(() -> "Comment posted".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        // The same button now opens the editor on the own comment.
        CommentEditorActivity edit = openEditor(1005);
        // This editor is for the same game as the comment just posted, and it opens with the
        // update title and the posted text already filled in.
        assertTrue(texts(edit.getWindow().getDecorView()).contains(app.getString(R.string.comment_editor_update)));
        assertEquals("Calm and pretty garden game.", ((EditText) edit.findViewById(R.id.input)).getText().toString());
        ((EditText) edit.findViewById(R.id.input)).setText("Calm garden game, new plants each week.");
        edit.findViewById(R.id.publish).performClick();
        assertTrue(idleUntil(() -> "Comment updated".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    @Test
    public void writingWithoutSignInOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the user info leaves no signed-in user, so the write button is expected to lead
        // to login.
        UserManager.getInstance().setUserInfo(null);
        GameDetailActivity detail = GameDetailTest.open(1005);
        ((androidx.viewpager2.widget.ViewPager2) detail.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // Same path to the comment tab as openEditor; only the activity that gets started differs.
        TestBackend.idle();
        detail.findViewById(R.id.write_comment).performClick();
        assertTrue(idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
