package event

/**
 * Same shape as LikeInfo, with caiNum in place of likeNum.
 */
class DetailStats(
    val code: Int,
    val startTime: Long,
    val endTime: Long,
    val status: Int,
    val enabled: Boolean,
    val caiNum: String
)
