/*
 * Drives the three report screens against a local backend; each screen is opened through Navigator
 * and picked up with Screens.started. report is the shared step: it waits for the reason list to
 * fill, lays it out, taps the row whose text matches the reason, types the text and confirms.
 * confirmed then waits for the SimpleDialog fragment and checks it for the success text. The game
 * test first confirms with no reason, and the comment test also reports a comment id the backend
 * does not know.
 */
package com.sellavo.play.report;

import static com.sellavo.play.Screens.layOut;
import static com.sellavo.play.Screens.signIn;
import static com.sellavo.play.Screens.started;
import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.Screens;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.ui.report.comment.ReportCommentActivity;
import com.sellavo.play.ui.report.game.ReportGameActivity;
import com.sellavo.play.ui.report.user.ReportUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/**
 * Reporting a game, a user and a comment: reasons from the backend, a reason required, the text
 * and the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        Screens.routerOnThisApp();
    }

    /** Picks the reason by its title, writes the text and confirms. */
    private static void report(Activity activity, String reason, String text) {
        RecyclerView reasons = activity.findViewById(R.id.recycler_view);
        // Reasons come from the backend, so the list is empty until the adapter has items.
        idleUntil(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() > 0);
        // The layout pass gives the adapter's items child views, so their texts can be read and
        // clicked.
        layOut(reasons);
        // The text's index doubles as the child index, which holds while each row gives one text.
        // For rows A, B and C, reason B gives index 1.
        int index = texts(reasons).indexOf(reason);
        // On failure the message lists every reason text found.
        assertTrue(texts(reasons).toString(), index >= 0);
        reasons.getChildAt(index).performClick();
        ((EditText) activity.findViewById(R.id.input)).setText(text);
        activity.findViewById(R.id.confirm).performClick();
    }

    private boolean confirmed(FragmentActivity activity) {
        idleUntil(() -> findFragment(activity, SimpleDialog.class) != null);
        SimpleDialog dialog = findFragment(activity, SimpleDialog.class);
        // Returns false instead of failing when no dialog appears or it lacks the success text, so
        // each test's assertTrue reports the failure.
        return dialog != null && texts(dialog.requireDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.report_submit_success));
    }

    @Test
    public void gameReportNeedsReasonThenIsSent() throws Exception {
        signIn(server, "priya@example.com");
        Navigator.openGameReport(1001, "", "Star Harbor", "");
        ReportGameActivity activity = started(ReportGameActivity.class);
        // The name is followed by the server tag, empty here.
        assertEquals("Star Harbor", texts(activity.findViewById(R.id.name)).get(0).trim());

        activity.findViewById(R.id.confirm).performClick();
        // Confirming with no reason chosen shows a toast and does not send the report.
        assertEquals(app.getString(R.string.report_reason_empty), ShadowToast.getTextOfLatestToast());

        report(activity, "Wrong information", "The size shown is wrong.");
        assertTrue(confirmed(activity));
        // The backend's request log must show the game report call.
        assertTrue(server.requests().toString().contains("gameReport"));
    }

    @Test
    public void userReportIsSentWithUserReasons() throws Exception {
        signIn(server, "priya@example.com");
        Navigator.openUserReport(3, "", "Aiko");
        ReportUserActivity activity = started(ReportUserActivity.class);
        assertTrue(texts(activity.findViewById(R.id.nickname)).contains("Aiko"));

        // An empty text is still accepted for a user report.
        report(activity, "Offensive nickname", "");
        assertTrue(confirmed(activity));
    }

    @Test
    public void commentReportIsSentAndDeletedCommentIsRefused() throws Exception {
        signIn(server, "priya@example.com");
        Navigator.openCommentReport(1, 1001, 9001, 0, 2, "", "Tomas", "Great controls and no ads in my way.");
        ReportCommentActivity activity = started(ReportCommentActivity.class);
        assertTrue(texts(activity.getWindow().getDecorView()).contains(app.getString(R.string.report_comment)));
        report(activity, "Spam or ads", "Copied from another page.");
        assertTrue(confirmed(activity));

        // Id 999999 is a comment the backend does not know, and it answers with a message that the
        // app shows as a toast.
        Navigator.openCommentReport(1, 1001, 999999, 0, 2, "", "Tomas", "Gone");
        ReportCommentActivity gone = started(ReportCommentActivity.class);
        report(gone, "Abuse", "");
        // The toast may come after the request completes, so the test waits for it before
        // asserting.
        idleUntil(() -> "The comment was deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The comment was deleted", ShadowToast.getTextOfLatestToast());
    }
}
