/*
 * Holds a CommonRepository on a LifecycleViewModel and declares no members of its own.
 */
package com.sellavo.play.ui.accessrecord

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import app.repository.CommonRepository

class AccessRecordViewModel(private val repository: CommonRepository) : LifecycleViewModel() {
}
