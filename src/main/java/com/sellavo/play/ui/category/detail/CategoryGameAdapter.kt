/*
 * Binds one GameInfo row of the category list: icon, title, server, stars, tags, intro and
 * download button. Each bind tags the download button with a tracking BigDataInfo, and a click
 * opens the game detail screen and logs an analytics event.
 */
package com.sellavo.play.ui.category.detail

import android.text.TextUtils
import android.view.View
import app.common.Analytics
import app.common.ButtonStyler
import app.common.BackgroundDrawables
import app.ui.ext.show
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ItemCategoryGameBinding
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.ui.game.detail.GameDetailActivity
import app.ui.items.ItemBinder

class CategoryGameAdapter(
    private val categoryId: String,
    private val bigDataInfo: BigDataInfo?,
    private val bgColorRes: Int
) : ItemBinder<GameInfo, ItemCategoryGameBinding>() {

    override fun bindItem(
        binding: ItemCategoryGameBinding,
        item: GameInfo,
        position: Int
    ) {
        binding.icon.show(item.icon)
        binding.gameTitleView.setTitle(item.title)
        binding.gameTitleView.setServer(item.server)
        binding.star.setStar(item.star)
        binding.tagsView.setTags(item.tags)
        val intro = item.intro
        binding.intro.setText(intro)
        // The bottom area is hidden only when the star value is exactly 0 and the intro is empty.
        binding.bottom.visibility =
            if (item.star == 0f && TextUtils.isEmpty(intro)) View.GONE else View.VISIBLE

        binding.downloadBtn.bind(item.downloadInfo)

        // The place is "分类-" plus the category id and the position is 1-based, so the first row
        // gets 1. Previous place data is copied from the injected bigDataInfo when present.
        val data = BigDataInfo("分类-$categoryId", position + 1, item)
        if (bigDataInfo != null) {
            data.prePlace = bigDataInfo.prePlace
            data.prePlacePos = bigDataInfo.prePlacePos
        }
        binding.downloadBtn.setTag(R.id.big_data, data)

        ButtonStyler.applyBackground(
            binding.root,
            BackgroundDrawables.Corners.ALL,
            DensityUtils.dp2px(0f),
            ResUtils.getColor(context, bgColorRes)
        )
    }

    override fun onClick(
        holder: BindingHolder<ItemCategoryGameBinding>,
        view: View,
        data: GameInfo,
        position: Int
    ) {
        // Unlike the tag set in bindItem, this BigDataInfo carries no item or previous place data.
        GameDetailActivity.openGameDetailWithData(data.id, BigDataInfo("分类-$categoryId", position + 1))
        Analytics.trackEvent("gamedetail_x", "分类列表页面")
    }

    override fun releaseBinding(binding: ItemCategoryGameBinding) {
        // Releases what the download button bound in bindItem when the row's binding is released.
        binding.downloadBtn.release()
    }
}
