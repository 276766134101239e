/*
 * Binds a Divider list item by painting its view with the colour resolved through getColor from
 * item.color and setting the view's height from item.height.
 */
package binder

import app.ui.items.ItemBinder
import com.sellavo.play.databinding.BinderDividerBinding
import com.sellavo.play.model.entity.Divider

class DividerBinder : ItemBinder<Divider, BinderDividerBinding>() {

    override fun bindItem(binding: BinderDividerBinding, item: Divider, position: Int) {
        binding.item.setBackgroundColor(getColor(item.color))
        binding.item.layoutParams.height = item.height
    }
}
