package subscribe

import com.sellavo.play.model.entity.index.coming.GameInfoInterfaces
import net.NetManager

/**
 * Keeps the reservation state of the games in a reservation list in step with the login.
 */
object SubscribeAdapter {

    /**
     * After a logout: no game of the list is reserved, followed or bought any more. Rows that wrap
     * a game are updated through that game.
     */
    fun updateStatus(items: List<Any?>?) {
        val games = items?.map { if (it is GameInfoInterfaces) it.gameInfo else it }
        NetManager.syncUserStatus(games)
    }
}
