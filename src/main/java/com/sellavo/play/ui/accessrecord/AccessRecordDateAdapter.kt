/*
 * Binds a date header row by putting the item's content string into the day-bar layout's root text
 * view.
 */
package com.sellavo.play.ui.accessrecord

import app.ui.items.ItemBinder
import com.sellavo.play.databinding.ItemAccessRecordDaybarBinding
import com.sellavo.play.model.entity.accessrecord.ItemDateBean

class AccessRecordDateAdapter:ItemBinder<ItemDateBean,ItemAccessRecordDaybarBinding>() {
    override fun bindItem(binding: ItemAccessRecordDaybarBinding, item: ItemDateBean, position: Int) {
        binding.root.text = item.content
    }
}
