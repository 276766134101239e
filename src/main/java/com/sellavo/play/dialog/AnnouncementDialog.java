/*
 * Shows a server-configured announcement in one of two layouts and can dismiss itself after a
 * delay. Type 2 uses a text layout with a title, HTML body, optional image and button, while any
 * other type shows a single clickable image. Tapping the button or the image dismisses the dialog,
 * dispatches the configured action and tracks its event id. A positive showTimer schedules dismiss
 * on the main looper, and that pending dismiss is cancelled on pause or on dismiss.
 */
package com.sellavo.play.dialog;

import app.common.Analytics;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.DialogAnnouncementBinding;
import com.sellavo.play.model.entity.DialogBean;

import app.action.ActionDispatcher;

public class AnnouncementDialog extends BaseDialog<DialogAnnouncementBinding> {

    private DialogBean.DialogInfo dialogInfo;
    private Handler handler;
    private Runnable hideRunnable;

    public AnnouncementDialog(DialogBean.DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public AnnouncementDialog() {

    }

    @Override
    protected void initViews() {
        // Without dialog info, as after the empty constructor, nothing is bound and no timer
        // starts.
        if (dialogInfo == null) {
            return;
        }
        int type = dialogInfo.getType();
        String image = dialogInfo.getImg();
        if (type == 2) {
            binding.container1.setVisibility(View.VISIBLE);
            binding.container2.setVisibility(View.GONE);
            binding.title.setText(dialogInfo.getTitle());
            String content = dialogInfo.getContent();
            if (!TextUtils.isEmpty(content)) {
                binding.msg.setText(Html.fromHtml(content));
            } else {
                binding.msg.setText("");
            }
            if (TextUtils.isEmpty(image)) {
                binding.image.setVisibility(View.GONE);
            } else {
                binding.image.setVisibility(View.VISIBLE);
                ImageUtils.show(binding.image, image);
            }
            binding.confirm.setText(dialogInfo.getBtnText());
            binding.confirm.setOnClickListener(this::onConfirmClick);
            binding.close1.setOnClickListener(v -> onClose1Click(v));
        } else {
            binding.container1.setVisibility(View.GONE);
            binding.container2.setVisibility(View.VISIBLE);
            ImageUtils.show(binding.singleImage, image);
            binding.singleImage.setOnClickListener(this::onImageClick);
            binding.close2.setOnClickListener(v -> onClose2Click(v));
        }
        if (dialogInfo.getShowTimer() > 0) {
            hideRunnable = this::dismiss;
            handler = new Handler(Looper.getMainLooper());
            // showTimer is in seconds, so a value of 5 posts dismiss after 5000 ms.
            handler.postDelayed(hideRunnable, dialogInfo.getShowTimer() * 1000);
            // The dismiss listener is set only when a timer exists, so closing early removes the
            // pending dismiss.
            setOnDismissListener(dialog -> onDismissCancelHide(dialog));
        }
    }

    private void onClose1Click(View v) {
        dismiss();
    }

    private void onClose2Click(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        dismiss();
        // Dismisses first, then opens the action and records the event, the same as tapping the
        // single image.
        ActionDispatcher.openAction(dialogInfo.getActionBean());
        Analytics.trackEvent(dialogInfo.getYoumengId());
    }

    private void onImageClick(View v) {
        dismiss();
        ActionDispatcher.openAction(dialogInfo.getActionBean());
        Analytics.trackEvent(dialogInfo.getYoumengId());
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
        // Pausing the host cancels the countdown for good; nothing here restarts it on resume.
        if (event == Lifecycle.Event.ON_PAUSE) {
            cancelAutoHide();
        }
    }

    private void cancelAutoHide() {
        if (handler == null || hideRunnable == null) {
            return;
        }
        handler.removeCallbacks(hideRunnable);
        // Nulling both makes later calls return early, so pause and dismiss can each call this in
        // any order without effect the second time.
        handler = null;
        hideRunnable = null;
    }

    private void onDismissCancelHide(DialogInterface dialog) {
        cancelAutoHide();
    }
}
