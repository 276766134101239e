/*
 * Robolectric tests walk through feedback: the form opened via Navigator, its type dialog, the
 * local checks on type, text and contact, image upload, and then the records list and the
 * conversation for one record. setUp starts the backend and calls Screens.routerOnThisApp before
 * any screen opens, and started() supplies each screen the tests navigate to. server.requests()
 * lists the calls the backend has received, which the tests use to check call order or that a call
 * never happened. pause sleeps past the app's 800 ms tap window before any tap that must register.
 */
package com.sellavo.play.feedback;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static com.sellavo.play.Screens.layOut;
import static com.sellavo.play.Screens.signIn;
import static com.sellavo.play.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.Screens;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.ui.feedback.FeedbackActivity;
import com.sellavo.play.ui.feedback.FeedbackDialog;
import com.sellavo.play.ui.feedback.detail.FeedbackDetailActivity;
import com.sellavo.play.ui.feedback.record.FeedbackRecordActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/**
 * Feedback: the form with its type dialog and checks, the records list and the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        Screens.routerOnThisApp();
    }

    private FeedbackActivity openForm() {
        Navigator.openFeedback();
        return started(FeedbackActivity.class);
    }

    /** Opens the type dialog from the form and taps the row of the type as the dialog shows it. */
    private static void pickType(FeedbackActivity activity, String title) {
        // A row is found by its position in texts(types), which relies on texts yielding one
        // string per row in child order, so the same index picks the row through getChildAt. The
        // finish button then closes the dialog with that type chosen.
        activity.findViewById(R.id.type_view).performClick();
        idle();
        FeedbackDialog dialog = findFragment(activity, FeedbackDialog.class);
        assertNotNull("the type dialog opens", dialog);
        RecyclerView types = dialog.requireDialog().findViewById(R.id.recycler_view);
        int index = texts(types).indexOf(title);
        assertTrue(texts(types).toString(), index >= 0);
        types.getChildAt(index).performClick();
        dialog.requireDialog().findViewById(R.id.finish).performClick();
        idle();
    }

    /** The app drops a tap within 800 ms of the last one (any screen's); a user's next tap comes later. */
    private static void pause() throws InterruptedException {
        // 850 ms leaves a 50 ms margin over the 800 ms window.
        Thread.sleep(850);
    }

    /** The text of a shown row's TextView, or null when it is hidden. */
    private static String text(View row, int id) {
        // isShown is false when the view or any of its ancestors is hidden, so a chat row reports
        // null for the bubble side it does not use.
        TextView view = row.findViewById(id);
        return view.isShown() ? view.getText().toString() : null;
    }

    /**
     * Sets the content and contact fields in one step; later calls overwrite both fields.
     */
    private static void fill(FeedbackActivity activity, String content, String contact) {
        ((EditText) activity.findViewById(R.id.content)).setText(content);
        ((EditText) activity.findViewById(R.id.contact)).setText(contact);
    }

    @Test
    public void pickingTypeAndWritingTextSubmitsFeedback() throws Exception {
        // The sign-in goes through Screens with this server, so the feedback calls are made as a
        // signed-in user.
        signIn(server, "daniel@example.com");
        FeedbackActivity activity = openForm();

        pickType(activity, "Game crashes");
        assertTrue(texts(activity.findViewById(R.id.type)).contains("Game crashes"));
        fill(activity, "The game closes when the level loads.", "daniel@example.com");
        // The counter shows the typed length over a cap of 600; "The game closes when the level
        // loads." is 37 characters long.
        assertTrue(texts(activity.findViewById(R.id.count)).contains("37/600"));
        // The taps inside pickType were within the last 800 ms, so the confirm tap would be
        // dropped without this wait.
        pause();
        activity.findViewById(R.id.confirm).performClick();

        // A successful submit shows a SimpleDialog containing the success text.
        assertTrue(idleUntil(() -> findFragment(activity, SimpleDialog.class) != null));
        assertTrue(texts(findFragment(activity, SimpleDialog.class).requireDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.feedback_submit_success)));
        // The form is cleared for the next one.
        assertEquals("", ((EditText) activity.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void pickedImageIsUploadedWithTheFeedback() throws Exception {
        signIn(server, "ken@example.com");
        FeedbackActivity activity = openForm();
        pickType(activity, "Suggestion");
        fill(activity, "Please show screenshots bigger.", "ken@example.com");

        RecyclerView images = activity.findViewById(R.id.recycler_view);
        images.findViewById(R.id.add_image).performClick();
        idle();
        // The system picker answers with one photo from the gallery.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A small file in the cache directory stands in as the photo that the picker returns.
        File photo = new File(app.getCacheDir(), "screen.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // The result is delivered to the request recorded above, as a system picker would deliver
        // it; the counter then shows one image out of a limit of three.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        assertEquals("1/3", ((TextView) activity.findViewById(R.id.image_count)).getText().toString());

        pause();
        activity.findViewById(R.id.confirm).performClick();
        assertTrue(idleUntil(() -> findFragment(activity, SimpleDialog.class) != null));
        // Comparing the last uploadImg with the last addFeedback proves the upload came before the
        // submit in this test's calls.
        String calls = server.requests().toString();
        // The image goes up first, then the feedback with its address.
        assertTrue(calls, calls.contains("uploadImg") && calls.lastIndexOf("uploadImg") < calls.lastIndexOf("addFeedback"));
    }

    @Test
    public void formChecksTypeThenTextThenContactBeforeSending() throws Exception {
        signIn(server, "leo@example.com");
        FeedbackActivity activity = openForm();
        // Counting the requests first lets the final check look only at calls made during this
        // test.
        int before = server.requests().size();

        fill(activity, "The download stops at half way.", "leo@example.com");
        pause();
        activity.findViewById(R.id.confirm).performClick();
        // With no type picked, the type toast comes first even though the text and contact are
        // valid.
        assertEquals(app.getString(R.string.feedback_type_unchecked), ShadowToast.getTextOfLatestToast());

        pause();
        pickType(activity, "Download problem");
        // Each step changes only one input from the previous one, so each toast isolates a single
        // check.
        fill(activity, "   too short   ", "leo@example.com");
        activity.findViewById(R.id.confirm).performClick();
        assertEquals(app.getString(R.string.feedback_content_short), ShadowToast.getTextOfLatestToast());

        pause();
        // "leo" is too short for a contact, and the contact is the last check run once type and
        // text pass.
        fill(activity, "The download stops at half way.", "leo");
        activity.findViewById(R.id.confirm).performClick();
        assertEquals(app.getString(R.string.feedback_contact_short), ShadowToast.getTextOfLatestToast());
        idle();
        // None of the three refused taps sent addFeedback; subList(before, …) skips the requests
        // made during sign-in and setup.
        assertFalse(server.requests().subList(before, server.requests().size()).toString().contains("addFeedback"));
    }

    @Test
    public void recordsOpenConversationWhereReplyIsAdded() throws Exception {
        signIn(server, "mira@example.com");
        FeedbackActivity form = openForm();
        form.findViewById(R.id.record).performClick();
        FeedbackRecordActivity records = started(FeedbackRecordActivity.class);
        RecyclerView list = records.getItemsView();
        // This result is not asserted; layOut then measures the list so getChildAt returns bound
        // rows.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        assertTrue(texts(list).toString(), texts(list).contains("Please add a dark theme."));

        // The first row is the record checked above, and tapping it opens that record's
        // conversation.
        list.getChildAt(0).performClick();
        FeedbackDetailActivity detail = started(FeedbackDetailActivity.class);
        RecyclerView chat = detail.getItemsView();
        idleUntil(() -> chat.getAdapter().getItemCount() >= 2);
        layOut(chat);
        // The staff's answer on the left, the user's own text on the right.
        assertEquals("Please add a dark theme.", text(chat.getChildAt(0), R.id.right_text));
        // The user's own message uses the right-hand text and the staff answer uses the left, so
        // each row checks both its side and its text.
        assertEquals("Thanks, we have noted it for a later version.", text(chat.getChildAt(1), R.id.left_text));

        EditText input = detail.findViewById(R.id.input);
        input.setText("   ");
        detail.findViewById(R.id.send).performClick();
        // Input that is only whitespace is refused with the empty-content toast, before any item
        // is added.
        assertEquals(app.getString(R.string.feedback_detail_content_empty), ShadowToast.getTextOfLatestToast());
        input.setText("Any news on this?");
        detail.findViewById(R.id.send).performClick();
        // The sent reply becomes the third item and appears on the user's side.
        idleUntil(() -> chat.getAdapter().getItemCount() >= 3);
        layOut(chat);
        assertEquals("Any news on this?", text(chat.getChildAt(2), R.id.right_text));
    }
}
