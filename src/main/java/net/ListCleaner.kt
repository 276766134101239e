package net

import app.common.ViewModelUtils
import com.sellavo.play.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Clears the per-user state a list shows when the login changes: after a logout at once, after a
 * login by asking the server for the new user's state of each game.
 */
object ListCleaner {

    /** Logout: drops the old user's marks from the list right away. */
    fun clear(list: List<Any?>?) {
        NetManager.syncUserStatus(list)
    }

    /**
     * Login: fetches the new user's state of the listed games, then runs the callback on the
     * main thread so the list can be redrawn.
     */
    fun clearWithCallback(scope: CoroutineScope, list: List<Any?>?, callback: () -> Unit) {
        scope.launch {
            ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(list)
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }
}
