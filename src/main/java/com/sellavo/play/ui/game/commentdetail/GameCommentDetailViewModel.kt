/*
 * Builds the detail page for one game comment as a single list of mixed items: the game, the top
 * comment, a sort/filter row, an empty-state marker, then the replies. reload and requestData both
 * go through request, which cancels any running load. It fetches game info and the comment detail
 * in parallel on IO, then assembles the items in that fixed order and either replaces or appends
 * the list. Game info, the top comment and the filter row are cached from the first fetch and
 * reused on later refreshes. Replies held in replyList are removed from fetched pages; this class
 * never adds to replyList, so entries arrive only through the list that getReplyList returns.
 */
package com.sellavo.play.ui.game.commentdetail

import app.action.ActionDispatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.ActionCallback
import callback.ResponseCallback
import com.sellavo.play.AppViewModel
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.model.entity.CommonGameInfo
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.GameCommentDetail
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.UserInfo
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.comment.CommentInfo
import com.sellavo.play.model.entity.comment.ReplyInfo
import com.sellavo.play.model.entity.comment.detail.ItemFilterBean
import com.sellavo.play.model.entity.comment.edit.CheckResult
import com.sellavo.play.ui.base.PageListViewModel
import com.hjq.toast.ToastUtils
import app.common.ResponseUtils
import app.common.ViewModelUtils
import app.event.DeleteCommentEvent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.repository.CommentRepository
import app.repository.GameRepository
import app.ui.items.LoadState

class GameCommentDetailViewModel(
    private val commentRepository: CommentRepository,
    private val gameRepository: GameRepository
) : PageListViewModel() {

    /**
     * Created on the first refresh with the sortOrder current at that moment; later refreshes only
     * update its reply count.
     */
    private var filterBean: ItemFilterBean? = null
    /**
     * Top comment kept from the first successful refresh; later refreshes show this cached object,
     * not the newly fetched one.
     */
    private var commentInfo: CommentInfo? = null

    private var checkResult: CheckResult? = null

    /**
     * Holds the one running load so that each new request can cancel it before starting.
     */
    private var loadJob: Job? = null

    /**
     * Sent with every detail request, so it should be set before reload; it stays 0 otherwise.
     */
    private var gameId: Long = 0

    private var commentId: Long = 0

    /**
     * Once non-null it is never fetched again; later loads only sync its download info.
     */
    private var gameInfo: GameInfo? = null

    /**
     * Posted true after each load that passes the refresh error check; nothing here resets it to
     * false.
     */
    val submitSuccess = MutableLiveData(false)

    private var commentInfoLive = MutableLiveData<CommentInfo>()

    private var pageSize = 20

    /**
     * Read on every detail request, so a change takes effect on the next load.
     */
    var sortOrder = "asc"

    private var replyList: MutableList<ReplyInfo> = mutableListOf()

    override fun isLoadMoreEnabled(): Boolean = false

    fun setGameId(gameId: Long) {
        this.gameId = gameId
    }

    fun setCommentId(commentId: Long) {
        this.commentId = commentId
    }

    private fun request(refresh: Boolean, pageKey: String, pageToken: String) {
        // Cancelling first keeps an older, slower response from adding its items after a newer
        // one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val list = mutableListOf<Any>()
            var resp: BaseResp<GameCommentDetail>? = null
            withContext(Dispatchers.IO) {
                // 用于获取游戏信息
                val gameInfoValue = async { getGameInfoById() }

                // 二级评论请求
                val commentDetailValue: Deferred<BaseResp<GameCommentDetail>> =
                    async { fetchGameCommentDetail(pageKey, pageToken) }

                // Game info is awaited first so the game header lands at the top of the list;
                // getGameInfoById fills the gameInfo field that collectGameInfo reads.
                gameInfoValue.await()
                collectGameInfo(refresh, list)

                resp = commentDetailValue.await()
                val detail = ResponseUtils.getResult(resp!!)
                if (detail != null) {
                    // The comment is flagged as a mini-game comment only when game info exists and
                    // that info is marked as a mini game.
                    val info: CommonGameInfo? = getGameInfo()
                    collectCommentInfo(refresh, detail.commentInfo.setMiniGame(info != null && info.isMiniGame), list)
                    collectFilterBean(refresh, detail, list)
                    collectEmpty(refresh, list)
                    collectReplies(detail.list, list)
                    // These values become the page key and token for the next requestData call.
                    setLastIdAndCursor(detail.lastId, detail.cursor)
                    // isHasNext is stored here and read back by isLoading below to decide whether
                    // to end load-more.
                    setLoading(detail.isHasNext)
                }
            }
            // A failed refresh keeps the current items and shows the error view only when nothing
            // is displayed; a failed non-refresh load falls through with an empty list.
            if (refresh && (resp!!.error != null || resp!!.result == null)) {
                if (ListUtils.isEmpty(items.list))
                    showError()
                return@launch
            }
            // 删除list中的重复数据
            if(!ListUtils.isEmpty(replyList)) {
                val deleteCommentList = mutableListOf<Any>()
                val deleteList = mutableListOf<ReplyInfo>()
                list.forEach { listInfo ->
                    if (listInfo is ReplyInfo) {
                        replyList.forEach { info ->
                            if (listInfo.id == info.id) {
                                deleteCommentList.add(listInfo)
                                deleteList.add(info)
                            }
                        }
                    }
                }
                if (!ListUtils.isEmpty(deleteCommentList)) {
                    list.removeAll(deleteCommentList)
                }
                if (!ListUtils.isEmpty(deleteList)) {
                    replyList.removeAll(deleteList)
                }
            }

            // A refresh replaces all items, while a later page is appended after the existing
            // ones.
            if (refresh) {
                setItems(list)
                finishRefresh()
            } else {
                addItems(list)
                loadMoreFinish()
            }
            if (!isLoading()) {
                loadMoreEnd()
            }
            submitSuccess.postValue(true)
        }
    }

    private suspend fun getGameInfoById():GameInfo?{
        if (gameInfo != null) {
            val viewModel = ViewModelUtils.get(AppViewModel::class.java)
            viewModel.syncDownloadInfo(gameInfo)
            return gameInfo
        } else {
            val api = gameRepository.getGameCommentDetailGameInfo(gameId)
            gameInfo = ResponseUtils.getResult(api)
            // The offline toast appears only when the request itself succeeded but returned no
            // game, not on a network error.
            if (api.error == null && gameInfo == null) {
                ToastUtils.show(R.string.game_offline)
            }
            return gameInfo
        }
    }

    private suspend fun fetchGameCommentDetail(pageKey: String, pageToken: String): BaseResp<GameCommentDetail> {
        return commentRepository.getGameCommentDetail(
            gameId,
            commentId,
            pageKey,
            pageToken,
            sortOrder,
            pageSize
        )
    }

    /**
     * Adds the top comment only on refresh and posts it to commentInfoLive each time, so observers
     * see it again after every reload.
     */
    private fun collectCommentInfo(refresh: Boolean, gdInfo: CommentInfo?, list: MutableList<Any>) {
        if (refresh) {
            if (commentInfo == null)
                commentInfo = gdInfo
            commentInfo?.let { list.add(it) }
            commentInfoLive.postValue(commentInfo!!)
        }
    }

    /**
     * The filter row's count comes from the freshly fetched comment's replyNum, even when the
     * cached comment is shown.
     */
    private fun collectFilterBean(refresh: Boolean, gdInfo: GameCommentDetail, list: MutableList<Any>) {
        if (refresh) {
            if (filterBean == null)
                filterBean = ItemFilterBean(sortOrder)
            gdInfo.commentInfo?.let {
                filterBean!!.setNum(it.replyNum)
            }
            list.add(filterBean!!)
        }
    }

    private fun collectGameInfo(refresh: Boolean, list: MutableList<Any>) {
        if (refresh)
            gameInfo?.let { list.add(it) }
    }

    private fun collectReplies(replies: List<ReplyInfo>?, list: MutableList<Any>) {
        if (!ListUtils.isEmpty(replies)) {
            list.addAll(replies!!)
        }
    }

    /**
     * The empty marker is added on every refresh, right after the filter row, whatever the reply
     * count.
     */
    private fun collectEmpty(refresh: Boolean, list: MutableList<Any>) {
        if (refresh) {
            list.add(Empty())
        }
    }

    /**
     * Offline, the error view is shown only for an empty list, but the toast and the ERROR state
     * are always posted; online, paging restarts from page 1 with both keys set to "0".
     */
    fun reload() {
        loadState.postValue(LoadState.REFRESHING)
        if (NetUtils.isConnected()) {
            page = 1
            request(true, "0", "0")
        } else {
            if (isListEmpty())
                showError()
            ToastUtils.show(R.string.network_exception)
            loadState.postValue(LoadState.ERROR)
        }
    }

    /**
     * The response is not read, so callers get no result and the list is not changed here.
     */
    fun deleteGameReply(gameId: Long, replyId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            commentRepository.deleteGameReply(gameId, replyId)
        }
    }

    /**
     * A CommentInfo target is a reply to the top comment with reId 0; a ReplyInfo target takes cid
     * from its commentId and reId from its own id; any other type fails the cast.
     */
    fun publishReply(replyObject: Any, inputContent: String, check: Int, action: ResponseCallback<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            var pid: Int
            var fid: Long
            var cid: Long
            var reId: Long = 0
            var toUserInfo: UserInfo
            if (replyObject is CommentInfo) {
                toUserInfo = replyObject.userInfo
                pid = replyObject.pid
                fid = replyObject.fid
                cid = replyObject.id
            } else {
                val replyInfo: ReplyInfo = replyObject as ReplyInfo
                toUserInfo = replyInfo.userInfo
                pid = replyInfo.pid
                fid = replyInfo.fid
                cid = replyInfo.commentId
                reId = replyInfo.id
            }

            val resp: BaseResp<ReplyInfo> = commentRepository.publishReply(pid, fid, cid, reId, inputContent, check)
            // For code 14004 a dialog offers the rules link, going back to edit, or continuing,
            // which resends the same reply with check set to 1; action is called only on this
            // path.
            if (resp.code == 14004) {
                withContext(Dispatchers.Main) {
                    val dialog = SimpleDialog()
                    dialog.setContent(resp.msg)
                    dialog.setShowLinkIcon(true)
                    dialog.setLinkButton(R.string.comment_editor_rule) {
                        getCheckResult()?.let { result -> ActionDispatcher.openAction(result.actionBean) }
                    }
                    dialog.setLeftButton(R.string.comment_edit_back_update, null)
                    dialog.setRightButton(R.string.comment_edit_continue) { publishReply(replyObject, inputContent, 1, action) }
                    dialog.show()
                    action.call(resp.code)
                }
            } else {
                // Other codes only show the server message; on success the new reply gets the
                // replied-to user and is posted as a DeleteCommentEvent.
                ToastUtils.show(resp.msg)
                val result = ResponseUtils.getResult(resp)
                result?.let {
                    it.toUserInfo = toUserInfo
                    EventBus.getDefault().post(DeleteCommentEvent(4, fid, cid, reId, it))
                }
            }
        }
    }

    /**
     * Uses the lastId and cursor stored by the previous successful load.
     */
    override fun requestData(refresh: Boolean) {
        request(refresh, lastId, cursor)
    }

    fun getCommentInfoLive(): MutableLiveData<CommentInfo> {
        return commentInfoLive
    }

    fun getCheckResult(): CheckResult? {
        return checkResult
    }

    fun getGameInfo(): GameInfo? {
        return gameInfo
    }

    fun setCheckResult(checkResult: CheckResult?) {
        this.checkResult = checkResult
    }

    fun getReplyList(): MutableList<ReplyInfo> {
        return replyList
    }

    /**
     * Loads the nested replies on IO, stores them on replyInfo itself, then calls action0 back on
     * the main scope.
     */
    fun getSecondaryReplyList(replyInfo: ReplyInfo, action0: ActionCallback)
    {
        viewModelScope.launch {
            val resp: BaseResp<ListResult<ReplyInfo>> = withContext(Dispatchers.IO) {
                commentRepository.getSecondaryReplyList(replyInfo)
            }
            replyInfo.replyList = ResponseUtils.getList(resp)
            action0.call()
        }
    }

}
