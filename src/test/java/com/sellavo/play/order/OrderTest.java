/*
 * Drives the order screens against the test backend: each test signs in a user whose orders the
 * backend serves, opens a page by its navigation route, waits with idleUntil for the backend's
 * answer to reach the screen, and then acts only through clicks and typed text. The first test
 * walks from the order list into one order's detail page. The second goes from a detail page to
 * the refund page and back, where the same detail button and state label follow the refund as it
 * is asked for and then cancelled.
 */
package com.sellavo.play.order;

import static com.sellavo.play.TestBackend.findFragment;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.TestBackend;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.ui.order.detail.OrderDetailActivity;
import com.sellavo.play.ui.order.drawback.DrawbackActivity;
import com.sellavo.play.ui.order.list.OrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.BackendServer;

/**
 * Orders as the user reaches them: the order list from its route, a tap on an order opens its
 * detail, a refund is asked for with a reason and then cancelled from the detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Records the requests the app sends, so a test can prove a request was or was not made.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void pointAppAtBackend() throws Exception {
        // The backend is started before each test; the application supplies strings and the
        // activities the app starts.
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void orderListOpensTheTappedOrdersDetail() throws Exception {
        TestBackend.signIn("mira@example.com");
        Navigator.openOrderList();
        OrderListActivity list = next(app, OrderListActivity.class);
        // Only PO20240002 is waited for; PO20240001 is then asserted without waiting, so it must
        // already be on screen once the other is.
        assertTrue(idleUntil(() -> screen(list).contains("PO20240002")));
        assertTrue(screen(list).contains("PO20240001"));

        // Only rows laid out by the list are children here; if the wanted order is not among them,
        // row stays null and the next assertion fails.
        RecyclerView rows = find(list.getWindow().getDecorView(), RecyclerView.class);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A row's texts are joined so the order number is found even when it sits inside a
            // longer text.
            if (String.join("", texts(rows.getChildAt(i))).contains("PO20240002")) {
                row = rows.getChildAt(i);
            }
        }
        assertNotNull(row);
        row.performClick();
        OrderDetailActivity detail = next(app, OrderDetailActivity.class);
        // The detail page loads on its own; the order number showing is the sign it has loaded.
        assertTrue(idleUntil(() -> "PO20240002".equals(text(detail, R.id.order_id_txt))));
        // That order's refund went through: its state says so and no refund can be asked again.
        assertEquals(app.getString(R.string.refund_successful),
                text(detail, R.id.order_state));
        assertEquals(View.GONE, detail.findViewById(R.id.drawback_btn).getVisibility());
    }

    @Test
    public void refundIsAskedWithAReasonAndCancelled() throws Exception {
        TestBackend.signIn("tomas@example.com");
        // The detail page is opened directly by order number, without passing through the list.
        Navigator.openOrderDetail("PO20240003");
        OrderDetailActivity detail = next(app, OrderDetailActivity.class);
        assertTrue(idleUntil(() -> "PO20240003".equals(text(detail, R.id.order_id_txt))));
        // This one view is kept and checked again later, as its text moves between the refund and
        // cancel-refund labels.
        TextView button = detail.findViewById(R.id.drawback_btn);
        assertEquals(app.getString(R.string.refund), button.getText().toString());

        button.performClick();
        // A controller rather than the activity, so the test can close the refund page itself
        // later.
        ActivityController<DrawbackActivity> page = start(app, DrawbackActivity.class);
        DrawbackActivity drawback = page.get();
        assertTrue(idleUntil(() -> "PO20240003".equals(text(drawback, R.id.orderIdTxt))));
        // Blank reasons are refused on the screen.
        ((TextView) drawback.findViewById(R.id.reason)).setText("   ");
        // Whitespace alone counts as blank; idle() lets the toast post before it is read.
        drawback.findViewById(R.id.submit).performClick();
        idle();
        assertEquals(app.getString(R.string.refund_reason_cannot_be_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().toString().contains("addRefund"));

        ((TextView) drawback.findViewById(R.id.reason)).setText("Bought by mistake");
        drawback.findViewById(R.id.submit).performClick();
        // The detail page hears of the change and offers to cancel the pending refund.
        assertTrue(idleUntil(() -> app.getString(R.string.cancel_refund).contentEquals(button.getText())));
        assertEquals(app.getString(R.string.refund_under_review),
                text(detail, R.id.order_state));

        // Closing the refund page by hand brings the detail page back to the front, where the
        // cancel dialog must open.
        page.pause().stop().destroy();
        button.performClick();
        idleUntil(() -> findFragment(detail, SimpleDialog.class) != null);
        findFragment(detail, SimpleDialog.class).requireDialog().findViewById(R.id.right_button).performClick();
        assertTrue(idleUntil(() -> app.getString(R.string.refund).contentEquals(button.getText())));
        assertEquals(app.getString(R.string.order_success),
                text(detail, R.id.order_state));
    }
}
