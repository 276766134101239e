/*
 * Declares an empty view model that adds nothing to LifecycleViewModel.
 */
package com.sellavo.play.ui.message.interaction

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel

class InteractionViewModel : LifecycleViewModel() {
}
