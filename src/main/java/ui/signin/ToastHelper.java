package ui.signin;

import androidx.activity.result.ActivityResult;

import com.elvishew.xlog.XLog;
import com.hjq.toast.ToastUtils;

/**
 * Debug feedback for the sign-in screens: what came back from the sign-in page is logged and,
 * in debug builds, shown as a toast.
 */
final class ToastHelper {

    private ToastHelper() {
    }

    /**
     * Logs the result code and the returned intent of a sign-in page.
     */
    static void logResult(ActivityResult result) {
        String text = "sign-in result: code=" + result.getResultCode() + ", data=" + result.getData();
        XLog.d(text);
        // debugShow stays silent outside debug mode.
        ToastUtils.debugShow(text);
    }
}
