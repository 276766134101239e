/*
 * Binds one comment entry from a user's dynamic feed into a row, filling in the author, rating,
 * device, collapsible text, like and reply counters, and an optional game card. bindItem reads
 * everything from item.dynamicBean and hands the game card to bindGameInfo. The game card's
 * listeners lead either to the game detail screen or, for gtype "2" games, to openMiniGame. The
 * expanded state is kept on the bean itself, so it survives row recycling. Taps on the row, the
 * expand control or the collapse control all open the comment detail screen for the bean's fid and
 * id.
 */
package com.sellavo.play.ui.home.dynamic

import android.text.TextUtils
import android.view.View
import app.zenvario.ZenvaRioManager
import app.common.Analytics
import app.common.ButtonStyler
import app.richtext.MinigameStatusChecker
import app.ui.ext.setVisible
import app.ui.ext.show
import app.ui.ext.showBlurredUrl
import app.ui.items.ItemBinder
import user.UserManager
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.EmptyUtils
import com.sellavo.play.arch.utils.PluralCheckUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.BinderHomeCommentBinding
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.home.user.ItemCommentInfo
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.view.EllipsizeTextView

class HomeCommentBinder : ItemBinder<ItemCommentInfo, BinderHomeCommentBinding>() {

    override fun bindItem(
        binding: BinderHomeCommentBinding,
        item: ItemCommentInfo,
        position: Int
    ) {
        val bean = item.dynamicBean

        val userInfo = bean.userInfo
        if (userInfo != null) {
            binding.avatar.setUserInfo(bean.userInfo)
            // The avatar is bound while identity info is still present, then the info is cleared
            // on the shared bean before the nickname view reads it; because the bean itself
            // changes, later binds of the same item also see the info as null.
            if (userInfo.identity != null && userInfo.identity?.info != null) {
                bean.userInfo.identity!!.info = null
            }
            binding.nickAndIdentityView.setUserInfo(bean.userInfo)
        }
        binding.time.text = bean.time
        binding.ratingBar.rating = bean.star
        binding.duration.text = bean.duration
        // The expected-score marker needs a positive star, zero play time and the bean flag; for
        // example star 4, playTime 0 and flag true shows it, while playTime 1 hides it.
        binding.exceptScore.setVisible(bean.star > 0 && bean.playTime == 0L && bean.isShowExceptScore)
        binding.phone.text = bean.deviceName
        // Expansion is read from bean.isExpand here and written back in onExpanded, so scrolling
        // away and back restores the same state.
        binding.comment.setCollapsibleText(ButtonStyler.format(bean.content), bean.isExpand)
        binding.comment.setOnListener(object : EllipsizeTextView.OnEllipsizeListener() {
            override fun shouldExpand(): Boolean {
                return false
            }

            override fun onExpanded(expanded: Boolean) {
                bean.isExpand = expanded
            }

            // The expand-start and collapse callbacks both open the comment detail screen with the
            // same fid and id that onItemClick uses.
            override fun onExpandStart() {
                GameCommentDetailActivity.launch(context, bean.fid, bean.id)
            }

            override fun onCollapseClick() {
                GameCommentDetailActivity.launch(context, bean.fid, bean.id)
            }
        })
        binding.likeView.bind(bean.fid, bean.id, bean.isLike, bean.likeNum)
        binding.replyNum.text = bean.replyNum
        // The comment's own id goes to setReplyData; HomeReplyBinder passes the parent commentId
        // instead.
        binding.replyNum.setReplyData(1, bean.fid, bean.id)
        bindGameInfo(item, binding, bean.gameInfo, position)

        binding.more.bind(bean)
        // For other users' comments the text always shows and the status container hides; for the
        // current user's own comment, empty text is hidden and stateMsg shows only when non-empty.
        if (userInfo == null || !UserManager.instance.isCurrentUser(userInfo.userId)) {
            binding.comment.visibility = View.VISIBLE
            binding.exaContainer.visibility = View.GONE
        } else {
            binding.comment.visibility =
                if (bean.content != null && !TextUtils.isEmpty(bean.content)) View.VISIBLE else View.GONE
            binding.examine.text = bean.stateMsg
            binding.exaContainer.visibility =
                if (bean.stateMsg != null && !TextUtils.isEmpty(bean.stateMsg)) View.VISIBLE else View.GONE
        }
    }

    private fun bindGameInfo(item: ItemCommentInfo, binding: BinderHomeCommentBinding,
                             gameInfo: GameInfo?, position: Int) {
        if (gameInfo == null) {
            binding.gameContainer.visibility = View.GONE
        } else {
            binding.gameContainer.visibility = View.VISIBLE
            // Loaded on every bind, so a recycled row shows this game's background
            binding.gameBg.showBlurredUrl(gameInfo.icon, 20, 1)
            binding.icon.show(gameInfo.icon)
            binding.gameTitleView.title = gameInfo.title
            // gtype "2" rows show the mini tab label in place of the server; the same check below
            // swaps the download button for the mini button.
            if (gameInfo.downloadInfo.gtype == "2") {
                binding.gameTitleView.server = ResUtils.getString(R.string.main_index_tab_mini)
            } else {
                binding.gameTitleView.server = gameInfo.server
            }
            binding.star.setStar(gameInfo.star)
            // commentNum is a string, and when it is non-empty PluralCheckUtils appends a unit
            // chosen from the two count resources.
            if (EmptyUtils.isEmptyAll(gameInfo.commentNum)) {
                binding.commentNum.visibility = View.GONE
            } else {
                binding.commentNum.visibility = View.VISIBLE
                binding.commentNum.text = gameInfo.commentNum +
                        PluralCheckUtils.getUnit(R.string.binder_home_comment_count,
                            R.string.binder_home_comment_counts, gameInfo.commentNum)
            }

            if (gameInfo.downloadInfo.gtype == "2") {
                binding.downloadBtn.visibility = View.GONE
                binding.miniButton.visibility = View.VISIBLE
                binding.miniButton.text = gameInfo.gameStatus
                // The listener captures this bind's gameInfo and position, and a status that fails
                // checkAvailable turns the tap into a no-op.
                binding.miniButton.setOnClickListener { view: View ->
                    if (!MinigameStatusChecker.checkAvailable(gameInfo.gameStatus)) {
                        return@setOnClickListener
                    }
                    openMiniGame(gameInfo, position)
                }
            } else {
                binding.downloadBtn.visibility = View.VISIBLE
                binding.miniButton.visibility = View.GONE

                val bindBean = binding.downloadBtn
                // registerOnBind is set before bindBean, and the big_data tag stores the 1-based
                // position and the game for the button.
                bindBean.registerOnBind = true
                binding.downloadBtn.bindBean(gameInfo.downloadInfo)
                binding.downloadBtn
                    .setTag(R.id.big_data, BigDataInfo(
                        "个人主页-动态", position + 1, gameInfo))
            }

            binding.gameContainer.setOnClickListener { view: View ->
                if (gameInfo.downloadInfo != null && gameInfo.downloadInfo.gtype == "2") {
                    if (AppConfig.globalSetting.miniGameOpenDetail == 1) {
                        GameDetailActivity.openGameDetailWithData(gameInfo.id,
                         BigDataInfo("个人主页-动态", position + 1))
                        Analytics.report("mini_gamedetail_x", "个人主页动态")
                    } else if (MinigameStatusChecker.checkAvailable(gameInfo.gameStatus)) {
                        openMiniGame(gameInfo, position)
                    }
                    return@setOnClickListener
                }
                GameDetailActivity.openGameDetailWithData(gameInfo.id,
                    BigDataInfo("个人主页-动态", position + 1))
                Analytics.report("gamedetail_x", "个人主页动态")
            }
        }
    }

    /**
     * Mini games start through ZenvaRioManager with the same 1-based position tag.
     */
    private fun openMiniGame(gameInfo: GameInfo, position: Int) {
        ZenvaRioManager(
            context,
            BigDataInfo(
                "个人主页-动态",
                position + 1,
                gameInfo
            ),
            gameInfo
        ).startPlay()
        // This binder reports open_MiniG_x on every launch, while HomeReplyBinder's openMiniGame
        // does not.
        Analytics.report("open_MiniG_x", "个人主页动态")
    }

    override fun onItemClick(holder: BindingHolder<BinderHomeCommentBinding>,
                             view: View, item: ItemCommentInfo, position: Int) {
        val bean = item.dynamicBean
        GameCommentDetailActivity.launch(context, bean.fid, bean.id)
    }

    /**
     * unbindView undoes the download button binding that bindGameInfo set up.
     */
    override fun releaseBinding(binding: BinderHomeCommentBinding) {
        binding.downloadBtn.unbindView()
    }
}
