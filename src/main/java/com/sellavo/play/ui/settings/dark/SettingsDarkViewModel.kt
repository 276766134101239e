/*
 * Holds the dark-mode screen's selected night mode, read from "app_theme_type" and defaulting to
 * follow-system.
 */
package com.sellavo.play.ui.settings.dark

import androidx.appcompat.app.AppCompatDelegate
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.KVUtils

class SettingsDarkViewModel : LifecycleViewModel() {
    var themeType = KVUtils.get().getInt("app_theme_type", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
}
