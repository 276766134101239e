/*
 * A base view model that also observes lifecycles and, when it is cleared, cancels its coroutine
 * scope.
 */
package com.sellavo.play.ui.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel

open class BaseViewModel: ViewModel(), DefaultLifecycleObserver {

    override fun onCleared() {
        super.onCleared()
        // Cancels any coroutines still running in viewModelScope.
        viewModelScope.cancel()
    }
}
