/*
 * Full-screen dialog that lists feedback types and puts a check icon on the selected one. setData
 * replaces the contents of the list the adapter was built on and sets the starting selection.
 * Tapping rows changes the selection only inside the dialog. Finish reports the selection to the
 * listener and dismisses, while close dismisses without reporting.
 */
package com.sellavo.play.ui.feedback

import com.sellavo.play.R
import com.sellavo.play.arch.dialog.BaseDialog
import com.sellavo.play.databinding.DialogFeedbackBinding
import com.sellavo.play.databinding.ItemFeedbackTypeBinding
import com.sellavo.play.model.entity.feedback.Type
import binding.adapter.BindingAdapter

class FeedbackDialog : BaseDialog<DialogFeedbackBinding>() {

  override fun isFullScreen() = true

  private val types = mutableListOf<Type>()
  private var selectedType: Type? = null

  override fun initViews() {
    binding.close.setOnClickListener { dismiss() }

    binding.finish.setOnClickListener {
      // With nothing selected, finish just dismisses and the listener is not called.
      selectedType?.let {
        typeListener?.onTypeSelected(it)
      }
      dismiss()
    }

    binding.recyclerView.adapter = object : BindingAdapter<Type, ItemFeedbackTypeBinding>(types) {

      override fun bindItem(binding: ItemFeedbackTypeBinding, item: Type, position: Int) {
        binding.type.text = item.title
        binding.type.setCompoundDrawablesWithIntrinsicBounds(
          0, 0,
          if (item == selectedType) {
            R.drawable.ico_checkbox_checked
          } else {
            R.drawable.ico_checkbox_uncheck
          }, 0
        )
      }

      override fun onItemClick(binding: ItemFeedbackTypeBinding, item: Type, position: Int) {
        selectedType = item
        // Every row is redrawn, so the row that was checked before loses its check icon.
        notifyDataSetChanged()
      }
    }
  }

  fun setData(data: List<Type>, selected: Type?) {
    // The list is cleared and refilled in place rather than reassigned, because the adapter holds
    // this same list object.
    types.clear()
    types.addAll(data)

    selectedType = selected
  }

  private var typeListener: OnTypeSelectedListener? = null

  interface OnTypeSelectedListener {
    fun onTypeSelected(type: Type)
  }

  fun setTypeListener(listener: OnTypeSelectedListener?) {
    typeListener = listener
  }
}
