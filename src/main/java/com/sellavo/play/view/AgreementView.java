/*
 * Shows an agreement checkbox next to a line of text that holds two tappable links, and each link
 * opens a web page through ActionDispatcher. The starting checked state comes from
 * AppConfig.globalSetting when it is set. Callers read or change the state through isChecked and
 * setChecked. A listener given to setOnCheckedChangeListener is kept in a field and attached to
 * the checkbox at once.
 */
package com.sellavo.play.view;

import app.common.H5UrlBuilder;
import app.action.ActionDispatcher;
import app.view.BindingView;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.ViewAgreementBinding;
import com.sellavo.play.model.entity.GlobalSetting;

import span.ClickableSpanItem;
import span.SpannableBuilder;

public class AgreementView extends BindingView<ViewAgreementBinding> {
    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(AttributeSet attrs) {
        GlobalSetting setting = AppConfig.globalSetting;
        if (setting != null) {
            // When globalSetting is null, the checkbox keeps the state from the layout.
            binding.checkbox.setChecked(setting.isAgreementChecked());
        }
        // Without LinkMovementMethod, the ClickableSpan items would not receive taps.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link from being painted with a selection color.
        binding.content.setHighlightColor(getResources().getColor(android.R.color.transparent));
        binding.content.setText(SpannableBuilder
                .create(getContext(), ResUtils.getString(R.string.login_protocol_and_privacy))
                .append(new ClickableSpanItem(ResUtils.getString(R.string.login_server_protocol))
                        .setTextColor(getColor(R.color.primary_dark))
                        .setUnderline(false)
                        .setClickListener(agreementView -> openServerProtocol(agreementView)))
                .append(new ClickableSpanItem(ResUtils.getString(R.string.login_user_privacy))
                        .setTextColor(getColor(R.color.primary_dark))
                        .setUnderline(false)
                        .setClickListener(agreementView -> openUserPrivacy(agreementView)))
                .build());
        // Attaches whatever the field holds at this moment; a later setOnCheckedChangeListener
        // call replaces it.
        binding.checkbox.setOnCheckedChangeListener(checkChangeListener);
    }

    /**
     * The String argument from the span's click listener is ignored, and only the builder argument
     * picks the page; openUserPrivacy works the same way.
     */
    private static void openServerProtocol(String agreementView) {
        ActionDispatcher.openUrl(H5UrlBuilder.buildH5Url(1));
    }

    private static void openUserPrivacy(String agreementView) {
        ActionDispatcher.openUrl(H5UrlBuilder.buildH5Url(2));
    }

    public boolean isChecked() {
        return binding.checkbox.isChecked();
    }

    /**
     * The change goes through the checkbox, so an attached listener fires as it would for a user
     * tap, since CompoundButton calls it only when the state actually changes.
     */
    public void setChecked(boolean checked) {
        binding.checkbox.setChecked(checked);
    }

    private CompoundButton.OnCheckedChangeListener checkChangeListener;

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkChangeListener = listener;
        binding.checkbox.setOnCheckedChangeListener(listener);
    }

}
