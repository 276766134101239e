/*
 * Binds the count row at the head of the home game list by formatting the item's num into the
 * brackets_str string resource.
 */
package com.sellavo.play.ui.home.game

import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ItemHomeGameHintBinding
import com.sellavo.play.model.entity.home.user.ItemGameHintBean
import app.ui.items.ItemBinder

class GameHintBinder : ItemBinder<ItemGameHintBean, ItemHomeGameHintBinding>() {

    override fun bindItem(
        binding: ItemHomeGameHintBinding,
        item: ItemGameHintBean,
        position: Int
    ) {
        binding.num.text = String.format(ResUtils.getString(R.string.brackets_str), item.num)
    }

}
