/*
 * Checks the popcorn points screens against a local backend started before each test. Most tests
 * sign in, open a screen through Navigator, pick up the started activity with next and wait with
 * idleUntil for loaded content before tapping anything. The authorisation test first writes a
 * cached game-box account through LoginState, so the auth page has an account to show and bind.
 * The two transfer tests share openTransfer, which goes from the points page's account card
 * through the direction dialog to the transfer screen. The sign-in limit test calls LoginManager
 * directly on a bare activity that it injects through reflection.
 */
package com.sellavo.play.popcorn;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static com.sellavo.play.TestBackend.withText;
import static com.sellavo.play.order.Pages.next;
import static com.sellavo.play.order.Pages.screen;
import static com.sellavo.play.order.Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.http2.SdkConfig;
import app.login.LoginManager;
import app.navigation.Navigator;
import app.util.LoginState;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.ui.user.popcorn.PopcornActivity;
import com.sellavo.play.ui.user.popcorn.TransferDialog;
import com.sellavo.play.ui.user.popcorn.auth.AuthActivity;
import com.sellavo.play.ui.user.popcorn.transfer.TransferActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import manager.BaseManager;
import stubs.server.BackendServer;

/**
 * Popcorn points: the balance and records page from its route with its record filter, the
 * binding of a game-box account on the authorisation page, and a transfer from
 * the linked account started from that page.
 */
@RunWith(RobolectricTestRunner.class)
public class PopcornTest {

    private BackendServer server;
    private Application app;

    @Before
    public void pointAppAtBackend() throws Exception {
        // Each test runs against a backend started here; server is kept so tests can inspect the
        // requests it received.
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void balanceAndRecordsShow() throws Exception {
        TestBackend.signIn("mira@example.com");
        Navigator.openPopcornPage();
        PopcornActivity page = next(app, PopcornActivity.class);
        assertTrue(idleUntil(() -> screen(page).contains("Daily sign-in")));
        // The balance must consist of digits only, so an empty or non-numeric text fails.
        assertTrue(text(page, R.id.count).matches("\\d+"));
        assertTrue(screen(page).contains("Comment featured"));
    }

    @Test
    public void filterShowsOnlyThatKindOfRecord() throws Exception {
        TestBackend.signIn("mira@example.com");
        Navigator.openPopcornPage();
        PopcornActivity page = next(app, PopcornActivity.class);
        // The test waits for a spent record too, so the full list has loaded before the filter is
        // opened.
        assertTrue(idleUntil(() -> screen(page).contains("Exchanged for a coupon")));
        page.findViewById(R.id.filter).performClick();
        // Tapping the filter shows a popup window whose content view is the list of filter
        // choices.
        RecyclerView rows = (RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup's rows are laid out later; the click below relies on a third row being
        // present.
        idleUntil(() -> rows.getChildCount() == 3);
        // The third row lists what was spent.
        rows.getChildAt(2).performClick();
        // Both conditions must hold at once: the spent record remains and the earned sign-in
        // record has gone.
        assertTrue(idleUntil(() -> screen(page).contains("Exchanged for a coupon")
                && !screen(page).contains("Daily sign-in")));
        // A second earned record must also be hidden by the filter.
        assertFalse(screen(page).contains("Comment featured"));
    }

    @Test
    public void authorisationBindsTheSignedInGameBoxAccount() throws Exception {
        TestBackend.signIn("mira@example.com");
        // What the sign-in service leaves behind after a login: the cached account and the
        // passed status check.
        SdkConfig.getInstance().setContext(app);
        LoginState.saveNick("mira_box");
        // The id saved here is what the auth page shows after the nickname, as in
        // mira_box(ID880077).
        LoginState.saveUser("880077", "1", "box-token");
        SdkConfig.getInstance().setDebug(true);
        Navigator.openPopcornAuth();
        AuthActivity page = next(app, AuthActivity.class);
        assertTrue(idleUntil(() -> text(page, R.id.out_nickname).contains("mira_box(ID880077)")));
        page.findViewById(R.id.bind).performClick();
        // Binding answers with a SimpleDialog fragment; the test waits for it, then checks that
        // its window carries the bind success text.
        assertTrue(idleUntil(() -> findFragment(page, SimpleDialog.class) != null));
        SimpleDialog bound = findFragment(page, SimpleDialog.class);
        assertTrue(texts(bound.requireDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.popcorn_bind_success)));
        bound.dismiss();
        // After the success dialog is dismissed, the transfer screen must be the next activity
        // started.
        next(app, TransferActivity.class);
    }

    @Test
    public void gameBoxSignInLimitGoesOnOrIsCancelled() throws Exception {
        // The dialog the game-box sign-in shows when its grant asks the user to choose, with the
        // texts and actions it is given: cancel (20003) on the left, go on (20004) on the right.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The shared instance's activity field is declared on BaseManager and set through
        // reflection, so the choice dialog has a host activity to show on.
        LoginManager login = LoginManager.InstanceHolder.INSTANCE;
        Field host = BaseManager.class.getDeclaredField("activity");
        host.setAccessible(true);
        host.set(login, page);
        SdkConfig.getInstance().setDebug(false);
        String cancel = app.getString(R.string.cancel);
        String goOn = app.getString(R.string.sdk_dialog_choice_right);
        // Each label is passed together with its code.
        login.showChoiceDialog("Sign-in limited today", cancel, 20003, goOn, 20004);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog shows exactly the message and the two labels, in that order and with nothing
        // else.
        assertEquals(Arrays.asList("Sign-in limited today", cancel, goOn), texts(dialog));

        withText(dialog, goOn).performClick();
        idle();
        // Tapping go on leaves the host activity running.
        assertFalse(page.isFinishing());
        // A second tap within 500 ms counts as a double tap and is dropped.
        Thread.sleep(1000);
        withText(dialog, cancel).performClick();
        idle();
        // Tapping cancel finishes the host activity.
        assertTrue(page.isFinishing());
    }

    @Test
    public void transferFromTheLinkedAccountChecksTheAmount() throws Exception {
        TransferActivity transfer = openTransfer(R.id.kb2kp);
        // The starting balance of 200 must be shown before anything is typed.
        assertTrue(idleUntil(() -> "200".equals(text(transfer, R.id.count))));
        // No amount: nothing is sent.
        transfer.findViewById(R.id.confirm).performClick();
        idle();
        assertEquals(app.getString(R.string.popcorn_transfer_count_empty), ShadowToast.getTextOfLatestToast());
        // The request log must hold no transfer call, which shows the empty check happens in the
        // app before any request is sent.
        assertFalse(server.requests().toString().contains("a=transfer"));

        ((TextView) transfer.findViewById(R.id.input)).setText("30");
        // A second tap within 800 ms counts as a double tap and is dropped.
        Thread.sleep(1000);
        transfer.findViewById(R.id.confirm).performClick();
        // Transferring 30 out of 200 leaves 170; the displayed balance updates only after the
        // server answers.
        assertTrue(idleUntil(() -> "170".equals(text(transfer, R.id.count))));
        assertNotNull(findFragment(transfer, SimpleDialog.class));
        // After a successful transfer the input is cleared, so text returns the empty string.
        assertEquals("", text(transfer, R.id.input));
    }

    @Test
    public void transferIntoTheLinkedAccountAsksForTheAmountToTransferIn() throws Exception {
        TransferActivity transfer = openTransfer(R.id.kp2kb);
        // The opposite direction is checked only through the hint shown above the input.
        assertEquals(app.getString(R.string.transfer_in), text(transfer, R.id.input_hint));
    }

    /** Signs in, opens the popcorn page's account card and taps the given transfer direction. */
    private TransferActivity openTransfer(int direction) throws Exception {
        TestBackend.signIn("priya@example.com");
        // Settings are loaded from the backend before the page opens.
        TestBackend.loadSettings();
        Navigator.openPopcornPage();
        PopcornActivity page = next(app, PopcornActivity.class);
        // The account card is tapped only once the nickname text includes this account's id.
        assertTrue(idleUntil(() -> text(page, R.id.nickname).contains("880005")));
        page.findViewById(R.id.user_info).performClick();
        // Tapping the account card opens the direction dialog as a fragment, so the direction
        // buttons are looked up in that fragment's dialog and not in the activity.
        idleUntil(() -> findFragment(page, TransferDialog.class) != null);
        findFragment(page, TransferDialog.class).requireDialog().findViewById(direction).performClick();
        return next(app, TransferActivity.class);
    }
}
