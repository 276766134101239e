/*
 * Lets the user choose between follow-system, dark and light night modes from three rows, and puts
 * a check icon on the row that matches the current mode. The chosen mode lives in the view model's
 * themeType, which starts from the value stored under "app_theme_type". A click goes through
 * applyTheme, which does several things in turn: it updates themeType, redraws the icons, stores
 * the mode under that key, applies it through AppCompatDelegate.setDefaultNightMode and posts a
 * ThemeChangeEvent on the default EventBus. Picking the mode that is already active does none of
 * this and only shows a debug toast.
 */
package com.sellavo.play.ui.settings.dark

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ToolbarDefaultBinding
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.databinding.ActivitySettingsDarkBinding
import app.common.Analytics
import app.event.ThemeChangeEvent
import com.hjq.toast.ToastUtils

@Route(path = "/app/settings/dark", name = "深色模式選擇")
class SettingsDarkActivity : SettingsDarkBaseActivity<SettingsDarkViewModel, ActivitySettingsDarkBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (toolbar as ToolbarDefaultBinding).toolbar.setBackgroundColor(resolveColor(R.color.gray_bg))
        // The icons are drawn before any click so that the stored mode shows as soon as the screen
        // opens.
        refreshThemeIcons()

        binding.auto.setOnClickListener {
            Analytics.logEvent("set_color_system")
            applyTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        binding.dark.setOnClickListener {
            Analytics.logEvent("set_color_dark")
            applyTheme(AppCompatDelegate.MODE_NIGHT_YES)
        }
        binding.light.setOnClickListener {
            Analytics.logEvent("set_color_light")
            applyTheme(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * type is one of the AppCompatDelegate MODE_NIGHT_* constants, so the same value can be
     * stored, compared and passed to setDefaultNightMode.
     */
    private fun applyTheme(type: Int) {
        if (viewModel.themeType == type) {
            ToastUtils.debugShow("已选择，忽略重启")
            return
        }
        // themeType must be set before refreshThemeIcons, because the icons are picked by reading
        // themeType.
        viewModel.themeType = type
        refreshThemeIcons()
        // This is the key SettingsDarkViewModel reads, so the new choice is restored the next time
        // the screen opens.
        KVUtils.get().putInt("app_theme_type", type)
        AppCompatDelegate.setDefaultNightMode(type)
        AppConfig.appointmentShown = true
        EventBus.getDefault().post(ThemeChangeEvent(type))
    }

    /**
     * The third argument is the right-hand drawable, and resource 0 clears it, so only the row
     * equal to themeType shows the check; a stored value outside the three modes leaves every row
     * unchecked.
     */
    private fun refreshThemeIcons() {
        binding.auto.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            if (viewModel.themeType == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) R.drawable.ico_checked else 0, 0)
        binding.dark.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            if (viewModel.themeType == AppCompatDelegate.MODE_NIGHT_YES) R.drawable.ico_checked else 0, 0)
        binding.light.setCompoundDrawablesWithIntrinsicBounds(0, 0,
            if (viewModel.themeType == AppCompatDelegate.MODE_NIGHT_NO) R.drawable.ico_checked else 0, 0)
    }
}
