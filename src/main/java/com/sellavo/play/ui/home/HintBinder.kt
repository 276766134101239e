/*
 * Copies a Hint's content, text color and text size onto the bound hint view, and its background
 * color onto the root view, whenever an item is bound.
 */
package com.sellavo.play.ui.home

import app.ui.items.ItemBinder
import com.sellavo.play.databinding.BinderHintBinding
import com.sellavo.play.model.entity.Hint

/**
 * Binder for the [Hint].
 */
class HintBinder : ItemBinder<Hint, BinderHintBinding>() {

  override fun bindItem(binding: BinderHintBinding, item: Hint, position: Int) {
    binding.hint.text = item.content
    binding.hint.setTextColor(getColor(item.textColor))
    binding.hint.setTextSize(item.textSize)
    binding.root.setBackgroundColor(getColor(item.backgroundColor))
  }
}
