/*
 * Shows no content of its own: it adds an InstallRemindView to the activity's dialog_container and
 * then closes itself at once.
 */
package com.sellavo.play.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.databinding.EmptyLayoutBinding;

import app.ui.install.InstallRemindView;

public class InstallRemindDialog extends BaseDialog<EmptyLayoutBinding> {

    @Override
    protected void initViews() {
        Activity activity = getActivity();
        // The view is added only when the activity is alive and the container is a ViewGroup.
        if (!ContextUtils.isActivityDeath(activity)) {
            View container = activity.findViewById(R.id.dialog_container);
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).addView(new InstallRemindView(activity));
            }
        }

        // Dismisses on every path, so the dialog itself never stays on screen.
        dismiss();
    }
}
