/*
 * Presents the four app language choices, marks the saved one and applies a new choice. onCreate
 * wires each row to a click handler and sets the check icons once. Each handler logs its own
 * analytics event and passes a fixed type code to setLanguage. setLanguage does nothing but show a
 * debug toast when the code equals the saved type. Otherwise it saves the type, posts a
 * LanguageChangeEvent, sets AppConfig.appointmentShown and restarts the app to the splash screen.
 */
package com.sellavo.play.ui.settings.language

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ToolbarGrayBinding
import com.sellavo.play.databinding.ActivitySettingsLanguageBinding
import app.common.Analytics
import app.common.AppPackageUtils
import app.event.LanguageChangeEvent
import app.ui.ext.setRightDrawable
import app.language.LanguageHelper
import org.greenrobot.eventbus.EventBus
import com.hjq.toast.ToastUtils

@Route(path = "/app/settings/language", name = "语言设置")
class SettingsLanguageActivity :
    BaseSettingsLanguageActivity<ActivitySettingsLanguageBinding, ToolbarGrayBinding>() {

    // Language types: 0 follows the system, 1 English, 2 simplified Chinese, 3 traditional Chinese
    private fun SettingsLanguageActivity.updateCheckIcons() {
        val type = LanguageHelper.getInstance().savedLanguageType
        // Passing drawable 0 clears a row's icon, so only the row that matches the saved type
        // keeps a check mark; with a saved type of 2, only the simplified row shows ico_checked.
        binding.follow.setRightDrawable(drawableRes = if (type == 0) R.drawable.ico_checked else 0)
        binding.simplified.setRightDrawable(drawableRes = if (type == 2) R.drawable.ico_checked else 0)
        binding.traditional.setRightDrawable(drawableRes = if (type == 3) R.drawable.ico_checked else 0)
        binding.english.setRightDrawable(drawableRes = if (type == 1) R.drawable.ico_checked else 0)
    }

    private fun onSystemClick(view: View) {
        Analytics.logEvent("set_language_system")
        setLanguage(0)
    }

    private fun onEnglishClick(view: View) {
        Analytics.logEvent("set_language_English")
        setLanguage(1)
    }

    private fun onSimplifiedClick(view: View) {
        Analytics.logEvent("set_language_SimplifiedChinese")
        setLanguage(2)
    }

    private fun onTraditionalClick(view: View) {
        Analytics.logEvent("set_language_TraditionalChinese")
        setLanguage(3)
    }

    private fun setLanguage(lang: Int) {
        // Picking the language already saved returns here, so no event is posted and the app is
        // not restarted.
        if (lang == LanguageHelper.getInstance().savedLanguageType) {
            ToastUtils.debugShow("已选择，忽略重启")
            return
        }

        // The new type is saved before the event is posted and before the restart, and the restart
        // is the last step.
        LanguageHelper.getInstance().setLanguage(lang)
        EventBus.getDefault().post(LanguageChangeEvent())
        AppConfig.appointmentShown = true
        AppPackageUtils.restartToSplash(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.follow.setOnClickListener(::onSystemClick)
        binding.english.setOnClickListener(::onEnglishClick)
        binding.simplified.setOnClickListener(::onSimplifiedClick)
        binding.traditional.setOnClickListener(::onTraditionalClick)

        // Icons are set only here, which is enough: a click either leaves the saved type as it was
        // or restarts the app.
        updateCheckIcons()
    }
}
