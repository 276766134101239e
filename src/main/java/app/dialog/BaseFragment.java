package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sellavo.play.arch.utils.ActivityCollector;

/**
 * Dialog fragment base of the app's dialogs. A dialog can be shown on the activity in front
 * without passing one, and carries a priority that {@link DialogManager} orders its queue by.
 */
public class BaseFragment extends DialogFragment {

    private int priority;
    private DialogInterface.OnDismissListener onDismissListener;
    /** Set from show() until the dialog is dismissed. */
    private boolean requested;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    /**
     * Shows the dialog on the activity in front; nothing happens without one.
     */
    public void show() {
        Activity top = ActivityCollector.getInstance().getTopActivity();
        if (top instanceof FragmentActivity) {
            show((FragmentActivity) top);
        }
    }

    public void show(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // A dialog already added or still being added, or a host past saving its state, cannot
        // take the transaction: show() commits later, so isAdded() alone misses a second call.
        if (requested || isAdded() || manager.isStateSaved()) {
            return;
        }
        requested = true;
        show(manager, getClass().getSimpleName());
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        if (requested || isAdded()) {
            requested = false;
            dismissAllowingStateLoss();
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        requested = false;
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
