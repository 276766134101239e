/*
 * Binds one row of the appointment rank list. It fills the rank number, styled by position, and
 * the game's icon, title, server, star, tags, intro and download button, then attaches an
 * analytics record to that button. Tapping a row opens the game detail page and logs an event, and
 * releaseBinding frees the download button when a binding is let go.
 */
package com.sellavo.play.ui.index.ranklist

import android.text.TextUtils
import android.view.View
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.ItemRankAppointmentBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.rank.ItemAppointmentBean
import com.sellavo.play.ui.game.detail.GameDetailActivity
import app.common.Analytics
import app.ui.ext.show

/**
 * 预约榜排行榜
 */
class RankAppointmentAdapter(private var prePlace: String) :
    ItemBinder<ItemAppointmentBean, ItemRankAppointmentBinding>() {

    override fun bindItem(binding: ItemRankAppointmentBinding, item: ItemAppointmentBean, position: Int) {
        // Throws if the item has no gameInfo, both here and again in onClick.
        val gameInfo = item.gameInfo!!

        // The position is shown as-is, so 1, 2 and 3 get 18f text in red, color_f4743d and
        // color_ffba53; e.g. position 4 falls to 15f in text_4level.
        when (position) {
            1 -> {
                binding.position.textSize = 18f
                binding.position.setTextColor(getColor(R.color.red))
            }
            2 -> {
                binding.position.textSize = 18f
                binding.position.setTextColor(getColor(R.color.color_f4743d))
            }
            3 -> {
                binding.position.textSize = 18f
                binding.position.setTextColor(getColor(R.color.color_ffba53))
            }
            else -> {
                binding.position.textSize = 15f
                binding.position.setTextColor(getColor(R.color.text_4level))
            }
        }

        binding.position.text = position.toString()
        binding.icon.show(gameInfo.icon)
        binding.gameTitleView.setTitle(gameInfo.title)
        binding.gameTitleView.setServer(gameInfo.server)
        binding.star.setStar(gameInfo.star)
        binding.tagsView.setTags(gameInfo.tags)
        binding.tagsView.visibility = View.VISIBLE
        binding.intro.text = gameInfo.getIntross(3)
        binding.downloadBtn.setDownloadInfo(gameInfo.downloadInfo)

        // A non-empty prePlace from the constructor overrides the record's prePlace, while an
        // empty one leaves whatever BigDataInfo set.
        val bigDataInfo = BigDataInfo("首页-排行榜-预约榜", position, gameInfo)
        if (!TextUtils.isEmpty(prePlace)) {
            bigDataInfo.prePlace = prePlace
        }
        // Each bind replaces this tag, so it matches the row that was just bound.
        binding.downloadBtn.setTag(R.id.big_data, bigDataInfo)
    }

    override fun onClick(holder: BindingHolder<ItemRankAppointmentBinding>, view: View, item: ItemAppointmentBean,
                             position: Int) {
        // Unlike the bind-time record, this one is built without gameInfo or prePlace.
        val value = BigDataInfo("首页-排行榜-预约榜", position)
        GameDetailActivity.openGameDetailWithData(item.gameInfo!!.id, value)
        Analytics.event("homerank_game_x", "预约榜")
    }

    override fun releaseBinding(binding: ItemRankAppointmentBinding) {
        binding.downloadBtn.release()
    }
}
