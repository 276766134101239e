/*
 * Shows one game comment with its replies under the route /app/game/commentdetail, and lets the
 * user reply, sort, like, report or delete. The companion checks the ids, navigates and logs the
 * calling page. Intent extras fill gameId, commentId, isScrollToReply and bigDataInfo, and
 * onCreate passes the ids to the view model before wiring listeners, row holders and LiveData
 * observers. The view model's items list is shared with the adapter, so click handlers and
 * EventBus handlers edit rows in place and then notify by position or refresh the whole adapter. A
 * reply input opens only after CommentChecker.replyBeforeCheck succeeds, and while it is showing,
 * back and finish close the input instead of leaving the screen.
 */
package com.sellavo.play.ui.game.commentdetail

import replymessage.ReplyMessageFragment
import app.common.AnalyticsTracker
import app.common.Analytics
import app.common.ButtonStyler
import app.common.RecyclerViewUtils
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ActivityCollector
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.KeyBoardUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.NumUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ActivityGamedetailCommentdetailBinding
import com.sellavo.play.databinding.ToolbarGameCommentdetailBinding
import com.sellavo.play.dialog.MenuDialog
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.comment.BaseReplyInfo
import com.sellavo.play.model.entity.comment.CommentInfo
import com.sellavo.play.model.entity.comment.ReplyInfo
import com.sellavo.play.model.entity.comment.detail.ItemFilterBean
import com.sellavo.play.ui.game.detail.info.GameInfoFragment
import com.sellavo.play.ui.home.dynamic.DynamicPageFragment
import com.sellavo.play.ui.login.LoginActivity
import com.sellavo.play.ui.user.comment.MyCommentActivity
import com.sellavo.play.view.TranslateView
import com.sellavo.play.ui.game.detail.comment.GameCommentFragment
import com.sellavo.play.ui.game.detail.comment.CommentFragment
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.decoration.SimpleFlexibleDecoration
import gamestate.GameStateUpdater
import app.event.DeleteCommentEvent
import app.event.ActivityCloseEvent
import event.DetailStats
import event.LikeInfo
import app.event.RelationChangedEvent
import user.UserManager
import likemessage.LikeMessageFragment
import org.greenrobot.eventbus.ThreadMode
import app.navigation.Navigator

@Route(path = "/app/game/commentdetail", name = "評價詳情")
class GameCommentDetailActivity :
    GameCommentDetailBaseActivity<GameCommentDetailViewModel, ActivityGamedetailCommentdetailBinding, ToolbarGameCommentdetailBinding>() {

    /**
     * 遊戲 ID
     */
    @JvmField
    @Autowired(desc = "游戏id", name = "gameId")
    var gameId = 0L

    companion object {
        fun launch(gameId: Long, commentId: Long) {
            launchWithTracking(null, gameId, commentId, false, null)
        }

        fun launch(context: Context, gameId: Long, commentId: Long) {
            launchWithTracking(context, gameId, commentId, false, null)
        }

        /**
         * Every launch and start overload ends here. Ids of zero or below return silently, with no
         * navigation and no analytics. Otherwise the screen opens and commentdetail_x is logged
         * with a label chosen by comparing the caller's page name to known screen class names, or
         * with an empty label for any other caller.
         */
        fun launchWithTracking(
            context: Context?,
            gameId: Long,
            commentId: Long,
            isScrollToReply: Boolean,
            bigDataInfo: BigDataInfo?
        ) {
            if (gameId <= 0 || commentId <= 0) return

            Navigator.openGameCommentDetail(gameId, commentId, isScrollToReply, bigDataInfo)

            // For example, a call from MyCommentActivity logs the label 我的评价列表, and a context from
            // an unlisted screen logs "".
            val src = ButtonStyler.getPageName(context)
            val eventType = when {
                GameInfoFragment::class.java.simpleName == src -> "游戏详情页-详情"
                GameCommentFragment::class.java.simpleName == src -> "游戏详情页-评价"
                ReplyMessageFragment::class.java.simpleName == src -> "消息-互动-回复"
                LikeMessageFragment::class.java.simpleName == src -> "消息-互动-赞-踩"
                MyCommentActivity::class.java.simpleName == src -> "我的评价列表"
                DynamicPageFragment::class.java.simpleName == src -> "个人主页动态"
                else -> ""
            }
            Analytics.logEventWithValue("commentdetail_x", eventType)
        }

        /**
         * Java-callable overload that carries tracking info; it never asks for the scroll to
         * replies.
         */
        @JvmStatic
        fun start(context: Context, gameId: Long, commentId: Long, bigDataInfo: BigDataInfo) {
            launchWithTracking(context, gameId, commentId, false, bigDataInfo)
        }

        // Callers without tracking info open the detail through these, like launch.
        fun start(context: Context, gameId: Long, commentId: Long) {
            launch(context, gameId, commentId)
        }

        fun start(gameId: Long, commentId: Long) {
            launch(gameId, commentId)
        }

        /**
         * The only entry that can set isScrollToReply, which makes the first successful load
         * scroll to the filter row.
         */
        @JvmStatic
        fun startScrollToReply(context: Context, gameId: Long, commentId: Long, isScrollToReply: Boolean) {
            launchWithTracking(context, gameId, commentId, isScrollToReply, null)
        }
    }

    /**
     * 評價 ID
     */
    @JvmField
    @Autowired(desc = "评价id", name = "id")
    var commentId = 0L

    /**
     * 大數據信息
     */
    @JvmField
    @Autowired(desc = "大数据信息", name = "bigDataInfo")
    var bigDataInfo: BigDataInfo? = null

    override fun getItemsView(): RecyclerView = binding.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = binding.refreshLayout

    /**
     * 是否定位到回復
     */
    @JvmField
    @Autowired(desc = "是否定位到回复", name = "isScrollToReply")
    var isScrollToReply = false

    /**
     * Set when a refresh event arrives while another activity is on top; onResume performs the
     * refresh once and clears the flag.
     */
    private var pendingRefresh = false

    /**
     * Keyboard handling is turned on for the immersion bar so the layout adjusts when the soft
     * keyboard opens for the reply input.
     */
    override fun initImmersionBar(): ImmersionBar {
        return super.initImmersionBar().keyboardEnable(true)
    }

    override fun setItems(items: List<Any>) {
        // The adapter keeps the view model's list itself: the reply events below edit that list
        // in place and then only notify.
        adapter.setNewInstance(items as MutableList<Any>)
    }

    private fun bindListeners() {
        // Opens the input for a reply to the comment itself; the tap does nothing until comment
        // data has loaded.
        binding.reply.setOnClickListener {
            val commentInfo = viewModel.getCommentInfoLive().value ?: return@setOnClickListener
            // Disabled during the async check so repeated taps cannot start several checks; the
            // callback re-enables it whatever the result.
            binding.reply.isEnabled = false
            com.sellavo.play.ui.game.comment.CommentChecker.replyBeforeCheck(viewModel, commentInfo.pid, commentInfo.fid, commentInfo.id, 0L) {
                binding.reply.isEnabled = true
                if (it == null) return@replyBeforeCheck
                if (it.isSuccess && it.result != null) {
                    viewModel.setCheckResult(it.result)
                    // The check result is stored in the view model first, and its maxLength limits
                    // the input.
                    binding.replyInput.show(commentInfo, it.result!!.maxLength)
                }
            }
        }

        // Publishes the trimmed text with the clicked view's tag as the reply target; blank text
        // only shows a toast.
        binding.replyInput.setOnPublishClickListener {
            val content = binding.replyInput.binding.input.text.toString().trim().toString()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getString(R.string.please_input_content))
                return@setOnPublishClickListener
            }
            // Only a result code of 14004 closes the keyboard; any other code, or null, leaves the
            // input as it is.
            viewModel.publishReply(it.tag, content, 0) { integer ->
                if (integer != null && integer == 14004) {
                    KeyBoardUtils.close(binding.replyInput.binding.input)
                }
            }
        }

        // Both the count and the comment box jump to the filter row, or back to the top when the
        // list is already scrolled past it.
        binding.commentNum.setOnClickListener {
            this@GameCommentDetailActivity.scrollToFilter()
        }

        binding.commentView.setOnClickListener {
            this@GameCommentDetailActivity.scrollToFilter()
        }
    }

    /**
     * Keeps the reply count in the filter row and in the bottom commentNum view in step:
     * NumUtils.calculate adjusts the row's num up or down, and then both views are redrawn. If the
     * list has no filter row, nothing changes, including the bottom count.
     */
    private fun updateCommentNum(isPlus: Boolean) {
        val items = viewModel.items.list
        val filterIndex = ListUtils.getTargetClassIndex(items, ItemFilterBean::class.java)
        if (ListUtils.isValidPos(filterIndex)) {
            val filterBean = items[filterIndex] as ItemFilterBean
            filterBean.num = NumUtils.calculate(filterBean.num, isPlus)
            binding.commentNum.setText(filterBean.num)
            notifyItemChangedAt(filterIndex)
        }
    }

    /**
     * Registers one holder per row kind. The header gets the tracking info, the filter holder gets
     * the sort-tab listener, and the reply list holder gets the five click handlers below.
     */
    private fun setupAdapters() {
        updateItem(GameHeaderHolder(bigDataInfo))
        updateItem(CommentDetailCommentHolder())

        val filterAdapter = CommentFilterAdapter().apply {
            setClickListener { onTabSelected(it) }
        }
        updateItem(filterAdapter)

        updateItem(CommentNoReplyHolder())

        val replyHolder = ReplyListHolder().apply {
            setLookAllListener { onLoadMoreRepliesClick(it) }
            setReplyItemClickListener { onReplyReportClick(it) }
            setReplyItemLongClickListener { onReplyMoreClick(it) }
            setItemClickListener { v, pos, item -> onReplyReplyClick(v, pos, item) }
            setItemLongClickListener { v, pos, item -> onReplyMoreMenu(v, pos, item) }
        }
        updateItem(replyHolder)
    }

    /**
     * The view's tag must be an Int position in the shared items list, and that row must be a
     * ReplyInfo, or the casts throw. After the secondary replies load, isHasNext is cleared and
     * only that row is redrawn.
     */
    private fun onLoadMoreRepliesClick(view: View) {
        val pos = view.tag as Int
        val replyInfo = viewModel.items.list[pos] as ReplyInfo
        viewModel.getSecondaryReplyList(replyInfo) {
            replyInfo.isHasNext = false
            this@GameCommentDetailActivity.notifyItemChangedAt(pos)
        }
    }

    /**
     * Opens the reply input aimed at the tapped reply, after the same pre-check used for comment
     * replies; the view's tag holds the ReplyInfo.
     */
    private fun onReplyReportClick(it: View) {
        val replyInfo = it.tag as ReplyInfo
        com.sellavo.play.ui.game.comment.CommentChecker.replyBeforeCheck(
            viewModel,
            replyInfo.pid,
            replyInfo.fid,
            replyInfo.commentId,
            replyInfo.id
        ) { resBean ->
            if (resBean == null) return@replyBeforeCheck
            if (resBean.isSuccess && resBean.result != null) {
                viewModel.setCheckResult(resBean.result)
                binding.replyInput.show(replyInfo, resBean.result!!.maxLength)
            }
        }
    }

    /**
     * The tags chain from the view to a TranslateView to the ReplyInfo. finalIndex counts the menu
     * entries: 1 for the user's own reply, which offers only delete, and 2 for anyone else's,
     * which offers the original/translation toggle and then report.
     */
    private fun onReplyMoreClick(it: View) {
        val targetView = it.tag as TranslateView
        val bean = targetView.tag as ReplyInfo
        val dialog = MenuDialog()
        var index = 0
        if (!UserManager.getInstance()
                .isCurrentUser(bean.userId)
        ) {
            // 查看原文 查看译文
            if (bean.isShowOriginalText) {
                dialog.addItem(getString(R.string.see_translate))
            } else {
                dialog.addItem(getString(R.string.see_original))
            }
            index++
        }
        if (UserManager.getInstance()
                .isCurrentUser(bean.userId)
        ) {
            dialog.addItem(getString(R.string.delete))
        } else {
            dialog.addItem(getString(R.string.report))
        }
        index++
        val finalIndex = index
        dialog.setItemClickListener {
            // With one entry, any click deletes the user's own reply or opens the report screen.
            when (finalIndex) {
                1 -> {
                    if (UserManager.getInstance().isCurrentUser(bean.userId)) {
                        viewModel.deleteGameReply(gameId, bean.id)
                    } else {
                        Navigator.openCommentReport(
                            bean.pid,
                            bean.fid.toInt(),
                            bean.commentId.toInt(),
                            bean.id.toInt(),
                            bean.userId.toInt(),
                            bean.userAvatar,
                            bean.userNick,
                            bean.content
                        )
                        Analytics.logEvent("commentdetail_reply_report")
                    }
                }
                // With two entries, a click value of 1 reports, and any other value toggles the
                // translation by clicking the TranslateView's own control.
                2 -> {
                    if (it == 1) {
                        if (UserManager.getInstance().isCurrentUser(bean.userId)) {
                            viewModel.deleteGameReply(gameId, bean.id)
                        } else {
                            Navigator.openCommentReport(
                                bean.pid,
                                bean.fid.toInt(),
                                bean.commentId.toInt(),
                                bean.id.toInt(),
                                bean.userId.toInt(),
                                bean.userAvatar,
                                bean.userNick,
                                bean.content
                            )
                            Analytics.logEvent("commentdetail_reply_report")
                        }
                    } else {
                        targetView.clickView.performClick()
                        Analytics.logEvent("commentdetail_reply_translate")
                    }
                }
                else -> {
                    targetView.clickView.performClick()
                    Analytics.logEvent("commentdetail_reply_translate")
                }
            }
        }
        dialog.show()
    }

    /**
     * An item click on a reply row opens the reply input aimed at that reply, after the pre-check.
     */
    private fun onReplyReplyClick(view: View?, position: Int, replyInfo: ReplyInfo) {
        com.sellavo.play.ui.game.comment.CommentChecker.replyBeforeCheck(
            viewModel,
            replyInfo.pid,
            replyInfo.fid,
            replyInfo.commentId,
            replyInfo.id
        ) { resBean ->
            if (resBean == null) return@replyBeforeCheck
            if (resBean.isSuccess && resBean.result != null) {
                viewModel.setCheckResult(resBean.result)
                binding.replyInput.show(replyInfo, resBean.result!!.maxLength)
            }
        }
    }

    /**
     * Long-press menu with a single entry: delete for the user's own replies, report for others. A
     * logged-out user is sent to login instead.
     */
    private fun onReplyMoreMenu(v: View?, position: Int, commentBean: ReplyInfo) {
        val dialog = MenuDialog()
        if (UserManager.getInstance()
                .isCurrentUser(commentBean.userId)
        ) {
            dialog.addItem(getString(R.string.delete))
        } else {
            dialog.addItem(getString(R.string.report))
        }
        dialog.setItemClickListener {
            if (!UserManager.getInstance().isLogin) {
                LoginActivity.startLogin(this@GameCommentDetailActivity)
                return@setItemClickListener
            }
            if (UserManager.getInstance().isCurrentUser(commentBean.userId)) {
                viewModel.deleteGameReply(gameId, commentBean.id)
            } else {
                Navigator.openCommentReport(
                    commentBean.pid,
                    commentBean.fid.toInt(),
                    commentBean.commentId.toInt(),
                    commentBean.id.toInt(),
                    commentBean.userId.toInt(),
                    commentBean.userAvatar,
                    commentBean.userNick,
                    commentBean.content
                )
            }
        }
        dialog.show()
    }

    /**
     * The tab's tag holds the sort order string. A different order clears the stored replies
     * before reloading, so the new order does not add to the old list; tapping the current tab
     * does nothing.
     */
    private fun onTabSelected(it: View) {
        val order = it.tag as String
        if (viewModel.sortOrder != order) {
            viewModel.getReplyList().clear()
            viewModel.sortOrder = it.tag as String
            viewModel.reload()
        }
    }

    /**
     * Toggles between the filter row and the top. For example, with the filter at index 3, a first
     * visible position of 5 scrolls to 0, while a first visible position of 1 scrolls to index 3.
     */
    private fun scrollToFilter() {
        val layoutManager = itemsView.layoutManager as LinearLayoutManager
        val index = ListUtils.getTargetClassIndex(viewModel.items.list, ItemFilterBean::class.java)
        if (ListUtils.isValidPos(index)) {
            if (layoutManager.findFirstVisibleItemPosition() >= index) {
                itemsView.scrollToPosition(0)
            } else {
                RecyclerViewUtils.scrollToPosition(itemsView, index)
            }
        }
    }

    /**
     * One-way variant used for isScrollToReply: it always goes to the filter row when that row
     * exists.
     */
    private fun scrollToFilterIfValid() {
        val items = viewModel.items.list
        val index = ListUtils.getTargetClassIndex(items, ItemFilterBean::class.java)
        if (ListUtils.isValidPos(index)) {
            RecyclerViewUtils.scrollToPosition(itemsView, index)
        }
    }

    /**
     * Passes the ids 0 through 3 to the adapter's selected set before any rows are registered.
     */
    private fun initSortOptions() {
        val options = ArrayList<Int>()
        options.add(0)
        options.add(1)
        options.add(2)
        options.add(3)
        adapter.setSelectedIds(options)
    }

    /**
     * A null comment leaves both views unchanged; otherwise the bottom cai and like views show the
     * comment's state and counts.
     */
    private fun updateCommentActions(commentInfo: CommentInfo?) {
        commentInfo?.let {
            binding.caiView.setCai(it.fid, it.id, it.isCai, it.caiNum)
            binding.likeView.setLike(it.fid, it.id, it.isLike, it.likeNum)
        }
    }

    private fun observeLiveData() {
        // Each successful submit redraws the whole list. The scroll to replies happens only on the
        // first one, because the flag is cleared.
        viewModel.submitSuccess.observe(this) {
            if (true == it) {
                refreshAdapter()
                if (isScrollToReply) {
                    isScrollToReply = false
                    scrollToFilterIfValid()
                }
            }
        }

        // Whenever comment data arrives, the toolbar menu, the action buttons and the reply count
        // are rebound; a null value changes nothing.
        viewModel.getCommentInfoLive().observe(this) {
            if (it != null) {
                toolbar.more.bind(it, object : com.sellavo.play.view.comment.CommentMoreView.OnMoreClickListener {
                    // A tap on the more menu while the reply input is open only closes the input
                    // and returns false; otherwise it returns true.
                    override fun onClick(view: View?): Boolean {
                        if (binding.replyInput.isShowing) {
                            binding.replyInput.hide()
                            return false
                        }
                        return true
                    }
                })
                updateCommentActions(it)
                binding.commentView.text = ""
                binding.commentNum.setNum(false, it.replyNum)
            }
        }
    }

    /**
     * Back while the reply input is open closes the input and consumes the key, so the activity
     * stays.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && binding.replyInput.isShowing) {
            binding.replyInput.hide()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * finish is intercepted too, so any finish call, including the one from a delete event with
     * action 1, only closes an open reply input and leaves the activity in place.
     */
    override fun finish() {
        if (binding.replyInput.isShowing) {
            binding.replyInput.hide()
        } else {
            super.finish()
        }
    }

    /**
     * After the base setup, the load-more view is replaced and the view model receives the ids
     * from the intent extras. Then sort options, listeners, row holders and observers are
     * attached, and the reply input is tied to the reply button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.loadMoreModule.loadMoreView = CommentFragment()
        viewModel.setGameId(gameId)
        viewModel.setCommentId(commentId)
        binding.likeView.setTag(R.id.likeview_num_textview, binding.likeNum)
        initSortOptions()
        bindListeners()
        setupAdapters()
        observeLiveData()
        binding.replyInput.bindReplyButton(binding.reply)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.replyInput.release()
    }

    /**
     * Type 1 refreshes the view model at once when this screen is on top, and otherwise defers the
     * refresh to onResume through pendingRefresh. Type 2 clears the user's like and cai marks on
     * game, comment and reply rows in place and redraws everything. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(stateEvent: ActivityCloseEvent) {
        when(stateEvent.type) {
            1 -> {
                if (ActivityCollector.getInstance().getTopActivity() == this) {
                    viewModel.onRefresh()
                } else {
                    pendingRefresh = true
                }
            }
            2 -> {
                for (bean in viewModel.items.list) {
                    if (bean is GameInfo) {
                        GameStateUpdater.clearUserState(bean)
                    } else if (bean is CommentInfo) {
                        bean.isCai = false
                        bean.isLike = false
                    } else if (bean is ReplyInfo) {
                        bean.isLike = false
                    }
                }
                refreshAdapter()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            viewModel.onRefresh()
        }
    }

    /**
     * Draws dividers in the outline colour with margins of 52 dp and 20 dp, attached to the main
     * adapter.
     */
    override fun createItemDecoration(headerHolder: RecyclerView.Adapter<*>): RecyclerView.ItemDecoration {
        return SimpleFlexibleDecoration.Builder(this)
            .color(ResUtils.getColor(this, R.color.outline))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp05))
            .margin(DensityUtils.dp2px(52f), DensityUtils.dp2px(20f))
            .attachAdapter(adapter)
            .build()
    }

    /**
     * Only type 1 events for the comment's author are applied. The follow state is set on the
     * CommentInfo row, attention statuses 2 and 4 are tracked as follow_user and any other status
     * as cancelFollow_user, and that row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RelationChangedEvent) {
        if (event.type != 1) return

        val items = viewModel.items.list
        val infoIndex = ListUtils.getTargetClassIndex(items, CommentInfo::class.java)
        if (ListUtils.isValidPos(infoIndex)) {
            val commentInfo = items[infoIndex] as CommentInfo
            if (event.userId == commentInfo.userId) {
                commentInfo.userInfo.attentionStatus = event.attentionStatus
                val behavior = if (event.attentionStatus == 2 || event.attentionStatus == 4) "follow_user" else "cancelFollow_user"
                val bigData = BigDataInfo(behavior, "评价详情页")
                AnalyticsTracker.getInstance().track(bigData)
                adapter.notifyItemChanged(infoIndex)
            }
        }
    }

    /**
     * Applies likes made elsewhere, for this game and source 1 only. Target type 1 must match the
     * loaded comment's id and updates the bottom buttons. Type 2 updates every ReplyInfo row with
     * that id and redraws each by its index. Other target types are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikeInfo) {
        if (event.source != 1) return
        if (event.gameId != gameId) return
        val type = event.targetType
        if (type != 1 && type != 2) return
        val id = event.targetId
        if (type == 1) {
            val commentInfo = viewModel.getCommentInfoLive().value
            if (commentInfo != null && commentInfo.id == event.targetId) {
                commentInfo.isLike = event.isLike
                commentInfo.likeNum = event.likeNum
                updateCommentActions(commentInfo)
            }
        } else if (type == 2) {
            ListUtils.loopTransformAction(viewModel.items.list, ReplyInfo::class.java) { index, bean ->
                if (id == bean.id) {
                    bean.isLike = event.isLike
                    bean.likeNum = event.likeNum
                    this@GameCommentDetailActivity.notifyItemChangedAt(index)
                }
            }
        }
    }

    /**
     * Same filtering as the like handler, but it applies cai state to the comment itself only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(stateEvent: DetailStats) {
        if (stateEvent.source != 1) return
        if (stateEvent.gameId != gameId) return
        val commentInfo = viewModel.getCommentInfoLive().value
        if (commentInfo != null && commentInfo.id == stateEvent.targetId) {
            commentInfo.isCai = stateEvent.isCai
            commentInfo.caiNum = stateEvent.caiNum
            updateCommentActions(commentInfo)
        }
    }

    /**
     * Handles replies and comments changed elsewhere, for this game and source 1, by action: 4
     * adds a reply, 5 removes one, 1 closes the screen when this comment is deleted, and 3 copies
     * an edited comment's fields. For each new reply, the reply input is switched to reply mode
     * and given a rid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeleteCommentEvent) {
        if (event.source != 1) return
        if (event.gameId != gameId) return
        val type = event.action
        val items = viewModel.items.list
        if (type == 4) {
            updateCommentNum(true)
            binding.replyInput.setReplyMode(true)
            val newReplyInfo = event.data as ReplyInfo
            // A non-zero rid marks a nested reply. It joins the replyList of the top-level reply
            // whose id equals firstRid, and is skipped if it is already there. When more pages are
            // pending (isHasNext) and more than three replies are loaded, it goes in at index 3,
            // so a list of 5 becomes 6 with the new reply fourth; otherwise it is appended.
            if (newReplyInfo.rid != 0L) {
                binding.replyInput.setRid(newReplyInfo.rid)
                val pos = ListUtils.getTargetObjectIndex(items, ReplyInfo::class.java) { it.id == newReplyInfo.firstRid }
                if (ListUtils.isValidPos(pos)) {
                    val replyInfo = items[pos] as ReplyInfo
                    if (replyInfo.replyList == null) {
                        replyInfo.replyList = ArrayList()
                    }
                    if (!replyInfo.replyList!!.contains(newReplyInfo)) {
                        if (!replyInfo.isHasNext) {
                            (replyInfo.replyList as MutableList<Any>).add(newReplyInfo)
                        } else {
                            if (replyInfo.replyList!!.size > 3) {
                                (replyInfo.replyList as MutableList<Any>).add(3, newReplyInfo)
                            } else {
                                (replyInfo.replyList as MutableList<Any>).add(newReplyInfo)
                            }
                        }
                    }
                    // The parent's formatted reply count is raised, and only the parent row is
                    // redrawn.
                    replyInfo.formatReplyCount = NumUtils.calculate(replyInfo.formatReplyCount, true)
                    notifyItemChangedAt(pos)
                }
            } else {
                binding.replyInput.setRid(newReplyInfo.commentId)
                // A top-level reply goes right after the Empty row and into viewModel.getReplyList().
                // Without an Empty row it is not inserted, though the list is still refreshed.
                var index = ListUtils.getTargetClassIndex(items, Empty::class.java)
                if (ListUtils.isValidPos(index)) {
                    items.add(index + 1, event.data)
                    viewModel.getReplyList().add(event.data as ReplyInfo)
                } else {
                    // Marks the miss so that no scroll follows the refresh.
                    index = -1
                }
                refreshAdapter()
                if (index != -1) {
                    // Scrolls to the Empty row, which sits just above the inserted reply.
                    RecyclerViewUtils.scrollToPosition(binding.recyclerView, index)
                }
            }
        } else if (type == 5) { //刪除回復
            // Scans the rows for the deleted id, first inside each reply's nested list and then as
            // the reply itself; each hit lowers the filter row count. The loop breaks right after
            // removing a top-level row, because continuing the for loop over the changed list
            // could throw.
            for (it in items) {
                if (it !is ReplyInfo) continue
                val replyInfo = it as ReplyInfo
                val replyList = replyInfo.replyList
                if (replyList != null) {
                    var removeCommentInfo: BaseReplyInfo? = null
                    for (info in replyList) {
                        if (info.id == event.commentId) {
                            removeCommentInfo = info
                            break
                        }
                    }
                    if (removeCommentInfo != null) {
                        updateCommentNum(false)
                        replyList.remove(removeCommentInfo)
                        replyInfo.formatReplyCount = NumUtils.calculate(replyInfo.formatReplyCount, false)
                    }
                }
                if (it.id == event.commentId) {
                    updateCommentNum(false)
                    items.remove(it)
                    break
                }
            }
            refreshAdapter()
        } else if (type == 1) {
            if (event.commentId == commentId) {
                finish()
            }
        } else if (type == 3) {
            // Only the edited fields are copied onto the existing comment object, so its other
            // state, such as likes and counts, is kept. The CommentInfo row is then redrawn.
            val commentInfo = viewModel.getCommentInfoLive().value
            val newCommentInfo = event.data as CommentInfo
            if (commentInfo != null && commentInfo.id == newCommentInfo.id) {
                commentInfo.content = newCommentInfo.content
                commentInfo.star = newCommentInfo.star
                commentInfo.editTime = newCommentInfo.editTime
                commentInfo.deviceName = newCommentInfo.deviceName
                commentInfo.stateMsg = newCommentInfo.stateMsg
                val index = ListUtils.getTargetClassIndex(items, CommentInfo::class.java)
                if (ListUtils.isValidPos(index)) {
                    notifyItemChangedAt(index)
                }
            }
        }
    }
}
