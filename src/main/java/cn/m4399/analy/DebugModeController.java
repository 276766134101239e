/*
 * Shows a debug-mode dialog when an activity is launched through a URI with the scheme "debug" and
 * a sessionId query parameter. This happens only if the SDK listener reports the app as debuggable
 * and the activity is the SDK's configured activity class. One controller is created lazily and
 * kept in Instance. Its sessionId persists between checks until the dialog is cancelled or
 * tracking is enabled; enabling passes the id to Analytics.getInstance().recordEvent.
 */
package cn.m4399.analy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import cn.m4399.analy.control.DebugModeSelectDialog;

public class DebugModeController implements DebugModeSelectDialog.DebugModeSelectListener {

    public static void show(Activity activity) {

        if (!AnalyticsSdk.getListener().isDebuggable())
            return;
        // The controller is created on the first call and reused afterwards, so a sessionId
        // captured earlier is kept for later calls.
        if (Instance.getInstance() == null) {
            Instance.setInstance(new DebugModeController());
        }
        Instance.getInstance().checkDebugIntent(activity);
    }

    public static class Instance {
        public static DebugModeController instance;

        public static DebugModeController getInstance() {
            return instance;
        }

        public static DebugModeController setInstance(DebugModeController newInstance) {
            instance = newInstance;
            return instance;
        }
    }

    public String sessionId = null;

    /**
     * Determine whether to initiate app by scheme.
     */
    public final void checkDebugIntent(Activity activity) {
        try {
            Uri appUrl = null;
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    appUrl = intent.getData();
                }
            }

            // Only a "debug" scheme updates sessionId. Any other launch leaves the earlier value,
            // so a later launch of the configured activity can still show the dialog for it.
            if (appUrl != null && "debug".equals(appUrl.getScheme())) {
                sessionId = appUrl.getQueryParameter("sessionId");
            }
        } catch (Exception e) {
            Logger.logStackTrace(e);
        }

        if (!StringUtils.isEmpty(sessionId) && activity != null && activity.getClass().equals(AnalyticsSdk.getActivityClass())) {
            showDialog(activity);
        }
    }

    public final void showDialog(Activity activity) {

        DebugModeSelectDialog dialog = null;
        try {
            dialog = new DebugModeSelectDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(this);
            // Any failure while building or showing the dialog is logged, not thrown.
            dialog.show();
        } catch (Exception e) {
            Logger.logStackTrace(e);
        }
    }

    @Override
    public void onCancel(Dialog dialog) {
        dialog.cancel();
        // Clearing sessionId stops the next check from reopening the dialog unless a new debug URI
        // arrives.
        sessionId = null;
    }

    @Override
    public void onTrackEnable(Dialog dialog) {
        // recordEvent must receive the id before it is cleared two lines below; otherwise it would
        // get null.
        Analytics.getInstance().recordEvent(sessionId);
        dialog.cancel();
        sessionId = null;
    }
}
