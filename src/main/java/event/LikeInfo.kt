package event

/**
 * Immutable holder; likeNum is kept as a String and never parsed here.
 */
class LikeInfo(
    val code: Int,
    val startTime: Long,
    val endTime: Long,
    val status: Int,
    val enabled: Boolean,
    val likeNum: String
)
