/*
 * Binds a game card with icon, title and description, and tints a mask with a vertical gradient
 * that runs from a colour reported by the icon loader to transparent. A click stamps the game's
 * action with a BigDataInfo naming this category index, then dispatches that action.
 */
package app.category

import app.action.ActionDispatcher
import android.graphics.Color
import android.view.View
import app.ui.items.ItemBinder
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.BinderImageTitleBinding
import com.sellavo.play.model.entity.GameInfoSimple
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.noober.background.drawable.DrawableCreator
import app.ui.ext.showUrlWithListener

class CategoryImageTitleBinder(
        private val categoryIndex: Int
) : ItemBinder<GameInfoSimple, BinderImageTitleBinding>() {

    override fun bindItem(binding: BinderImageTitleBinding, item: GameInfoSimple, position: Int) {
        // A null gameInfo skips every assignment, so the views keep whatever an earlier bind left
        // in them.
        item.gameInfo?.run {
            // The gradient is built only when the loader's callback delivers a colour, so the mask
            // changes after the image request rather than during bind.
            binding.image.showUrlWithListener(icon) { color ->
                applyMaskGradient(binding, color)
            }
            binding.title.text = title
            binding.desc.text = desc
        }
    }

    private fun applyMaskGradient(binding: BinderImageTitleBinding, color: Int) {
        val drawable = DrawableCreator.Builder()
                .setGradientAngle(90)
                .setGradientColor(color, Color.TRANSPARENT)
                .build()
        binding.mask.background = drawable
    }

    override fun onItemClick(holder: BindingHolder<BinderImageTitleBinding>, view: View, data: GameInfoSimple, position: Int) {
        // The place label is "分类-" followed by the index, e.g. categoryIndex 2 gives "分类-2". A
        // null gameInfo skips both the stamp and the dispatch.
        data.gameInfo?.actionBean?.bigDataInfo = BigDataInfo("分类-$categoryIndex", 1)
        data.gameInfo?.let { ActionDispatcher.openAction(it.actionBean) }
    }
}
