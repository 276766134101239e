/*
 * Sends follow and unfollow toggles for users, firms and games to repositories in the background.
 * Each method launches a coroutine in viewModelScope on Dispatchers.IO, so the work is cancelled
 * when the ViewModel is cleared, and returns the Job without reporting any result.
 */
package com.sellavo.play.view.attention

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.RepositoryProvider

class AttentionViewModel : ViewModel() {

    fun onAttentionUserAction(id: Long, isAttention: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        RepositoryProvider.getInstance().getUserRepository().attentionUserAction(id, isAttention)
    }

    /**
     * Firms go through the network repository, while users and games go through the user
     * repository.
     */
    fun onAttentionFirmAction(id: Long, isAttention: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        RepositoryProvider.getInstance().getNetworkRepository().attentionFirmAction(id, isAttention)
    }

    fun onAttentionGameAction(id: Long, isAttention: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        RepositoryProvider.getInstance().getUserRepository().attentionGameAction(id, isAttention)
    }
}
