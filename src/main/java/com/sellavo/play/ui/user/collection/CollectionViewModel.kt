package com.sellavo.play.ui.user.collection

import androidx.lifecycle.MutableLiveData
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import app.repository.UserRepository

/**
 * Holds screen state, all starting cleared: not loading, not empty, not refreshing, nothing
 * selected, not editing.
 */
class CollectionViewModel(private val repository: UserRepository) : LifecycleViewModel() {

    private val isLoading = MutableLiveData(false)

    private val isEmpty = MutableLiveData(false)

    private val isRefreshing = MutableLiveData(false)

    private val selectedCount = MutableLiveData(0)

    private val isEditing = MutableLiveData(false)
}
