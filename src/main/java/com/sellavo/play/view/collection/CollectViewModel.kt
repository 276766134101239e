/*
 * Toggles favorites for actions and games in the background. Each method chooses add or cancel
 * from the caller's current state, launches in viewModelScope on Dispatchers.IO, and returns the
 * Job without reporting success.
 */
package com.sellavo.play.view.collection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.RepositoryProvider

class CollectViewModel : ViewModel() {

    // Already collected: remove from favorites; otherwise add.
    fun onCollectActionAction(id: Long, isCollected: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        RepositoryProvider.getInstance().getUserRepository().let {
            // The cancel call takes a list of ids, so the single id is wrapped in a one-element
            // list.
            if (isCollected) it.cancelFavoriteAction(mutableListOf(id)) else it.addFavoriteAction(id)
        }
    }

    fun onCollectGameAction(id: Long, isCollected: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        RepositoryProvider.getInstance().getUserRepository().let {
            // The game path does the same with a read-only list instead of a mutable one.
            if (isCollected) it.cancelFavoriteGame(listOf(id)) else it.addFavoriteGame(id)
        }
    }
}
