/*
 * Renders the bottom card of the recommend page; a tap logs an analytics event and then opens the
 * card's skip action through the dispatcher.
 */
package app.recommend

import android.view.View
import app.action.ActionDispatcher
import app.common.Analytics
import app.ui.items.ItemBinder
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.BinderBottomBinding
import com.sellavo.play.model.entity.index.recommend.RecommendBottom

class RecommendBottomAdapter : ItemBinder<RecommendBottom, BinderBottomBinding>() {

    override fun onItemClick(
        holder: BindingHolder<BinderBottomBinding>,
        view: View,
        data: RecommendBottom,
        position: Int
    ) {
        Analytics.recordEvent("homeforu_basemap")
        ActionDispatcher.openAction(data.skip)
    }

    /**
     * Binds nothing, so only the click handler uses the item's data.
     */
    override fun bindItem(
        binding: BinderBottomBinding,
        item: RecommendBottom,
        position: Int
    ) {
    }
}
