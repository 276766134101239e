/*
 * Binds header rows; binding is empty, so nothing on the view changes per ItemHeader item.
 */
package coming

import app.ui.items.ItemBinder
import com.sellavo.play.databinding.ItemComingHeaderBinding
import com.sellavo.play.model.entity.index.coming.ItemHeader

class HeaderAdapter : ItemBinder<ItemHeader, ItemComingHeaderBinding>() {

    override fun bindItem(binding: ItemComingHeaderBinding, item: ItemHeader, position: Int) {
    }
}
