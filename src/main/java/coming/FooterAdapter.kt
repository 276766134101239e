/*
 * Binds footer rows; binding is empty, so nothing on the view changes per ItemFooter item.
 */
package coming

import app.ui.items.ItemBinder
import com.sellavo.play.databinding.ItemComingFooterBinding
import com.sellavo.play.model.entity.index.coming.ItemFooter

class FooterAdapter : ItemBinder<ItemFooter, ItemComingFooterBinding>() {

    override fun bindItem(binding: ItemComingFooterBinding, item: ItemFooter, position: Int) {
    }
}
