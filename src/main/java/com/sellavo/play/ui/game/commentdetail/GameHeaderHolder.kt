/*
 * Binds the game header at the top of the comment detail screen and routes taps on it. A
 * downloadInfo gtype of "2" selects the mini-game variant, with a player count line and a mini
 * button that starts play through ZenvaRioManager; other games get an intro line and a download
 * button. The holder's BigDataInfo is created on first bind if none was passed in, updated with
 * place data on every bind and set as the download button's tag, and openMiniGameDetail copies its
 * pre-place fields into a fresh BigDataInfo for each launch.
 */
package com.sellavo.play.ui.game.commentdetail

import android.text.TextUtils
import app.zenvario.ZenvaRioManager
import app.common.Analytics
import app.richtext.MinigameStatusChecker
import app.ui.ext.show
import app.ui.items.ItemBinder
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ItemGameCommentDetailHeaderBinding
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.ui.game.detail.GameDetailActivity
import android.view.View

/**
 * Mutable because bindItem creates it when null and then keeps the same instance for later binds.
 */
class GameHeaderHolder(
    private var bigDataInfo: BigDataInfo?
) : ItemBinder<GameInfo, ItemGameCommentDetailHeaderBinding>() {

    /**
     * Builds new tracking info for the launch and carries over only prePlace and prePlacePos from
     * the holder's info, then starts play and logs the open event.
     */
    private fun openMiniGameDetail(gameInfo: GameInfo) {
        val info = BigDataInfo("评价详情页-游戏", 1, gameInfo)
        if (bigDataInfo != null) {
            info.prePlace = bigDataInfo!!.prePlace
            info.prePlacePos = bigDataInfo!!.prePlacePos
        }
        ZenvaRioManager(context, info, gameInfo).startPlay()
        Analytics.trackEvent("open_MiniG_x", "评价详情页")
    }

    override fun bindItem(binding: ItemGameCommentDetailHeaderBinding, data: GameInfo, position: Int) {
        binding.icon.show(data.icon)
        binding.gameTitleView.setTitle(data.title)
        if (data.downloadInfo.gtype == "2") {
            binding.gameTitleView.server = ResUtils.getString(R.string.main_index_tab_mini)
            // The player count shows only when gameStatus is not 3 and the global setting allows
            // it; the text is cleared otherwise so a recycled view shows nothing stale.
            if (data.gameStatus != 3 && AppConfig.globalSetting.miniGameShowPlayerNum) {
                binding.info.text = data.playNum.toString() + ResUtils.getString(R.string.minigame_play_num)
                binding.info.visibility = View.VISIBLE
            } else {
                binding.info.text = ""
                binding.info.visibility = View.GONE
            }
        } else {
            binding.gameTitleView.server = data.server
            // Intro text is fetched with argument 5, and the line is hidden when it comes back
            // empty.
            binding.info.text = data.getIntross(5)
            if (TextUtils.isEmpty(data.getIntross(5))) {
                binding.info.visibility = View.GONE
            } else {
                binding.info.visibility = View.VISIBLE
            }
        }
        if (data.downloadInfo.gtype == "2") {
            binding.downloadbtn.visibility = View.GONE
            binding.miniButton.visibility = View.VISIBLE
            binding.miniButton.setText(data.gameStatus)
            // Taps on the mini button do nothing unless MinigameStatusChecker accepts the current
            // gameStatus.
            binding.miniButton.setOnClickListener {
                if (MinigameStatusChecker.checkAvailable(data.gameStatus)) {
                    openMiniGameDetail(data)
                }
            }
        } else {
            binding.downloadbtn.visibility = View.VISIBLE
            binding.miniButton.visibility = View.GONE
            // Clears the listener so a view recycled from a mini-game no longer launches one.
            binding.miniButton.setOnClickListener(null)
        }
        // The download button is bound in both branches, even when it is hidden.
        binding.downloadbtn.bind(data.downloadInfo)
        if (bigDataInfo == null) {
            bigDataInfo = BigDataInfo()
        }
        // The place fields and game properties are written onto the same shared instance on every
        // bind, so the tag holds the last bound game's values.
        bigDataInfo!!.place = "评价详情页-游戏"
        bigDataInfo!!.placePos = 1
        bigDataInfo!!.setGameInfoProperties(data)
        binding.downloadbtn.setTag(R.id.big_data, bigDataInfo)
    }

    /**
     * Non-mini games, including those without downloadInfo, open the detail page; mini-games open
     * it too when miniGameOpenDetail is 1, with a separate analytics event, and otherwise start
     * play if the status check passes.
     */
    override fun onClick(holder: BindingHolder<ItemGameCommentDetailHeaderBinding>, v: View, gameInfo: GameInfo, position: Int) {
        if (gameInfo.downloadInfo == null || gameInfo.downloadInfo.gtype != "2") {
            GameDetailActivity.openGameDetailWithData(gameInfo.id, BigDataInfo("评价详情页-游戏", 1))
            Analytics.trackEvent("gamedetail_x", "评价详情页")
        } else if (AppConfig.globalSetting.miniGameOpenDetail == 1) {
            GameDetailActivity.openGameDetailWithData(gameInfo.id, BigDataInfo("评价详情页-游戏", 1))
            Analytics.trackEvent("mini_gamedetail_x", "评价详情页")
        } else {
            if (MinigameStatusChecker.checkAvailable(gameInfo.gameStatus)) {
                openMiniGameDetail(gameInfo)
            }
        }
    }

    /**
     * Lets the download button release its own resources when the binding is dropped.
     */
    override fun releaseBinding(binding: ItemGameCommentDetailHeaderBinding) {
        binding.downloadbtn.release()
    }
}
