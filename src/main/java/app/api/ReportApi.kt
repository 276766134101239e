package app.api

import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.feedback.Type

import qi.c_2
import qi.e_2
import qi.k_2
import qi.o_2

interface ReportApi {

    /**
     * 评论举报
     */
    @k_2(
        "domain:default"
    )
    /**
     * Comment reports carry five Int ids (pid, fid, cid, rid, fUid) plus type. content is the only
     * nullable field.
     */
    @e_2
    @o_2("/index.php?m=api&c=report&a=commentReport")
    suspend fun reportComment(
        @c_2("pid") pid: Int,
        @c_2("fid") fid: Int,
        @c_2("cid") cid: Int,
        @c_2("rid") rid: Int,
        @c_2("fUid") fUid: Int,
        @c_2("type") type: Int,
        @c_2("content") content: String?
    ): ApiResult<Any>

    /**
     * 游戏举报
     */
    @k_2(
        "domain:default"
    )
    /**
     * Game reports identify the game by a Long gid, the same type used for gid in the other
     * interfaces.
     */
    @e_2
    @o_2("/index.php?m=api&c=report&a=gameReport")
    suspend fun reportGame(
        @c_2("type") type: Int,
        @c_2("gid") gid: Long,
        @c_2("content") content: String?
    ): ApiResult<Any>

    /**
     * 用户举报
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=api&c=report&a=userReport")
    suspend fun reportUser(
        @c_2("type") type: Int,
        @c_2("fUid") fUid: Long,
        @c_2("content") content: String?
    ): ApiResult<Any>

    /**
     * 举报类型获取
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=api&c=report&a=reportType")
    suspend fun getReportTypes(
        @c_2("type") type: Int
    ): ApiResult<ListResult<Type>>

}
