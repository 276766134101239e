/*
 * RecyclerView adapter for the games inside the recommendation block. Each row shows the game's
 * icon, title, server, star rating, tags, intro and download button. Tapping a row passes the game
 * id to GameDetailActivity.openGameDetailIfValid and logs an analytics event.
 */
package com.sellavo.play.ui.order.list

import binding.adapter.BindingAdapter
import android.text.TextUtils
import android.view.View
import com.sellavo.play.databinding.ItemOrderRecommendItemBinding
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.ui.game.detail.GameDetailActivity
import app.ui.ext.show
import app.common.Analytics

class RecommendGameBinder(data: MutableList<GameInfo>) :
    BindingAdapter<GameInfo, ItemOrderRecommendItemBinding>(data) {
    override fun bindItem(
        binding: ItemOrderRecommendItemBinding,
        item: GameInfo,
        position: Int
    ) {
        binding.apply {
            icon.show(item.icon)
            gameTitleView.setTitle(item.title)
            gameTitleView.setServer(item.server)
            star.setStar(item.star)
            tagsView.setTags(item.tags)
            val intro = item.intro
            binding.intro.setText(intro)
            // The bottom area is hidden only when the rating is exactly 0 and the intro is empty.
            // For example, star 0f with a null intro gives GONE, and star 4.5f with a null intro
            // gives VISIBLE.
            bottom.visibility = if (item.star == 0f && TextUtils.isEmpty(intro)) View.GONE else View.VISIBLE
            downloadBtn.bindBean(item.downloadInfo)
        }
    }

    override fun onItemClick(
        binding: ItemOrderRecommendItemBinding,
        item: GameInfo,
        position: Int
    ) {
        // The open call is named for valid ids, and the analytics event is logged after it for
        // every tap.
        GameDetailActivity.openGameDetailIfValid(item.id)
        Analytics.logEvent("myorder_suggest_clickGame")
    }
}
