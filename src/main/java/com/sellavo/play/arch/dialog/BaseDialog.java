package com.sellavo.play.arch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleObserver;

import app.dialog.BindingDialog;

import com.sellavo.play.arch.utils.DensityUtils;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import res.StyleRes;

import app.mvvm.BaseViewModel;

/**
 * Base for binding dialogs. It sizes and places the window each time onResume runs, runs initViews only
 * once, and listens to the host activity's lifecycle.
 */
@SuppressWarnings("unused")
public abstract class BaseDialog<VB extends ViewBinding> extends BindingDialog<VB>
    implements LifecycleEventObserver {

    /**
     * Once true, it stays true for this instance. Later calls to onResume then only reapply gravity and
     * size.
     */
    private boolean initialized;
    private boolean cancelOnTouchOutside = true;
    @Nullable private Lifecycle observedLifecycle;

    @Override public int getTheme() {
        // Full-screen dialogs use the full-screen style. Others keep the inherited theme.
        return isFullScreen() ? StyleRes.fullScreen : super.getTheme();
    }

    protected abstract void initViews();

    @Override public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        // Fails fast with NullPointerException if getDialog() returns no dialog.
        Objects.requireNonNull(dialog);

        Window window = dialog.getWindow();
        // Reapplied on every call, so overrides of getGravity, getDialogWidth and getDialogHeight
        // take effect here.
        if (window != null) {
            window.setGravity(getGravity());
            window.setLayout(getDialogWidth(), getDialogHeight());
        }

        // Views are set up only once, on the first start
        if (!initialized) {
            initialized = true;
            attachLifecycleObserver();
            initViews();
        }
    }

    /**
     * Finds the host FragmentActivity, unwrapping one ContextWrapper level only. A context wrapped
     * deeper, or any other type, leads to no registration.
     */
    private void attachLifecycleObserver() {
        Context context = getContext();
        if (context instanceof FragmentActivity) {
            observedLifecycle = ((FragmentActivity) context).getLifecycle();
            observedLifecycle.addObserver(this);
        } else if (context instanceof ContextWrapper) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base instanceof FragmentActivity) {
                observedLifecycle = ((FragmentActivity) base).getLifecycle();
                observedLifecycle.addObserver(this);
            }
        }
    }

    @Override public void onDestroy() {
        if (observedLifecycle != null) {
            observedLifecycle.removeObserver(this);
            observedLifecycle = null;
        }
        super.onDestroy();
    }

    @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isOutsideCancelable());
        // When isCancelable() is false, the listener returns true for back-key events (both down and up), so
        // they are consumed. All other keys pass through.
        if (!isCancelable()) {
            dialog.setOnKeyListener(BaseDialog::isBackKey);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible.
            Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(drawable);
        }
        return dialog;
    }

    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created. A later change
     * does not affect an existing dialog.
     */
    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    /**
     * Whether a touch outside closes the dialog; subclasses may fix it instead of calling
     * setCancelOnTouchOutside.
     */
    protected boolean isOutsideCancelable() {
        return cancelOnTouchOutside;
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected int getGravity() {
        return isFullScreen() ? Gravity.BOTTOM : Gravity.CENTER;
    }

    protected int getDialogWidth() {
        // Non-full-screen width is fixed at 300dp, for example 900 px at a density of 3.
        return isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT :
            DensityUtils.dp2px(300.0F);
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override public void onStateChanged(@NonNull LifecycleOwner source,
                                         @NonNull Lifecycle.Event event) {
        // Only ON_DESTROY is handled. Every other event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY && isShowing()) {
            dismissDialog();
        }
    }

    public <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> clazz) {
        // Scoped to the Application, so the same instance is shared by every caller using that
        // owner. This needs the Application to implement ViewModelStoreOwner, or the cast throws.
        return new ViewModelProvider((ViewModelStoreOwner) requireActivity().getApplication()).get(clazz);
    }

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        // Scoped to this dialog. Instances that are LifecycleObserver are also passed to
        // getLifecycle().addObserver(...). The return is an unchecked cast.
        ViewModel viewModel = new ViewModelProvider(this).get(modelClass);
        if (viewModel instanceof LifecycleObserver) {
            getLifecycle().addObserver((LifecycleObserver) viewModel);
        }
        return (T) viewModel;
    }

    public int getColor(int colorId) {
        return ContextCompat.getColor(requireContext(), colorId);
    }

    /**
     * Called once the dialog has closed, however it was closed.
     */
    public void onClose() {
    }

    @Override public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onClose();
    }
}
