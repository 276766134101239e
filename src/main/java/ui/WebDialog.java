package ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvishew.xlog.XLog;

/**
 * A dialog that shows one web page of the login SDK. The page reports back through the script
 * object {@link #BRIDGE_NAME}: onResult(data, code, message), onCancel() and onBack(); the back key
 * steps back in the page's history first and reports onBack() once there is none.
 */
public abstract class WebDialog {

    /** Name under which the page finds the bridge. */
    public static final String BRIDGE_NAME = "sdk";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Dialog dialog;

    private WebView webView;

    /** Address of the page to show. */
    public abstract String getUrl();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A page left open from an earlier call is replaced, not stacked.
        dismiss();
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Bridge(), BRIDGE_NAME);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Closing is left to the page and the back key, so a stray touch does not lose the login.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBack();
                }
            }
            return true;
        });
        dialog.show();
        webView.loadUrl(getUrl());
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * The page finished with a result: its data (JSON), a status code and a message.
     */
    public void onWebResult(String resultUrl, int code, String message) {
        XLog.d("web dialog result code:" + code + ",msg:" + message);
    }

    /** The page's own cancel button was pressed. */
    public void onCancel() {
        XLog.d("web dialog cancelled");
    }

    /** Back was pressed with no page history left. */
    public void onBack() {
        XLog.d("web dialog back");
    }

    /**
     * Script calls arrive on a WebView thread and are handed to the main thread.
     */
    private final class Bridge {

        @JavascriptInterface
        public void onResult(final String data, final int code, final String message) {
            mainHandler.post(() -> onWebResult(data, code, message));
        }

        @JavascriptInterface
        public void onCancel() {
            mainHandler.post(WebDialog.this::onCancel);
        }

        @JavascriptInterface
        public void onBack() {
            mainHandler.post(WebDialog.this::onBack);
        }
    }
}
