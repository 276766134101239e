package app.history

import com.sellavo.play.model.entity.GameInfo

class GameRecord(
    val id: Long,

    val icon: String,

    val title: String,

    val server: String,

    val packageName: String,

    var count: Int,

    var time: Long,

    val extra: String?,

    var status: Int,

    val position: Int
)
    : KeyedRecord() {


    /**
     * Starts null; when unset, RecentGameAdapter opens the game by id instead.
     */
    var gameInfo: GameInfo? = null

    /**
     * The game id, under the name the play-record code uses.
     */
    val packageId: Long
        get() = id

    /**
     * 1 when the user removed the game from the list, the same flag as [status].
     */
    val valid: Int
        get() = status
}
