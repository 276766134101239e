package event

/**
 * Same shape as LikeInfo, with caiNum in place of likeNum.
 */
class DetailStats(
    val code: Int,
    val startTime: Long,
    val endTime: Long,
    val status: Int,
    val isEnabled: Boolean,
    val caiNum: String
) {
    // Named as the comment detail screen reads them, as in LikeInfo.
    val source: Int get() = code
    val gameId: Long get() = startTime
    val targetId: Long get() = endTime
    val isCai: Boolean get() = isEnabled
}
