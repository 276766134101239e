/*
 * A view model with no members of its own beyond what LifecycleViewModel already supplies.
 */
package com.sellavo.play.ui.index

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel

class IndexViewModel : LifecycleViewModel()
