/*
 * Binds a GameFocusTip to its detail row by putting the item's focusTipsInfo into the focusContent
 * text view.
 */
package app.gamedetail

import app.ui.items.ItemBinder
import com.sellavo.play.databinding.BinderDetailFocusBinding
import com.sellavo.play.model.entity.gamedetail.GameFocusTip

class FocusTipBinder : ItemBinder<GameFocusTip, BinderDetailFocusBinding>() {

    override fun bindItem(binding: BinderDetailFocusBinding, item: GameFocusTip, position: Int) {
        binding.focusContent.setText(item.focusTipsInfo)
    }
}
