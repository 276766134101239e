package com.sellavo.play.order;

import static com.sellavo.play.TestBackend.findFragment;
import static com.sellavo.play.TestBackend.idle;
import static com.sellavo.play.TestBackend.idleUntil;
import static com.sellavo.play.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.Navigator;

import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.ui.order.detail.OrderDetailActivity;
import com.sellavo.play.ui.order.drawback.DrawbackActivity;
import com.sellavo.play.ui.order.list.OrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    private BackendServer server;
    private Application app;

    @Before
    public void signIn() throws Exception {
        server = TestBackend();
        app = RuntimeEnvironment.getApplication();
    }

    private static BackendServer TestBackend() throws Exception {
        return com.sellavo.play.TestBackend.start();
    }

    /** Builds the activity of the next started intent, which must be of the given class. */
    static <T extends Activity> T next(Application app, Class<T> type) {
        return start(app, type).get();
    }

    /** The controller of the next started activity, to close it as the back key would. */
    static <T extends Activity> ActivityController<T> start(Application app, Class<T> type) {
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The first view of the type under the root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the view, or "" while the screen does not show it yet. */
    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    static String screen(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void orderListOpensTheTappedOrdersDetail() throws Exception {
        SignIn.as(server, "mira@example.com");
        Navigator.openOrderList();
        OrderListActivity list = next(app, OrderListActivity.class);
        assertTrue(idleUntil(() -> screen(list).contains("PO20240002")));
        assertTrue(screen(list).contains("PO20240001"));

        RecyclerView rows = find(list.getWindow().getDecorView(), RecyclerView.class);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (String.join("", texts(rows.getChildAt(i))).contains("PO20240002")) {
                row = rows.getChildAt(i);
            }
        }
        assertNotNull(row);
        row.performClick();
        OrderDetailActivity detail = next(app, OrderDetailActivity.class);
        assertTrue(idleUntil(() -> "PO20240002".equals(text(detail, R.id.order_id_txt))));
        // That order's refund went through: its state says so and no refund can be asked again.
        assertEquals(app.getString(R.string.refund_successful),
                text(detail, R.id.order_state));
        assertEquals(View.GONE, detail.findViewById(R.id.drawback_btn).getVisibility());
    }

    @Test
    public void refundIsAskedWithAReasonAndCancelled() throws Exception {
        SignIn.as(server, "tomas@example.com");
        Navigator.openOrderDetail("PO20240003");
        OrderDetailActivity detail = next(app, OrderDetailActivity.class);
        assertTrue(idleUntil(() -> "PO20240003".equals(text(detail, R.id.order_id_txt))));
        TextView button = detail.findViewById(R.id.drawback_btn);
        assertEquals(app.getString(R.string.refund), button.getText().toString());

        button.performClick();
        ActivityController<DrawbackActivity> page = start(app, DrawbackActivity.class);
        DrawbackActivity drawback = page.get();
        assertTrue(idleUntil(() -> "PO20240003".equals(text(drawback, R.id.orderIdTxt))));
        // Blank reasons are refused on the screen.
        ((TextView) drawback.findViewById(R.id.reason)).setText("   ");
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

        page.pause().stop().destroy();
        button.performClick();
        idleUntil(() -> findFragment(detail, SimpleDialog.class) != null);
        findFragment(detail, SimpleDialog.class).requireDialog().findViewById(R.id.right_button).performClick();
        assertTrue(idleUntil(() -> app.getString(R.string.refund).contentEquals(button.getText())));
        assertEquals(app.getString(R.string.order_success),
                text(detail, R.id.order_state));
    }
}
