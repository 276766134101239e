/*
 * Binds one row of the user's own comment list: an optional game card on top, then the author,
 * timestamps, the collapsible comment text, likes, replies and a review-state line. bindItem
 * drives everything; bindGameInfo fills the card, while the overflow button goes through
 * showMoreMenu, which passes edit and delete back to the CommentActionListener given to the
 * constructor. Taps on the row, or on the text's expand or collapse control, open the comment
 * detail page. Analytics events and BigDataInfo records tag each game action with a one-based list
 * position.
 */
package com.sellavo.play.ui.user.comment

import android.text.TextUtils
import android.view.View
import app.zenvario.ZenvaRioManager
import app.common.Analytics
import app.common.ButtonStyler
import app.navigation.Navigator
import app.richtext.MinigameStatusChecker
import app.ui.ext.setHidden
import app.ui.ext.setVisible
import app.ui.ext.show
import app.ui.ext.showBlurredUrl
import app.ui.ext.showWithPlaceholder
import app.ui.items.ItemBinder
import user.UserManager
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.EmptyUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.BinderMyCommentBinding
import com.sellavo.play.dialog.MenuDialog
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.comment.MyComment
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.view.EllipsizeTextView
import java.util.Locale

/**
 * Takes no part in editing or deleting; it only reports the chosen comment to the listener.
 */
class MyCommentAdapter(private val listener: CommentActionListener) :
    ItemBinder<MyComment, BinderMyCommentBinding>() {

    interface CommentActionListener {
        fun onEdit(item: MyComment)
        fun onDelete(item: MyComment)
    }

    /**
     * Starts the mini game with a one-based position, so row 0 is recorded as 1, then logs the
     * open event.
     */
    private fun openMiniGame(info: GameInfo, position: Int) {
        ZenvaRioManager(
            context,
            BigDataInfo("我的评价-游戏", position + 1, info),
            info
        ).startPlay()
        Analytics.onEvent("open_MiniG_x", "我的评价")
    }

    /**
     * Every visibility and click listener is set on both branches, so a recycled row never keeps
     * the previous game's state.
     */
    private fun bindGameInfo(
        comment: MyComment,
        info: GameInfo?,
        binding: BinderMyCommentBinding,
        position: Int
    ) {
        // Comments without a game show no card at all.
        if (info == null) {
            binding.gameContainer.visibility = View.GONE
        } else {
            binding.gameContainer.visibility = View.VISIBLE
            // The blurred background is requested on every bind, so a recycled row always shows
            // this game's background.
            binding.gameBg.showBlurredUrl(info.icon, 20, 1)
            binding.icon.show(info.icon)
            binding.gameTitleView.setTitle(info.title)
            // A gtype of "2" marks a mini game, which shows the mini tab label in place of a
            // server name.
            if (info.downloadInfo.gtype == "2") {
                binding.gameTitleView.setServer(ResUtils.getString(R.string.main_index_tab_mini))
            } else {
                binding.gameTitleView.setServer(info.server)
            }
            binding.star.setStar(info.star)
            // A blank comment count hides the label instead of showing the suffix alone.
            if (EmptyUtils.isEmptyAll(info.commentNum)) {
                binding.commentNum.visibility = View.GONE
            } else {
                binding.commentNum.visibility = View.VISIBLE
                binding.commentNum.text = String.format(
                    Locale.getDefault(), "%s" + ResUtils.getString(R.string.my_comment_title), info.commentNum
                )
            }
            // Mini games swap the download button for a status button; a tap starts the game only
            // when the status check passes.
            if (info.downloadInfo.gtype == "2") {
                binding.downloadBtn.visibility = View.GONE
                binding.miniButton.visibility = View.VISIBLE
                binding.miniButton.text = info.gameStatus
                binding.miniButton.setOnClickListener { view ->
                    if (MinigameStatusChecker.checkAvailable(info.gameStatus)) {
                        openMiniGame(info, position)
                    }
                }
            } else {
                binding.downloadBtn.visibility = View.VISIBLE
                binding.miniButton.visibility = View.GONE
                binding.downloadBtn.setDownloadInfo(info.downloadInfo)
                // 设置大数据参数
                binding.downloadBtn.setTag(
                    R.id.big_data,
                    BigDataInfo("我的评价-游戏", position + 1, info))
            }
            // A mini game opens its detail page only when the global miniGameOpenDetail setting is
            // 1; otherwise it launches directly if available. Every other game always opens its
            // detail page.
            binding.gameContainer.setOnClickListener { v ->
                if (info.downloadInfo != null && info.downloadInfo.gtype == "2") {
                    if (AppConfig.globalSetting.miniGameOpenDetail == 1) {
                        GameDetailActivity.openGameDetailWithData(info.id,
                            BigDataInfo("我的评价-游戏", position + 1))
                        Analytics.onEvent("mini_gamedetail_x", "我的评价")
                    } else {
                        if (MinigameStatusChecker.checkAvailable(info.gameStatus)) {
                            openMiniGame(info, position)
                        }
                    }
                } else {
                    GameDetailActivity.openGameDetailWithData(info.id,
                        BigDataInfo("我的评价-游戏", position + 1))
                    Analytics.onEvent("gamedetail_x", "我的评价列表")
                }
            }
        }
    }

    /**
     * The item order sets the index mapping, 0 for edit and 1 for delete. Without a game card only
     * delete is offered, so any click there deletes.
     */
    private fun showMoreMenu(comment: MyComment) {
        val dialog = MenuDialog()
        if (comment.gameInfo != null) {
            dialog.addItem(getString(R.string.my_comment_modify))
            dialog.addItem(getString(R.string.delete))
            dialog.setItemClickListener { index: Int ->
                when (index) {
                    0 -> listener.onEdit(comment)
                    1 -> listener.onDelete(comment)
                    else -> {
                    }
                }
            }
        } else {
            dialog.addItem(getString(R.string.delete))
            dialog.setItemClickListener { listener.onDelete(comment) }
        }
        dialog.show()
    }

    override fun bindItem(binding: BinderMyCommentBinding, item: MyComment, position: Int) {
        bindGameInfo(item, item.gameInfo, binding, position)

        // The play time row stays hidden when no play time was recorded, that is, when playTime is
        // 0.
        binding.gameTime.setHidden(item.playTime == 0L)
        binding.gameTime.text = getString(R.string.game_time_long) + item.playTimeStr

        // The expected-score label needs a rating, no play time, and the item's own check, which
        // is told whether the game is a mini game.
        binding.exceptScore.setVisible(
            item.star > 0 && item.playTime == 0L && item.isShowExceptScore(item.gameInfo?.isMiniGame == true))

        val userInfo = item.userInfo
        if (userInfo != null) {
            binding.avatar.showWithPlaceholder(userInfo.avatar, R.mipmap.img_default_avatar)
            binding.avatar.setOnClickListener { Navigator.openHomePage(userInfo.userId) }

            val certificationInfo = userInfo.certificationInfo
            if (certificationInfo != null) {
                // 不显示身份信息
                certificationInfo.identityInfo = null
            }
            binding.nickAndIdentityView.setUserInfo(userInfo)
        }

        // An edit time above zero replaces the publish time and adds the edited prefix.
        if (item.edittime > 0) {
            binding.time.text = getString(R.string.edit_at) + TimeUtils.formatPublishTime(item.edittime)
        } else {
            binding.time.text = TimeUtils.formatPublishTime(item.addtime)
        }

        // isExpand is stored on the item, so a recycled row keeps its expand state.
        binding.content.setCollapsibleText(ButtonStyler.styleText(item.content), item.isExpand)
        binding.content.setOnListener(object : EllipsizeTextView.OnEllipsizeListener() {
            // The text never expands in place; both the expand and collapse controls open the
            // detail page instead.
            override fun shouldExpand(): Boolean {
                return false
            }

            override fun onExpandStart() {
                GameCommentDetailActivity.launch(context, item.fid, item.id)
            }

            override fun onCollapseClick() {
                GameCommentDetailActivity.launch(context, item.fid, item.id)
            }

            override fun onExpanded(isExpanded: Boolean) {
                item.isExpand = isExpanded
            }
        })

        binding.phone.text = item.deviceName
        // With zero replies the text is cleared, so a recycled row never shows an old count.
        if (item.replyNum > 0) {
            binding.comment.text = item.replyNumStr
        } else {
            binding.comment.text = ""
        }
        binding.score.rating = item.star
        binding.more.setOnClickListener { showMoreMenu(item) }
        binding.like.setLikeInfo(item.fid, item.id, item.isGood, item.goodNum)
        // The review-state message and the hiding of empty content apply only to the signed-in
        // user's own comments; for other authors the message is always hidden.
        if (userInfo != null && UserManager.instance.isCurrentUser(userInfo.userId)) {
            binding.content.visibility = if (item.content != null && !TextUtils.isEmpty(item.content)) View.VISIBLE else View.GONE
            binding.examine.text = item.stateMsg
            binding.examine.visibility =
                if (item.stateMsg == null || TextUtils.isEmpty(item.stateMsg)) View.GONE else View.VISIBLE
        } else {
            binding.examine.visibility = View.GONE
        }
    }

    /**
     * Tapping anywhere else on the row opens the same detail page as the text controls.
     */
    override fun onItemClick(holder: BindingHolder<BinderMyCommentBinding>, view: View, data: MyComment,
                             position: Int) {
        GameCommentDetailActivity.launch(context, data.fid, data.id)
    }
}
