package refresh

import app.common.ViewModelUtils
import com.sellavo.play.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.NetManager

/**
 * Brings the games an adapter shows up to date with the login, like ListCleaner does for the
 * lists of a view model.
 */
object AdapterDataRefresher {

    /** Logout: the marks of the user who left are cleared at once. */
    fun refresh(data: List<Any?>?) {
        NetManager.syncUserStatus(data)
    }

    /**
     * Login: the new user's state of each game is fetched, then the callback runs on the main
     * thread.
     */
    fun refreshAsync(scope: CoroutineScope, data: List<Any?>?, callback: () -> Unit) {
        scope.launch {
            ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(data)
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }
}
