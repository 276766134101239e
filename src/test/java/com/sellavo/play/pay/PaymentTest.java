/*
 * Drives the purchase flow end to end under Robolectric, against the local backend that
 * TestBackend starts before each test. openPaymentDialog signs in, opens the order list and finds
 * the paid game's download button among the recommended rows. It taps that button and waits for
 * the payment dialog. payAndReport then confirms a channel, reads the order number from the
 * browser intent, marks the order paid on the server when asked, and feeds the server page's
 * verdict back through the WebView's JavaScript bridge. hostController links the two helpers: the
 * order list is stopped while the browser page is up and resumed after that page is destroyed. The
 * last test shows the result fragment on a bare host and checks that its text survives recreation.
 */
package com.sellavo.play.pay;

import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static com.sellavo.play.order.Pages.find;
import static com.sellavo.play.order.Pages.next;
import static com.sellavo.play.order.Pages.screen;
import static com.sellavo.play.order.Pages.start;
import static com.sellavo.play.order.Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;

import com.sellavo.play.FragmentHost;
import com.sellavo.play.GlobalNotificationManager;
import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.model.entity.pay.PayResult;
import com.sellavo.play.ui.browser.AppInterface;
import com.sellavo.play.ui.browser.BrowserActivity;
import com.sellavo.play.ui.pay.result.PayResultActivity;
import com.sellavo.play.ui.pay.result.PayResultFragment;
import com.sellavo.play.view.download.BaseDownloadView;
import com.sellavo.play.ui.order.list.OrderListActivity;
import com.sellavo.play.ui.pay.dialog.PaymentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.BackendServer;

/**
 * Buying a paid game: its download button opens the payment dialog with the stand-in's price and
 * channels, the chosen channel creates an order, and the result screen shows what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Kept from setup so the tests can mark orders paid and read pages from the same server the
     * app talks to.
     */
    private BackendServer server;
    private Application app;
    /**
     * Set by openPaymentDialog and reused by payAndReport, so it is null until a dialog has been
     * opened that way.
     */
    private ActivityController<OrderListActivity> hostController;

    @Before
    public void pointAppAtBackend() throws Exception {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // The main screen starts listening for download button clicks when it opens.
        GlobalNotificationManager.getInstance().registerBus();
    }

    /** The payment dialog opened from the download button of the recommended paid game. */
    private PaymentDialog openPaymentDialog(String email) throws Exception {
        TestBackend.signIn(email);
        Navigator.openOrderList();
        // start is used instead of next because it returns the controller, which payAndReport
        // needs to stop and resume the order list.
        hostController = start(app, OrderListActivity.class);
        OrderListActivity list = hostController.get();
        // The rows load asynchronously; assertTrue fails if idleUntil gives up before the game's
        // title is on screen.
        assertTrue(idleUntil(() -> screen(list).contains("Quantum Cards")));
        // The first RecyclerView found depth first under the decor view is the outer list; the
        // game list is searched for inside its second child.
        RecyclerView rows = find(list.getWindow().getDecorView(), RecyclerView.class);
        // The recommended games sit in a row of their own below the empty-orders hint.
        RecyclerView games = find(rows.getChildAt(1), RecyclerView.class);
        // The loop keeps the button of the last item whose texts include the title. If no item
        // matches, button stays null and the assertion below fails.
        View button = null;
        for (int i = 0; i < games.getChildCount(); i++) {
            if (texts(games.getChildAt(i)).contains("Quantum Cards")) {
                button = games.getChildAt(i).findViewById(R.id.download_btn);
            }
        }
        assertNotNull(button);
        ((BaseDownloadView) button).getClickView().performClick();
        // The click opens the dialog later, so the test waits until the latest dialog is a
        // PaymentDialog before casting it.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PaymentDialog));
        return (PaymentDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Pays with Alipay: the order is created on the stand-in and its payment page opens in the
     * browser; the page reports through the app's bridge what the stand-in's page says.
     */
    private void payAndReport(PaymentDialog dialog, boolean markPaid) throws Exception {
        dialog.findViewById(R.id.ali_pay).performClick();
        dialog.findViewById(R.id.confirm_btn).performClick();
        // Confirming starts the browser activity for the created order; its controller is kept so
        // the page can be destroyed after reporting.
        ActivityController<BrowserActivity> page = start(app, BrowserActivity.class);
        // The order number may sit in the intent data or in its extras, so both are joined into
        // one string before searching. A string holding /pay/PO123 yields PO123 as group 1.
        String url = page.getIntent().getDataString() + " " + page.getIntent().getExtras();
        Matcher order = Pattern.compile("/pay/(PO\\d+)").matcher(url);
        assertTrue(url, order.find());
        // The order list is paused and stopped while the browser page is in front, so its
        // lifecycle matches an activity that another screen covers.
        hostController.pause().stop();
        if (markPaid) {
            // markPaid must accept the order number read above, which shows that the order exists
            // on the server.
            assertTrue(server.markPaid(order.group(1)));
        }
        // The verdict is read back from the server's own payment page, so the flag passed to the
        // bridge reflects the server's state and not just markPaid.
        boolean paid = read(server.baseUrl() + "/pay/" + order.group(1)).contains(">paid<");
        assertEquals(markPaid, paid);
        // The bridge registered under the name app is fetched from the WebView's shadow and called
        // directly, in place of the page's script.
        WebView web = find(page.get().getWindow().getDecorView(), WebView.class);
        AppInterface bridge = (AppInterface) shadowOf(web).getJavascriptInterface("app");
        bridge.payGameResult(order.group(1), paid);
        // Lets the bridge call's work finish before the browser page is torn down.
        idle();
        page.pause().stop().destroy();
        // Brings the order list back through restart, start and resume, the reverse of the earlier
        // pause and stop.
        hostController.restart().start().resume();
    }

    /**
     * Reads the whole response as UTF-8; try-with-resources closes the stream even when reading
     * throws.
     */
    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void paidGameIsBoughtAndTheResultScreenSaysSo() throws Exception {
        PaymentDialog dialog = openPaymentDialog("aiko@example.com");
        // The dialog must show the game's price before any channel is chosen.
        assertTrue(String.join("|", texts(dialog.getWindow().getDecorView())).contains("US$2.99"));
        payAndReport(dialog, true);
        PayResultActivity result = next(app, PayResultActivity.class);
        assertEquals(app.getString(R.string.buy_succeed), text(result, R.id.buy_result));
        // On success the download button on the result screen is visible; the failed case below
        // expects it hidden.
        assertTrue(result.findViewById(R.id.go_download).isShown());
    }

    @Test
    public void unpaidOrderShowsTheFailedResult() throws Exception {
        PaymentDialog dialog = openPaymentDialog("leo@example.com");
        payAndReport(dialog, false);
        PayResultActivity result = next(app, PayResultActivity.class);
        assertEquals(app.getString(R.string.buy_failed), text(result, R.id.buy_result));
        assertFalse(result.findViewById(R.id.go_download).isShown());
    }

    @Test
    public void closingWhileTheOrderIsCreatedStartsNoPayment() throws Exception {
        PaymentDialog dialog = openPaymentDialog("payer@example.com");
        dialog.findViewById(R.id.ali_pay).performClick();
        dialog.findViewById(R.id.confirm_btn).performClick();
        // Close is tapped right after confirm, while the order request may still be outstanding.
        // idleUntil is expected to time out with no activity started, so no browser page opens.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
    }

    @Test
    public void resultDialogKeepsItsResultWhenTheScreenTurns() {
        ActivityController<FragmentHost> host = Robolectric.buildActivity(FragmentHost.class).setup();
        // PayResult(1, true) is a successful result, so the fragment shows the success text.
        new PayResultFragment(new PayResult(1, true), "page").show(host.get());
        idle();
        // recreate destroys and rebuilds the activity as a rotation would. The fragment is then
        // looked up again by its tag in the new host's manager, and its text must still match the
        // result it was created with.
        host.recreate();
        idle();
        PayResultFragment shown = (PayResultFragment) host.get().getSupportFragmentManager()
                .findFragmentByTag("PayResultFragment");
        assertEquals(app.getString(R.string.buy_succeed), shown.getBinding().buyResult.getText().toString());
    }
}
