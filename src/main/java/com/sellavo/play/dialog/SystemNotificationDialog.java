/*
 * Shows a DialogInfo in one of two layouts chosen by its type. Type 2 fills container1 with a
 * title, HTML content, an optional image and a button; any other type shows only the image in
 * container2. The button and the single image both pass the info's action bean to
 * ActionDispatcher.openAction without closing the dialog. Each layout has its own close button
 * that dismisses it.
 */
package com.sellavo.play.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.DialogAnnouncementBinding;
import com.sellavo.play.model.entity.DialogBean;

import app.action.ActionDispatcher;

public class SystemNotificationDialog extends BaseDialog<DialogAnnouncementBinding> {

    private DialogBean.DialogInfo info;

    public SystemNotificationDialog() {
    }

    public SystemNotificationDialog(DialogBean.DialogInfo info) {
        this.info = info;
    }

    private void onConfirmClick(View view) {
        ActionDispatcher.openAction(info.getActionBean());
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSingleImageClick(View view) {
        ActionDispatcher.openAction(info.getActionBean());
    }

    private void onClose2Click(View view) {
        dismiss();
    }

    @Override
    protected void initViews() {
        int type = info.getType();
        String img = info.getImg();
        if (type == 2) {
            // 公告
            binding.container1.setVisibility(View.VISIBLE);
            binding.container2.setVisibility(View.GONE);

            binding.title.setText(info.getTitle());

            String content = info.getContent();
            // Non-empty content is parsed as HTML; null or empty content clears the text so that
            // nothing shows.
            if (!TextUtils.isEmpty(content)) {
                binding.msg.setText(Html.fromHtml(content));
            } else {
                binding.msg.setText("");
            }

            // With no image URL, the image view is set to GONE and takes no space in the layout.
            if (TextUtils.isEmpty(img)) {
                binding.image.setVisibility(View.GONE);
            } else {
                binding.image.setVisibility(View.VISIBLE);
                ImageUtils.show(binding.image, img);
            }

            binding.confirm.setText(info.getBtnText());
            binding.confirm.setOnClickListener(this::onConfirmClick);
            binding.close1.setOnClickListener(this::onCloseClick);
        } else {
            // 图片
            binding.container1.setVisibility(View.GONE);
            binding.container2.setVisibility(View.VISIBLE);

            // In this layout the image is loaded without the emptiness check the type 2 branch
            // makes.
            ImageUtils.show(binding.singleImage, img);
            binding.singleImage.setOnClickListener(this::onSingleImageClick);
            binding.close2.setOnClickListener(this::onClose2Click);
        }
    }
}
