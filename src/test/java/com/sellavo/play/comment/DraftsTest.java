/*
 * Robolectric tests check that comment drafts are stored in the Room table tb_draft and come back
 * in both the comment editor and the drafts list. editor opens the editor from the game detail
 * comment tab and returns its ActivityController, so a test can run pause, stop and destroy
 * itself. draftText and saveDraft each get an AppDatabase from UtilModule, do their Room work on a
 * separate thread that they join, and close the database afterwards. Tests create a draft either
 * by stopping an editor that holds text or by seeding one with saveDraft, then read it back
 * through the editor's draft count, the drafts list or a direct query.
 */
package com.sellavo.play.comment;

import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.game.GameDetailTest;
import com.sellavo.play.model.database.AppDatabase;
import com.sellavo.play.ui.drafts.DraftsActivity;
import com.sellavo.play.ui.game.comment.CommentEditorActivity;
import com.sellavo.play.ui.game.detail.GameDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import app.navigation.Navigator;
import app.repository.DatabaseRepository;

import com.sellavo.play.arch.dialog.SimpleDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import modules.UtilModule;
import stubs.server.BackendServer;

/** A comment left unfinished is kept as a draft in Room and comes back in the editor and the drafts list. */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    /**
     * Unlike CommentEditorTest.openEditor, this returns the controller instead of the activity,
     * and it does not check the target class of the intent; setup() has already resumed the
     * activity.
     */
    private static ActivityController<CommentEditorActivity> editor(long gameId) {
        Application app = RuntimeEnvironment.getApplication();
        GameDetailActivity detail = GameDetailTest.open(gameId);
        ((androidx.viewpager2.widget.ViewPager2) detail.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        TestBackend.idle();
        detail.findViewById(R.id.write_comment).performClick();
        assertTrue(idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(CommentEditorActivity.class, next).setup();
    }

    /** The text column of the game's comment draft in tb_draft, read off the main thread. */
    private static String draftText(long gameId) throws InterruptedException {
        // The database obtained here is closed by this method once the reading thread has joined.
        AppDatabase db = new UtilModule().provideDatabase(RuntimeEnvironment.getApplication());
        AtomicReference<String> text = new AtomicReference<>();
        // The query runs on a new thread and join() waits for it to finish; the AtomicReference
        // carries the value back, and it stays null when no row matches.
        Thread reader = new Thread(() -> {
            // Only the first matching row is read, and only its content column, for rows whose fid
            // is the game id and whose type is 0.
            try (Cursor c = db.getOpenHelper().getReadableDatabase()
                    .query("select content from tb_draft where fid = ? and type = 0", new Object[] {gameId})) {
                if (c.moveToFirst()) {
                    text.set(c.getString(0));
                }
            }
        });
        reader.start();
        reader.join();
        db.close();
        return text.get();
    }

    @Test
    public void unfinishedCommentIsKeptAndReopens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn("drafter@example.com");
        ActivityController<CommentEditorActivity> first = editor(1006);
        ((EditText) first.get().findViewById(R.id.input)).setText("Half-written thoughts on the kickoff");
        // The draft is expected to be written when the editor pauses and stops, so the table is
        // polled until the typed text shows up there.
        first.pause().stop();
        assertTrue(idleUntil(() -> {
            try {
                return "Half-written thoughts on the kickoff".equals(draftText(1006));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }));
        // The first editor is destroyed only after its save has been seen, so the editor opened
        // next is a new instance that must load the draft on its own.
        first.destroy();

        CommentEditorActivity again = editor(1006).get();
        EditText input = again.findViewById(R.id.input);
        assertTrue(idleUntil(() -> "Half-written thoughts on the kickoff".equals(input.getText().toString())));
        // The draft count shows 1, the single draft saved for this game in this test.
        assertTrue(idleUntil(() -> "1".equals(((android.widget.TextView) again.findViewById(R.id.draft_count)).getText().toString())));

        // The draft button opens the drafts list; its intent is recorded and then built like the
        // other screens.
        again.findViewById(R.id.draft).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DraftsActivity.class.getName(), next.getComponent().getClassName());
        DraftsActivity drafts = Robolectric.buildActivity(DraftsActivity.class, next).setup().get();
        assertTrue(idleUntil(() -> texts(drafts.getWindow().getDecorView()).contains("Half-written thoughts on the kickoff")));
        // The drafts list row shows the game's title beside the draft text.
        assertTrue(texts(drafts.getWindow().getDecorView()).contains("Skyline Kickoff"));
    }

    @Test
    public void longPressDeletesADraft() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Seeded directly and without signing in, so the list holds exactly the one draft for game
        // 1010.
        saveDraft(1010, "Pixel Rally", "Drift corners need work");

        // Navigator only records the intent here; the next line takes it and builds the list from
        // it.
        Navigator.openDrafts(1010, "");
        Intent next = shadowOf(app).getNextStartedActivity();
        DraftsActivity list = Robolectric.buildActivity(DraftsActivity.class, next).setup().get();
        android.view.View root = list.getWindow().getDecorView();
        assertTrue(idleUntil(() -> texts(root).contains("Drift corners need work")));
        assertTrue(texts(root).contains("Pixel Rally"));

        // A long press on the row is expected to bring up a SimpleDialog, and its right button
        // confirms the delete.
        CommentDetailTest.longClickText(root, "Drift corners need work");
        assertTrue(idleUntil(() -> TestBackend.findFragment(list, SimpleDialog.class) != null
                && TestBackend.findFragment(list, SimpleDialog.class).getDialog() != null));
        TestBackend.findFragment(list, SimpleDialog.class).requireDialog().findViewById(R.id.right_button).performClick();
        assertTrue(idleUntil(() -> !texts(root).contains("Drift corners need work")));
        // The draft has to disappear from both places: first the visible list, then the table
        // itself, where draftText returns null once no row is left.
        assertTrue(idleUntil(() -> {
            try {
                return draftText(1010) == null;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }));
    }

    @Test
    public void pickingADraftLoadsItIntoTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.signIn("picker@example.com");
        saveDraft(1010, "Pixel Rally", "Drift corners need work");
        // The only seeded draft belongs to game 1010, yet this editor is for 1007 and is still
        // expected to show a count of 1.
        CommentEditorActivity editor = editor(1007).get();
        assertTrue(idleUntil(() -> "1".equals(((android.widget.TextView) editor.findViewById(R.id.draft_count)).getText().toString())));
        editor.findViewById(R.id.draft).performClick();
        DraftsActivity list = Robolectric.buildActivity(DraftsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(idleUntil(() -> texts(list.getWindow().getDecorView()).contains("Drift corners need work")));
        // Tapping the row is expected to load its text into the same editor instance built above,
        // which still sits behind the list.
        CommentDetailTest.clickText(list.getWindow().getDecorView(), "Drift corners need work");
        assertTrue(idleUntil(() -> "Drift corners need work".equals(
                ((EditText) editor.findViewById(R.id.input)).getText().toString())));
    }

    @Test
    public void selectAllInALaterEditSessionSelectsEveryDraft() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        saveDraft(1010, "Pixel Rally", "Drift corners need work");
        Navigator.openDrafts(1010, "");
        DraftsActivity list = Robolectric.buildActivity(DraftsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(idleUntil(() -> texts(list.getWindow().getDecorView()).contains("Drift corners need work")));
        // The expected delete label when one draft is selected; the parentheses are full-width
        // characters.
        String allSelected = list.getString(R.string.drafts_delete) + "（1）";
        TextView delete = list.findViewById(R.id.delete);

        // Edit, select all, finish; then edit again and select all once more.
        list.toolbar.right.performClick();
        // toolbar.right switches edit mode. The first click enters it, the second leaves it and
        // the third enters it again. The second select_all must again select the one draft, giving
        // the same label as before.
        list.findViewById(R.id.select_all).performClick();
        assertEquals(allSelected, delete.getText().toString());
        list.toolbar.right.performClick();
        list.toolbar.right.performClick();
        list.findViewById(R.id.select_all).performClick();
        assertEquals(allSelected, delete.getText().toString());
    }

    /** Saves a comment draft the way the editor does, off the main thread as Room requires. */
    private static void saveDraft(long gameId, String title, String text) throws InterruptedException {
        // runBlocking lets Java call the suspend saveCommentToDrafts by passing the coroutine's
        // continuation as the last argument. join() waits until the row has been written before
        // the database is closed. The InterruptedException that runBlocking declares is rethrown
        // as an AssertionError, because a Runnable cannot throw checked exceptions.
        AppDatabase db = new UtilModule().provideDatabase(RuntimeEnvironment.getApplication());
        DatabaseRepository drafts = new DatabaseRepository(db);
        Thread saver = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                        drafts.saveCommentToDrafts(gameId, "", 2f, title, "Global", text, 1700000000L, 0, "1", cont));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        saver.start();
        saver.join();
        db.close();
    }
}
