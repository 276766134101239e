/*
 * Wraps the comment-related calls of AppApi: comment lists and detail, pre-publish checks, like
 * and oppose votes, deletes, replies, the user's dynamic feed, "my comments", and publishing or
 * editing a comment. Most methods suspend and pass the request lambda to execute, which gives a
 * BaseResp; commentCheck and editComment instead return a Flow built by requestFlow. Vote methods
 * hand their result to a ResponseCallback rather than returning it. Deletes, and detail responses
 * saying a comment is gone, post a DeleteCommentEvent on the default EventBus so listeners can
 * drop that item.
 */
package app.repository

import app.api.AppApi
import callback.ResponseCallback
import app.common.AppPackageUtils
import app.common.ResponseUtils
import app.common.ViewModelUtils
import app.event.DeleteCommentEvent
import app.language.LanguageHelper
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.AppViewModel
import com.sellavo.play.AppConfig
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.PhoneUtils
import com.sellavo.play.model.entity.GameCommentDetail
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.comment.CommentInfo
import com.sellavo.play.model.entity.comment.GameCommentListBean
import com.sellavo.play.model.entity.comment.MyComment
import com.sellavo.play.model.entity.comment.ReplyInfo
import com.sellavo.play.model.entity.comment.edit.CheckResult
import com.sellavo.play.model.entity.home.user.HomeDynamicPageInfo
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.Flow

/**
 * Holds only the injected service, so methods share no state and may be called in any order.
 */
class CommentRepository(val service: AppApi) : BaseRepository() {
    /**
     * 拉取更多的评论列表
     * @param gameId        游戏ID
     * @param sortBy        排序方式
     * @param filterBy      过滤条件
     * @param from          起始位置，首次0
     * @param filter        标签筛选
     * @param pageSize      每页评论数
     * @param cursor        分页游标 第一页 cursor=null
     */
    suspend fun getGameCommentList(
        gameId: Long,
        sortBy: String,
        filterBy: String,
        from: Int,
        filter: String,
        pageSize: Int,
        cursor: String?
    ): BaseResp<GameCommentListBean> {
        // The caller controls paging here: from 0 with a null cursor asks for the first page, and
        // pageSize is passed through unchanged.
        return execute({
            service.getCommentList(
                1,
                gameId,
                sortBy,
                filterBy,
                from,
                filter,
                pageSize,
                cursor,
                AppPackageUtils.getPhoneModel(),
                PhoneUtils.getOSVersionName()
            )
        })
    }

    /**
     * 游戏详情评论区第一页，直接请求接口
     */
    suspend fun fetchGameDetailCommentFirstPage(gameId: Long): ApiResult<GameCommentListBean> {
        // Skips execute and returns the service's ApiResult as is, so the caller handles error
        // codes itself. Arguments are fixed: sort "0", filter "0", offset 0, tag "default", 3
        // comments, null cursor.
        return service.getCommentList(
            1,
            gameId,
            "0",
            "0",
            0,
            "default",
            3,
            null,
            AppPackageUtils.getPhoneModel(),
            PhoneUtils.getOSVersionName()
        )
    }

    /**
     * 游戏详情评论区，游戏详情第一页
     */
    suspend fun getGameDetailCommentFirstPageList(gameId: Long): GameCommentListBean? {
        // Sends the same fixed three-comment first-page request as
        // fetchGameDetailCommentFirstPage, but wrapped by execute.
        val baseResp = execute({
            service.getCommentList(
                1,
                gameId,
                "0",
                "0",
                0,
                "default",
                3,
                null,
                AppPackageUtils.getPhoneModel(),
                PhoneUtils.getOSVersionName()
            )
        })
        // Returns only the unwrapped data; callers get null when ResponseUtils.getData yields none
        // and cannot see the response code.
        return ResponseUtils.getData(baseResp)
    }

    /**
     * 获取评论二级回复列表
     */
    suspend fun getSecondaryReplyList(item: ReplyInfo): BaseResp<ListResult<ReplyInfo>> {
        return execute({
            // Asks for up to 999 replies in ascending order in one request, so this call does no
            // paging of its own.
            service.getReplyList(item.pid, item.fid, item.commentId, item.id, "asc", 999)
        })
    }

    /**
     * 发表评论前检查限制
     */
    fun commentCheck(gameId: Long, userType: Long): Flow<ApiResult<CheckResult>> {
        // The OS version is passed before the phone model here, the reverse of the order used by
        // the list and detail requests.
        return requestFlow {
            service.checkBeforeComment(
                1,
                gameId,
                userType,
                PhoneUtils.getOSVersionName(),
                AppPackageUtils.getPhoneModel()
            )
        }
    }

    /**
     * 回复前检查
     */
    suspend fun replyBeforeCheck(
        userType: Int,
        gameId: Long,
        objectId: Long,
        status: Long
    ): BaseResp<CheckResult> {
        return execute({
            service.checkBeforeReply(
                userType,
                gameId,
                objectId,
                status
            )
        }, false)
    }

    /**
     * 评论赞同或取消赞同
     */
    suspend fun likeGameCommentAction(
        gameId: Long,
        commentId: Long,
        isCancel: Boolean,
        callback: ResponseCallback<BaseResp<CheckResult>>
    ) {
        // isCancel true sends "cancelGood" and false sends "doGood"; the server gets the action
        // name, not a flag.
        val action = if (isCancel) "cancelGood" else "doGood"
        val baseResp = execute({
            service.checkCommentForEdit(
                action,
                1,
                gameId,
                commentId,
            )
        }, false)
        // The callback gets every response from execute, failure codes included, so it must check
        // the code itself.
        callback.call(baseResp)
    }

    /**
     * 获取游戏评论，带有回复列表
     */
    suspend fun getGameCommentDetail(
        gameId: Long,
        commentId: Long,
        sortBy: String,
        filterBy: String,
        filter: String,
        pageNo: Int
    ): BaseResp<GameCommentDetail> {
        val baseResp = execute({
            service.getCommentDetail(
                1,
                gameId,
                commentId,
                sortBy,
                filterBy,
                filter,
                pageNo,
                AppPackageUtils.getPhoneModel(),
                PhoneUtils.getOSVersionName()
            )
        }, true, false)

        //12004 评论不存在或被删除，12006 游戏或评论已被删除
        if (baseResp.code == 12004 || baseResp.code == 12006) {
            // Type 1 is the same event type deleteGameComment posts, so listeners treat a missing
            // comment the same way as one the user deleted.
            EventBus.getDefault().post(DeleteCommentEvent(1, gameId, commentId))
        }

        return baseResp
    }

    /**
     * 更新评论踩的状态
     */
    suspend fun caiGameCommentAction(
        gameId: Long,
        commentId: Long,
        isCancel: Boolean,
        callback: ResponseCallback<BaseResp<CheckResult>>
    ) {
        // Same mapping as the like action: isCancel true gives "cancelOppose" and false gives
        // "doOppose".
        val action = if (isCancel) "cancelOppose" else "doOppose"
        val baseResp = execute({
            service.checkCommentStatus(
                action,
                1,
                gameId,
                commentId
            )
        }, false)
        callback.call(baseResp)
    }

    /**
     *  游戏评论回复赞同
     */
    suspend fun likeGameReplyAction(
        gameId: Long,
        commentId: Long,
        isCancel: Boolean,
        callback: ResponseCallback<BaseResp<CheckResult>>
    ) {
        val action = if (isCancel) "cancelGood" else "doGood"
        val baseResp =
            execute({ service.checkReply(action, 1, gameId, commentId) }, false)
        callback.call(baseResp)
    }

    /**
     * 删除游戏评论，13008 也会被判断为删除成功
     */
    suspend fun deleteGameComment(gameId: Long, commentid: Long) {
        // The delete request takes only the comment id; gameId is used only in the event below.
        val baseResp = execute({ service.deleteComment(1, commentid) })
        // The server message is shown for every outcome, success or failure.
        ToastUtils.show(baseResp.msg)
        when (baseResp.code) {
            // Only codes 10000 and 13008 post the event; any other code leaves listeners unaware,
            // and the toast is the only feedback.
            10000, 13008 -> {//通知评论已删除
                EventBus.getDefault().post(DeleteCommentEvent(1, gameId, commentid))
            }
        }
    }

    /**
     * 删除评论回复
     */
    suspend fun deleteGameReply(gameId: Long, replyId: Long) {
        val baseResp = execute({ service.deleteReply(1, replyId) })
        ToastUtils.show(baseResp.msg)
        when (baseResp.code) {
            10000, 12007 -> {//12007 也会被判断为删除成功
                // Event type 5 marks a reply, which sets it apart from the type 1 posted for
                // comments.
                EventBus.getDefault().post(DeleteCommentEvent(5, gameId, replyId))
            }
        }
    }

    /**
     * 发表回复
     */
    suspend fun publishReply(
        userType: Int,
        gameId: Long,
        commentId: Long,
        replyId: Long,
        content: String,
        number: Int
    ): BaseResp<ReplyInfo> {
        // The network flag is 1 on Wi-Fi and 2 otherwise. The locale is the app's selected locale,
        // whereas editComment sends the system locale.
        return execute({
            service.addReply(
                userType,
                gameId,
                commentId,
                replyId,
                content,
                number,
                AppConfig.session,
                if (NetUtils.isWifi()) 1 else 2,
                LanguageHelper.getInstance().getSelectedLocale().toString(),
                1,
                AppPackageUtils.getPhoneModel(),
                PhoneUtils.getOSVersionName()
            )
        }, false)
    }

    /**
     * 获取动态列表
     */
    suspend fun getDynamicHomeList(
        dType: Int,
        page: String,
        offset: Int,
        userId: Long
    ): BaseResp<HomeDynamicPageInfo> {
        // dType 0, 1 and 2 pick the home, comment and reply lists. Any other value leaves method
        // empty, and the request is still sent with it.
        var method = ""
        when (dType) {
            2 -> {
                method = "getDynamicReplyList"//动态回复列表
            }
            1 -> {
                method = "getDynamicCommentList"//动态评论列表
            }
            0 -> {
                method = "getDynamicHomeList"//动态首页列表
            }
        }
        return execute({ service.getUserDynamicPage(method, page, offset, userId) })
    }

    /**
     * 我的评论列表
     */
    suspend fun getMyCommentList(page: String): BaseResp<PageInfo<MyComment>> {
        val baseResp = execute({
            // The page size is fixed at 10; only the page argument is up to the caller.
            service.getMyCommentList(page, 10)
        })

        val list = ResponseUtils.getData(baseResp)
        // Download status is dispatched only when the data is present and its list is not empty.
        // Either way the original response is returned.
        if (list != null) {
            if (!ListUtils.isEmpty(list.list)) {
                val viewModel = ViewModelUtils.get(AppViewModel::class.java)
                viewModel.dispatchDownloadStatus(list.list)
            }
        }
        return baseResp
    }

    /**
     * 发表或编辑评论
     */
    fun editComment(
        isEdit: Boolean,
        gameId: Long,
        objectId: Long,
        userType: Int,
        content: String,
        score: Float,
        number: Int,
        closed: Int
    ): Flow<ApiResult<CommentInfo>> {
        // These values are read once, when editComment is called, so a network or locale change
        // before the flow runs is not reflected.
        val net = if (NetUtils.isWifi()) 1 else 2
        val cdn = AppConfig.session
        val locale = LanguageHelper.getInstance().systemLocale.toString()
        val osVersionCode = PhoneUtils.getOSVersionName()
        val phoneModel = AppPackageUtils.getPhoneModel()
        // Logs the number argument, which the string describes as the game-time display flag.
        logger.y("2是否展示游戏时长：$number")
        // Editing sends objectId to editComment, while adding calls addComment without it, so
        // objectId is ignored for a new comment.
        return if (isEdit) {
            requestFlow {
                service.editComment(
                    1,
                    gameId,
                    objectId,
                    userType,
                    content,
                    score,
                    number,
                    net,
                    closed,
                    cdn,
                    locale,
                    osVersionCode,
                    phoneModel
                )
            }
        } else {
            requestFlow {
                service.addComment(
                    1,
                    gameId,
                    userType,
                    content,
                    score,
                    number,
                    net,
                    closed,
                    cdn,
                    locale,
                    osVersionCode,
                    phoneModel
                )
            }
        }
    }

}
