package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * Base of the login-SDK dialogs: a plain window dialog on the calling activity, with the content
 * view its subclass builds.
 */
public abstract class BaseDialog {

    public final String TAG = getClass().getSimpleName();

    protected Activity activity;

    private Dialog dialog;

    /**
     * Builds the content shown in the dialog window.
     */
    protected abstract View createContentView(Activity activity);

    public BaseDialog show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        this.activity = activity;
        // A dialog left open from an earlier call is replaced, not stacked.
        dismiss();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(createContentView(activity));
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public Activity getActivity() {
        return activity;
    }
}
