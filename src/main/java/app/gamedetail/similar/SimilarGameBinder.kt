/*
 * Binds the similar-games block of a game detail page: it shows at most the first 8 entries in a
 * wrapping flexbox list. The adapter depends on whether the item is a mini game, and each adapter
 * gets the row position and the shared analytics info.
 */
package app.gamedetail.similar

import app.ui.items.ItemBinder
import com.sellavo.play.databinding.BinderDetailSimilarBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.gamedetail.GameSimilar
import com.google.android.flexbox.FlexboxLayoutManager

class SimilarGameBinder(private val bigDataInfo: BigDataInfo) :
    ItemBinder<GameSimilar, BinderDetailSimilarBinding>() {

    override fun bindItem(binding: BinderDetailSimilarBinding, item: GameSimilar, position: Int) {
        // With 12 entries the list is cut to the first 8, while 5 entries are shown in full.
        var subListItem = item.subList(0, item.size )
        if (item.size > 8 ) {
            subListItem = item.subList(0, 8 )
        }
        val flexLayoutManager = FlexboxLayoutManager(binding.root.context)
        // 1 is the flexbox wrap mode, so entries flow onto further lines instead of one row.
        flexLayoutManager.setFlexWrap(1)
        binding.recyclerView.apply {
            layoutManager = flexLayoutManager
            adapter = if (item.isMiniGame) {
                MiniSimilarGameAdapter(position, subListItem, bigDataInfo)
            } else {
                SimilarGameAdapter(position, subListItem, bigDataInfo)
            }
            // This clears any fling listener left on the RecyclerView.
            onFlingListener = null
        }
    }
}
