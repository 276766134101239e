/*
 * Binds one game row of a rank list and routes its taps. The position number is styled by rank,
 * and the row's views and download button are filled from the GameInfo. Clicks open game detail
 * with analytics data chosen by the rank tab's id. The download button also carries a BigDataInfo
 * tag for tab ids 1 and 2, with prePlace copied in when it is non-empty.
 */
package com.sellavo.play.ui.index.ranklist

import android.text.TextUtils
import android.view.View
import app.common.Analytics
import app.ui.ext.show
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.ItemRankBinding
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.rank.RankTabBean
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.view.download.DownloadButton

class RankGameItemBinder(private val rankTab: RankTabBean?, private var prePlace: String) : ItemBinder<GameInfo, ItemRankBinding>() {
    override fun onClick(
        holder: BindingHolder<ItemRankBinding>,
        view: View,
        item: GameInfo,
        position: Int,
    ) {
        Analytics.logEvent("gamedetail_x", "首页排行榜")
        // With no rank tab the detail opens without analytics data; with a tab, only ids 1 to 3
        // open a detail page, each passing the row position.
        if (rankTab == null) {
            GameDetailActivity.openGameDetailIfValid(item.id)
            return
        }
        when (rankTab.id) {
            1 -> {
                Analytics.logEvent("homerank_game_x", "人气榜")
                GameDetailActivity.openGameDetailWithData(item.id, BigDataInfo("首页-排行榜-人气榜", position))
            }
            2 -> {
                Analytics.logEvent("homerank_game_x", "飙升榜")
                GameDetailActivity.openGameDetailWithData(item.id, BigDataInfo("首页-排行榜-飙升榜", position))
            }
            3 -> {
                Analytics.logEvent("homerank_game_x", "预约榜")
                GameDetailActivity.openGameDetailWithData(item.id, BigDataInfo("首页-排行榜-预约榜", position))
            }
        }
    }

    override fun bindItem(binding: ItemRankBinding, item: GameInfo, position: Int) {
        // Positions 1, 2 and 3 get 18f text in their own colors; every other position, 0 included,
        // gets 15f in the plain text color. The number shown is the position itself.
        when (position) {
            1 -> {
                binding.position.setTextSize(18f)
                binding.position.setTextColor(getColor(R.color.red))
            }
            2 -> {
                binding.position.setTextSize(18f)
                binding.position.setTextColor(getColor(R.color.color_f4743d))
            }
            3 -> {
                binding.position.setTextSize(18f)
                binding.position.setTextColor(getColor(R.color.color_ffba53))
            }
            else -> {
                binding.position.setTextSize(15f)
                binding.position.setTextColor(getColor(R.color.text_4level))
            }
        }
        binding.position.text = position.toString()
        binding.icon.show(item.icon)
        binding.gameTitleView.setTitle(item.title)
        binding.gameTitleView.setServer(item.server)
        binding.star.setStar(item.star)
        binding.tagsView.setTags(item.tags)
        binding.intro.text = item.intro
        binding.downloadBtn.bindBean(item.downloadInfo)
        binding.downloadBtn.bindBigData(item, position)
    }

    /**
     * Pairs with bindBean in bindItem, detaching the download button when the row's binding is
     * released.
     */
    override fun releaseBinding(binding: ItemRankBinding) {
        binding.downloadBtn.unbindView()
    }


    private fun DownloadButton.bindBigData(item: GameInfo, position: Int) {
        // Only tab ids 1 and 2 attach data under R.id.big_data; a null tab or any other id sets no
        // tag here.
        rankTab?.let {
            when (it.id) {
                1 -> {
                    val data = BigDataInfo("首页-排行榜-人气榜", position, item)
                    if (!TextUtils.isEmpty(prePlace)) {
                        data.prePlace = prePlace
                    }
                    setTag(R.id.big_data, data)
                }
                2 -> {
                    val data = BigDataInfo("首页-排行榜-飙升榜", position, item)
                    if (!TextUtils.isEmpty(prePlace)) {
                        data.prePlace = prePlace
                    }
                    setTag(R.id.big_data, data)
                }
            }
        }
    }

}
