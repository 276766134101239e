/*
 * Shows feedback image paths as thumbnails, each with a delete button. The "add_image_flag" entry
 * shows an add button instead of an image. Deleting reports the path and position to the listener
 * and then removes the row. Tapping add only notifies the listener.
 */
package com.sellavo.play.ui.feedback

import com.sellavo.play.databinding.ItemFeedbackImageBinding
import binding.adapter.BindingAdapter
import app.ui.ext.setHidden
import app.ui.ext.show

class FeedbackImageAdapter(private var listener: ImageListener?) :
  BindingAdapter<String, ItemFeedbackImageBinding>(mutableListOf()) {

  override fun bindItem(binding: ItemFeedbackImageBinding, item: String, position: Int) {
    // “添加图片”占位项
    val addImage = item == "add_image_flag"

    // Each of the three views is hidden or shown on every bind, so recycled rows do not keep the
    // state of another item.
    binding.image.setHidden(addImage)
    binding.delete.setHidden(addImage)
    binding.addImage.setHidden(!addImage)

    if (addImage) {
      binding.apply {
        this.addImage.setOnClickListener {
          listener?.onAddImage()
        }
      }
    } else {
      binding.image.show(item)

      binding.apply {
        delete.setOnClickListener {
          listener?.onImageDelete(item, position)
          // The listener is called before the row is removed, and both use the position captured
          // when the row was bound.
          removeAt(position)
        }
      }
    }
  }

  interface ImageListener {
    fun onImageDelete(path: String, index: Int)

    fun onAddImage()
  }

}
