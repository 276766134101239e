/*
 * Empty view model for the download settings screen; it adds nothing to LifecycleViewModel.
 */
package com.sellavo.play.ui.settings.download

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel

class SettingsDownloadViewModel : LifecycleViewModel() {
}
