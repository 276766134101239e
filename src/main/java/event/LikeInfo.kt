package event

/**
 * Immutable holder; likeNum is kept as a String and never parsed here.
 */
class LikeInfo(
    val code: Int,
    val startTime: Long,
    val endTime: Long,
    val status: Int,
    val isEnabled: Boolean,
    val likeNum: String
) {
    // The comment screens read the same fields under their own names: code is the source,
    // startTime the game id, endTime the liked target and status the target type.
    val source: Int get() = code
    val gameId: Long get() = startTime
    val targetId: Long get() = endTime
    val targetType: Int get() = status
    val isLike: Boolean get() = isEnabled
}
