/*
 * Shows a terms prompt before login, whose body is the login accept text followed by two coloured,
 * non-underlined clickable spans. The first span opens the page built by
 * H5UrlBuilder.buildH5Url(1) and the second opens buildH5Url(2), both through ActionDispatcher.
 * The accept button runs the callback stored by setAcceptCallback and then dismisses. The close
 * button only dismisses. onAcceptClick calls the callback without a null check, so
 * setAcceptCallback has to be called before the user can tap accept.
 */
package com.sellavo.play.dialog;

import app.action.ActionDispatcher;
import app.common.H5UrlBuilder;
import app.events.ActionCallback;

import android.text.method.LinkMovementMethod;
import android.view.View;

import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.DialogLoginAcceptBinding;

import span.ClickableSpanItem;
import span.SpannableBuilder;

public class LoginAcceptDialog extends BaseDialog<DialogLoginAcceptBinding> {

    private ActionCallback acceptCallback;

    @Override
    protected void initViews() {
        binding.close.setOnClickListener(this::onCloseClick);
        // LinkMovementMethod routes touches on the text to the ClickableSpan items; without it,
        // taps on the protocol and privacy spans do nothing.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped span from flashing a background colour.
        binding.content.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The spans are appended after the lead string in this order, so the protocol link always
        // comes before the privacy link.
        binding.content.setText(SpannableBuilder.create(getContext(),
                ResUtils.getString(R.string.login_accept_content))
                .append(new ClickableSpanItem(ResUtils.getString(R.string.login_server_protocol))
                        .setTextColor(ResUtils.getColor(R.color.primary_dark)).setUnderline(false)
                        .setClickListener(LoginAcceptDialog::onServerProtocolClick))
                .append(new ClickableSpanItem(ResUtils.getString(R.string.login_user_privacy))
                        .setTextColor(ResUtils.getColor(R.color.primary_dark)).setUnderline(false)
                        .setClickListener(LoginAcceptDialog::onUserPrivacyClick))
                .build());
        binding.acceptButton.setOnClickListener(this::onAcceptClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The span tag is ignored, and each handler always opens the same page.
     */
    private static void onServerProtocolClick(String tag) {
        ActionDispatcher.openUrl(H5UrlBuilder.buildH5Url(1));
    }

    private static void onUserPrivacyClick(String tag) {
        ActionDispatcher.openUrl(H5UrlBuilder.buildH5Url(2));
    }

    private void onAcceptClick(View v) {
        acceptCallback.onCallback();
        dismiss();
    }

    public void setAcceptCallback(ActionCallback callback) {
        this.acceptCallback = callback;
    }
}
