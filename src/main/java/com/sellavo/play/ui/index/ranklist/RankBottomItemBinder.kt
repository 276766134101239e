/*
 * Binds the footer row of a rank list: the title text depends on whether the tab id is 3, and
 * tapping the row dispatches the bean's action and then logs an analytics event named after the
 * tab.
 */
package com.sellavo.play.ui.index.ranklist

import app.action.ActionDispatcher
import app.common.Analytics
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ItemRankTabBottomBinding
import com.sellavo.play.model.entity.rank.RankBottomBean

class RankBottomItemBinder : ItemBinder<RankBottomBean, ItemRankTabBottomBinding>() {
    override fun bindItem(
        binding: ItemRankTabBottomBinding,
        item: RankBottomBean,
        position: Int
    ) {
        with(binding) {
            with(item) {
                // Tab id 3 gets its own footer text; ids 1, 2 and any other id share the second
                // string.
                if (rankTabBean.id == 3) {
                    title.text = ResUtils.getString(R.string.rank_appointment_bottom_text)
                } else {
                    title.text = ResUtils.getString(R.string.rank_popularity_bottom_text)
                }

                container.setOnClickListener {
                    ActionDispatcher.openAction(interfaceBean.actionBean)
                    // Ids outside 1 to 3 log the event with an empty name.
                    val name = when (rankTabBean.id) {
                        1 -> "人气榜"
                        2 -> "飙升榜"
                        3 -> "预约榜"
                        else -> ""
                    }
                    Analytics.logEvent("homerank_more_x", name)
                }
            }
        }
    }
}
