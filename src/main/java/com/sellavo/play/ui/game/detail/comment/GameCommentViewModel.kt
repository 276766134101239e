/*
 * Loads a game's comments and builds the rows of the comment list in an IO coroutine, then
 * publishes them through the paging base class. Callers first set the game id, sort, tag, language
 * and mini-game flag, because every request reads these fields. On a refresh the rows are star
 * info, the user's own comment, a filter row, an empty placeholder and then the comments. Later
 * pages add only comments. The filter row is built once and kept, so the defaults chosen from the
 * first response stay in place across refreshes.
 */
package com.sellavo.play.ui.game.detail.comment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.TagOption
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.comment.CommentInfo
import com.sellavo.play.model.entity.comment.GameCommentListBean
import com.sellavo.play.model.entity.gamedetail.comment.ItemFilterInfo
import com.sellavo.play.model.entity.gamedetail.comment.MyCommentInfo
import com.sellavo.play.model.entity.login.LanguageType
import com.sellavo.play.ui.base.PageListViewModel
import com.hjq.toast.ToastUtils
import event.CommentScoreEvent
import app.history.AppInfo
import app.ui.items.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.repository.CommentRepository
import app.repository.DatabaseRepository

class GameCommentViewModel(
    private val commentRepository: CommentRepository,
    private val databaseRepository: DatabaseRepository
) : PageListViewModel() {
    /**
     * Only the latest request is kept; cancelling the previous job keeps a slow, older response
     * from overwriting a newer list.
     */
    private var requestJob: Job? = null

    private var gameId: Long = 0L
    private var miniGame: Boolean = false

    private var filterInfo: ItemFilterInfo? = null
    private var selectedTag: TagOption? = null
    private var selectedLanguage: LanguageType? = null
    /**
     * Passed unchanged to the repository as the sort order.
     */
    private var sort: String = "default"

    val refreshingLiveData = MutableLiveData(false)
    // 为true时，列表加载完成后回到顶部
    var shouldScrollTop: Boolean = false

    private var commentDraft: AppInfo? = null

    fun setCommentDraft(commentDraft: AppInfo?) {
        this.commentDraft = commentDraft
    }

    fun setGameId(gameId: Long) {
        this.gameId = gameId
    }

    fun setMiniGame(isMiniGame: Boolean) {
        miniGame = isMiniGame
    }

    fun setSort(sort: String) {
        this.sort = sort
    }

    fun setSelectedTag(tag: TagOption?) {
        selectedTag = tag
    }

    fun setSelectedLanguage(language: LanguageType?) {
        selectedLanguage = language
    }

    /**
     * A refresh starts again from page 1 with "0" for both page keys. When offline, the error view
     * appears only if nothing is listed yet, and a toast and the ERROR state are always posted.
     */
    override fun refresh() {
        loadState.postValue(LoadState.REFRESHING)
        if (NetUtils.isConnected()) {
            setPage(1)
            requestData(true, "0", "0")
        } else {
            if (isListEmpty) showError()
            ToastUtils.show(R.string.network_exception)
            loadState.postValue(LoadState.ERROR)
        }
    }

    override fun isLoadMoreEnabled(): Boolean = false

    /**
     * Continues from the lastId and cursor stored by setPageKeys from the previous response.
     */
    override fun requestData(isRefresh: Boolean) {
        val lastId: String = this.lastId
        val cursor: String = this.cursor
        requestData(isRefresh, lastId, cursor)
    }

    private fun requestData(
        isRefresh: Boolean,
        lastId: String,
        cursor: String,
    ) {
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            val list: MutableList<Any> = mutableListOf()
            val resp = withContext(Dispatchers.IO) {
                // The draft is fetched before the list so that addStarInfo can attach it to the
                // star-info row.
                val commentDraft = fetchCommentDraft()
                setCommentDraft(commentDraft)

                val resp = fetchCommentList(lastId, cursor)

                // The call order sets the row order. For example, a refresh with star info, no own
                // comment and three comments gives [starInfo, filterInfo, Empty, c1, c2, c3].
                resp.result?.let { result ->
                    addStarInfo(isRefresh, result, list)
                    addMyComment(isRefresh, result, list)
                    addFilterInfo(isRefresh, result, list)
                    addEmptyPlaceholder(isRefresh, list)
                    addComments(result.list, list)

                    // The next page keys and has-next flag are stored only when the response has a
                    // result.
                    setPageKeys(result.lastId, result.cursor)
                    setLoading(result.isHasNext)
                }
                resp
            }

            // When a refresh fails, the items already shown stay in place, and the error view
            // appears only if the list is empty.
            if (isRefresh && (resp.error != null || resp.result == null)) {
                if (ListUtils.isEmpty(items.list)) {
                    showError()
                }
                loadState.postValue(LoadState.ERROR)
                return@launch
            }

            if (isRefresh) {
                setItems(list)
                finishRefresh()
            } else {
                addItems(list)
                loadMoreFinish()
            }
            // setLoading was given the response's isHasNext above; when isLoading is false, the
            // list is marked as having no more pages.
            if (!isLoading) {
                loadMoreEnd()
            }

            // The flag is not cleared here, so it keeps scrolling to the top after each later load
            // until the caller resets it.
            if (shouldScrollTop) {
                requestScrollToTop()
            }
        }
    }

    // 草稿保存在数据库中
    private suspend fun fetchCommentDraft(): AppInfo? {
        // Looks up the draft by gameId; it may be null, and then the star-info row carries no
        // draft.
        return databaseRepository.getCommentDraft(gameId, 0)
    }


    private suspend fun fetchCommentList(lastId: String, cursor: String): BaseResp<GameCommentListBean> {
        // With no tag selected, the tag id sent is 0; with no language selected, the language id
        // is null. At most PAGE_SIZE comments are requested.
        return commentRepository.getGameCommentList(
            gameId,
            lastId,
            cursor,
            selectedTag?.id?.toInt() ?: 0,
            sort,
            PAGE_SIZE,
            selectedLanguage?.id
        )
    }

    private fun addStarInfo(
        isRefresh: Boolean,
        result: GameCommentListBean,
        data: MutableList<Any>
    ) {
        // Star info is added only on refresh. It also updates the count in the cached filterInfo,
        // so the reused filter row shows the new total. The posted CommentScoreEvent carries the
        // game id, count and score to EventBus subscribers.
        if (isRefresh && result.starInfo != null) {
            result.starInfo.formatCommentCount = result.formatCommentCount
            result.starInfo.commentDraft = commentDraft
            filterInfo?.commentNum = result.formatCommentCount
            data.add(result.starInfo)
            EventBus.getDefault().post(
                CommentScoreEvent(
                    gameId,
                    result.formatCommentCount,
                    result.starInfo.score
                )
            )
        }
    }

    private fun addMyComment(
        isRefresh: Boolean,
        result: GameCommentListBean,
        data: MutableList<Any>
    ) {
        if (isRefresh && result.myCommentInfo != null) {
            // setMiniGame's return value is wrapped directly, so the own-comment row carries the
            // current mini-game flag.
            data.add(MyCommentInfo(result.myCommentInfo.setMiniGame(miniGame)))
        }
    }

    private fun addFilterInfo(
        isRefresh: Boolean,
        result: GameCommentListBean,
        data: MutableList<Any>
    ) {
        if (isRefresh) {
            // Defaults are chosen only on the first successful refresh. The first language with an
            // empty id is marked selected, and the tag with id 0 is marked selected and becomes
            // selectedTag. Later responses' tag and language lists are not used for this row.
            if (filterInfo == null) {
                if (!ListUtils.isEmpty(result.langList)) {
                    result.langList
                        ?.firstOrNull { it != null && TextUtils.isEmpty(it.id) }
                        ?.apply { setSelected(true) }
                }
                if (!ListUtils.isEmpty(result.tagList)) {
                    val tmpTag = result.tagList.firstOrNull { it != null && it.id == 0L }
                    if (tmpTag != null) {
                        tmpTag.setSlected(true)
                        selectedTag = tmpTag
                    }
                }
                filterInfo = ItemFilterInfo(
                    result.formatCommentCount,
                    result.tagList,
                    result.langList
                )
            }
            // filterInfo is non-null here, because it was either set by an earlier refresh or
            // assigned just above.
            data.add(filterInfo!!)
        }
    }

    private fun addEmptyPlaceholder(isRefresh: Boolean, data: MutableList<Any>) {
        if (isRefresh) {
            // A placeholder row is added on every refresh, between the filter row and the
            // comments.
            data.add(Empty())
        }
    }

    private fun addComments(comments: List<CommentInfo>?, data: MutableList<Any>) {
        // Null or empty input adds nothing; otherwise each comment gets the mini-game flag before
        // it is appended.
        if (ListUtils.isEmpty(comments) || comments == null) return
        for (temp in comments) {
            temp.setMiniGame(miniGame)
        }
        data.addAll(comments)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
