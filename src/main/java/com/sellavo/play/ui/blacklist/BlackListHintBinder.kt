/*
 * Binds a String item straight into the hint text view of its row.
 */
package com.sellavo.play.ui.blacklist

import app.ui.items.ItemBinder
import com.sellavo.play.databinding.ItemBlackListHintBinding

class BlackListHintBinder : ItemBinder<String, ItemBlackListHintBinding>() {

    override fun bindItem(
        binding: ItemBlackListHintBinding,
        item: String,
        position: Int
    ) {
        binding.hintText.text = item
    }
}
