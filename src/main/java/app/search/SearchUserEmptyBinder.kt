/*
 * Binds the empty-result row of the user search; it fills no views and only logs the item.
 */
package app.search

import app.ui.items.ItemBinder
import com.sellavo.play.databinding.BinderSearchUserEmptyBinding
import com.sellavo.play.model.entity.Empty

class SearchUserEmptyBinder : ItemBinder<Empty, BinderSearchUserEmptyBinding>() {

    override fun bindItem(binding: BinderSearchUserEmptyBinding, item: Empty, position: Int) {
        tag.d("data:$item")
    }
}
