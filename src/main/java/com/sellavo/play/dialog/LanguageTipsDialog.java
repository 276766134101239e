/*
 * Offers to switch the app language to Chinese. The texts depend on whether the system locale is
 * Simplified Chinese (country CN without a Hant script) or anything else. The type is computed
 * once in initViews and captured by both switch handlers. Switching logs an analytics event, sets
 * the language through LanguageHelper, posts a LanguageChangeEvent and restarts the app at the
 * splash screen. Tapping the content box or close only dismisses.
 */
package com.sellavo.play.dialog;

import app.common.AppPackageUtils;
import app.common.Analytics;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.sellavo.play.R;
import com.sellavo.play.AppConfig;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.databinding.DialogLanguageTipsBinding;
import com.sellavo.play.model.entity.GlobalSetting;

import java.util.Locale;

import app.event.LanguageChangeEvent;

import app.language.LanguageHelper;

public class LanguageTipsDialog extends BaseDialog<DialogLanguageTipsBinding> {

    @Override
    protected void initViews() {
        Locale locale = LanguageHelper.getInstance().getSystemLocale();
        GlobalSetting globalSetting = AppConfig.globalSetting;
        // Check if Traditional Chinese
        int type = !locale.toString().contains("#Hant") && "CN".equals(locale.getCountry()) ? 1 : 2;
        // zh_CN gives type 1, while zh_TW, a CN locale with a Hant script, or any non-Chinese
        // locale gives type 2. Without a global setting, the layout's default texts stay; type 2
        // also replaces the button label.
        if (globalSetting != null) {
            if (type == 2) {
                binding.welcome.setText(globalSetting.getSwitchTextTW());
                binding.setBtn.setText("立即切換");
            } else {
                binding.welcome.setText(globalSetting.getSwitchTextCN());
            }
        }

        binding.dialogContent.setOnClickListener((v) -> onContentBoxClick(v));
        binding.close.setOnClickListener((v) -> onCloseClick(v));
        binding.image.setOnClickListener((v) -> onImageClick(type, v));
        binding.content.setOnClickListener((v) -> onContentClick(type, v));
    }

    private void onContentBoxClick(View v) {
        dismissDialog();
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    private void onImageClick(int type, View v) {
        switchLanguage(type);
    }

    private void onContentClick(int type, View v) {
        switchLanguage(type);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public int getTheme() {
        return R.style.LanguageDialogTheme;
    }

    /**
     * Both types run the same steps; only the analytics label differs, Simplified for type 1 and
     * Traditional otherwise.
     */
    private void switchLanguage(int type) {
        Analytics.logEvent("home_LangSet_Chinese_x", type == 1 ? "Simplified Chinese" : "Traditional Chinese");

        LanguageHelper.getInstance().setLanguage(0);
        EventBus.getDefault().post(new LanguageChangeEvent());
        AppPackageUtils.restartToSplash(getContext());
    }
}
