/*
 * Binds one reply entry from a user's dynamic feed: author, time, an optional game card, the
 * quoted parent content, like and reply counters, and the reply text with its target user.
 * bindItem reads everything from item.dynamicBean. bindGameInfo builds the game card and its
 * listeners, and openMiniGame launches gtype "2" games through ZenvaRioManager. Likes use fid with
 * the reply's own id, while reply data and every path to the comment detail screen use fid with
 * commentId. releaseBinding calls unbindView on the download button.
 */
package com.sellavo.play.ui.home.dynamic

import android.text.TextUtils
import android.view.View
import app.zenvario.ZenvaRioManager
import app.common.BackgroundDrawables
import app.common.ButtonStyler
import app.richtext.MinigameStatusChecker
import app.ui.ext.show
import app.ui.ext.showBlurredUrl
import app.ui.items.ItemBinder
import user.UserManager
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.PluralCheckUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.BinderHomeReplyBinding
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.home.user.HomeDynamicBean
import com.sellavo.play.model.entity.home.user.ItemReplyInfo
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity
import com.sellavo.play.ui.game.detail.GameDetailActivity

class HomeReplyBinder : ItemBinder<ItemReplyInfo, BinderHomeReplyBinding>() {

    override fun bindItem(
        binding: BinderHomeReplyBinding,
        item: ItemReplyInfo,
        position: Int
    ) {
        val bean = item.dynamicBean

        val userInfo = bean.userInfo
        if (userInfo != null) {
            binding.avatar.setUserInfo(bean.userInfo)
            // This mirrors HomeCommentBinder: the avatar sees the identity info, but the nickname
            // view and any later bind of this item see it cleared on the shared bean.
            if (userInfo.identity?.info != null) {
                bean.userInfo.identity!!.info = null
            }
            binding.nickAndIdentityView.setUserInfo(bean.userInfo)
        }
        binding.time.text = bean.time
        bindGameInfo(item, binding, bean.gameInfo, position)

        val fcontent = bean.fatherContent
        // the quoted content is replaced by its state message when it has no text
        val isStateOnly = fcontent != null && (fcontent.content == null || TextUtils.isEmpty(fcontent.content))
                && (fcontent.stateMsg != null && !TextUtils.isEmpty(fcontent.stateMsg))
        // The quote shows when the parent has text or is state-only; for example, content "" with
        // stateMsg "X" shows "X", and content "" with stateMsg "" hides the quote.
        if (fcontent != null && !TextUtils.isEmpty(fcontent.content) || isStateOnly) {
            binding.fcontent.visibility = View.VISIBLE
            val text = if (isStateOnly) fcontent.stateMsg else fcontent.content
            // A new rounded background is built on every bind from the text_5level colour and a
            // 10dp size, with 2dp and 10dp passed as further pixel sizes.
            binding.fcontent.setTextWithBackground(
                ButtonStyler.format(text),
                BackgroundDrawables.createRounded(getColor(R.color.text_5level), DensityUtils.dp2px(10f)),
                DensityUtils.dp2px(2f), DensityUtils.dp2px(10f)
            )
        } else {
            binding.fcontent.visibility = View.GONE
        }
        binding.phone.text = bean.deviceName
        // Likes are bound with the reply's id, while setReplyData below receives commentId.
        binding.likeView.bindReply(bean.fid, bean.id, bean.isLike, bean.likeNum)
        binding.replyNum.text = bean.replyNum
        binding.replyNum.setReplyData(1, bean.fid, bean.commentId)
        // content is made visible first so a recycled row that was hidden earlier comes back, and
        // only the current user's branch can hide it again.
        binding.content.visibility = View.VISIBLE
        if (userInfo == null || !UserManager.instance.isCurrentUser(userInfo.userId)) {
            binding.exaContainer.visibility = View.GONE
        } else {
            // Because && binds tighter than ||, the text hides only when the reply text is empty
            // and there is no quote to show. For example, empty text with a null parent hides it,
            // while empty text with a state-only parent keeps it.
            if ((bean.content == null || TextUtils.isEmpty(bean.content)) && (fcontent  == null || TextUtils.isEmpty(fcontent.content) && !isStateOnly)) {
                binding.content.visibility = View.GONE
            }
            binding.examine.text = bean.stateMsg
            binding.exaContainer.visibility =
                if (bean.stateMsg != null && !TextUtils.isEmpty(bean.stateMsg)) View.VISIBLE else View.GONE
        }
        // setContent runs after the visibility decision, and its callback opens comment detail by
        // commentId.
        binding.content.setContent(bean.content, bean.toUserInfo) {
            openCommentDetail(this@HomeReplyBinder, bean)
        }
        binding.more.bind(bean)
    }

    private fun bindGameInfo(item: ItemReplyInfo, binding: BinderHomeReplyBinding,
                                  gameInfo: GameInfo?, position: Int) {
        if (gameInfo == null) {
            binding.gameContainer.visibility = View.GONE
        } else {
            binding.gameContainer.visibility = View.VISIBLE
            binding.icon.show(gameInfo.icon)
            binding.gameTitleView.title = gameInfo.title
            // gtype "2" rows show the mini tab label in place of the server, and the matching
            // check below shows the mini button instead of the download button.
            if (gameInfo.downloadInfo.gtype == "2") {
                binding.gameTitleView.server = ResUtils.getString(R.string.main_index_tab_mini)
            } else {
                binding.gameTitleView.server = gameInfo.server
            }
            binding.star.setStar(gameInfo.star)
            // This check uses TextUtils.isEmpty, while HomeCommentBinder uses
            // EmptyUtils.isEmptyAll for the same field; a non-empty count gets a unit from
            // PluralCheckUtils.
            if (TextUtils.isEmpty(gameInfo.commentNum)) {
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
                // The listener captures this bind's gameInfo and position, and an unavailable
                // status makes the tap do nothing.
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
                // registerOnBind is set before bindBean, and the big_data tag carries the 1-based
                // position and the game.
                bindBean.registerOnBind = true
                binding.downloadBtn.bindBean(gameInfo.downloadInfo)
                binding.downloadBtn
                    .setTag(R.id.big_data, BigDataInfo(
                        "个人主页-动态", position + 1, gameInfo))
            }

            // Loaded on every bind, so a recycled row shows this game's background
            binding.gameBg.showBlurredUrl(gameInfo.icon, 20, 1)

            binding.gameContainer.setOnClickListener { view: View ->
                if (gameInfo.downloadInfo != null && gameInfo.downloadInfo.gtype == "2") {
                    if (AppConfig.globalSetting.miniGameOpenDetail == 1) {
                        GameDetailActivity.openGameDetailWithData(gameInfo.id,
                            BigDataInfo("个人主页-动态", position + 1))
                    } else if (MinigameStatusChecker.checkAvailable(gameInfo.gameStatus)) {
                        openMiniGame(gameInfo, position)
                    }
                    return@setOnClickListener
                }
                GameDetailActivity.openGameDetailWithData(gameInfo.id,
                    BigDataInfo("个人主页-动态", position + 1))
            }
        }
    }

    private fun openMiniGame(gameInfo: GameInfo, position: Int) {
        // The mini game launch goes through ZenvaRioManager, tagged with the 1-based row
        // position.
        ZenvaRioManager(
            context,
            BigDataInfo(
                "个人主页-动态",
                position + 1,
                gameInfo
            ),
            gameInfo
        ).startPlay()
    }

    /**
     * A row tap opens the parent comment's detail by fid and commentId, the same target as the
     * content callback.
     */
    override fun onItemClick(holder: BindingHolder<BinderHomeReplyBinding>, view: View,
                             item: ItemReplyInfo, position: Int) {
        val bean = item.dynamicBean
        GameCommentDetailActivity.launch(context, bean.fid, bean.commentId)
    }

    /**
     * The binder is passed in only to supply its context for the launch.
     */
    private fun openCommentDetail(binder: HomeReplyBinder, bean: HomeDynamicBean) {
        GameCommentDetailActivity.launch(binder.context, bean.fid, bean.commentId)
    }

    /**
     * unbindView releases the download button binding made in bindGameInfo.
     */
    override fun releaseBinding(binding: BinderHomeReplyBinding) {
        binding.downloadBtn.unbindView()
    }
}
