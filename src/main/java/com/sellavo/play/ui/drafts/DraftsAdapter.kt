/*
 * Binds draft entries into list rows and decides what a tap does. In edit mode each row shows a
 * checkbox whose image follows item.isSelected. Outside edit mode, a tap inside DraftsActivity
 * closes the activity and posts a DraftEvent carrying the draft. When the activity holds other
 * unsaved content, a SimpleDialog asks for confirmation first. In both modes every tap then flips
 * the selection, redraws the checkbox and forwards to the optional click listener.
 */
package com.sellavo.play.ui.drafts

import android.content.ContextWrapper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.ItemDraftBinding
import com.sellavo.play.model.entity.drafts.ItemDraftBean
import app.ui.items.ItemBinder
import org.greenrobot.eventbus.EventBus
import event.DraftEvent
import listener.OnItemClickListener

class DraftsAdapter : ItemBinder<ItemDraftBean, ItemDraftBinding>() {

  private var clickListener: OnItemClickListener<ItemDraftBean>? = null

  override fun bindItem(binding: ItemDraftBinding, item: ItemDraftBean, position: Int) {
    binding.let { view ->
      item.draft.let { draft ->
        // 编辑
        if (DraftsActivity.isEditMode()) {
          view.checkbox.visibility = View.VISIBLE
          updateCheckboxImage(item.isSelected, view.checkbox)
        } else {
          view.checkbox.visibility = View.GONE
        }

        view.gameTitleView.setTitle(draft.iconUrl)
        // A title equal to "2" shows a fixed string resource as the server label; any other title
        // shows the draft's description.
        if (draft.title == "2") {
          view.gameTitleView.setServer(ResUtils.getString(R.string.main_index_tab_mini))
        } else {
          view.gameTitleView.setServer(draft.description)
        }
        view.content.text = draft.packageName
        view.time.text = TimeUtils.formatPublishTime(draft.fileSize)
      }
    }
  }

  override fun onItemClick(holder: BindingHolder<ItemDraftBinding>, view: View, item: ItemDraftBean, position: Int) {
    if (!DraftsActivity.isEditMode()) {
      // The context may be a wrapper, so one level of baseContext is unwrapped before checking for
      // DraftsActivity.
      val activity = if (context is DraftsActivity) {
        context
      } else {
        (context as ContextWrapper).baseContext
      }

      if (activity is DraftsActivity) {
        item.draft.let { draft ->
          // 关闭草稿箱并发送所选草稿
          fun finish() {
            activity.finish()
            EventBus.getDefault().post(DraftEvent(draft))
          }

          // No confirmation is needed when the draft's timestamp equals the activity's gameId or
          // the activity has no edit content. Otherwise choosing the draft would replace unsaved
          // text, so the dialog asks first.
          if (activity.gameId == draft.timestamp ||
            TextUtils.isEmpty(activity.editContent)
          ) {
            finish()
          } else {
            val dialog = SimpleDialog()
            dialog.setContent(
              String.format(
                getString(R.string.drafts_dialog_content),
                draft.iconUrl
              )
            )
            dialog.setLeftText(R.string.cancel)
            dialog.setRightButton(android.R.string.ok) { finish() }
            dialog.show()
          }
        }
      }
    }

    // This runs in both modes, including right after the non-edit branch above, so the selection
    // flag and checkbox image change on every tap.
    item.isSelected = !item.isSelected
    updateCheckboxImage(item.isSelected, holder.binding.checkbox)
    clickListener?.onItemClick(view, position, item)
  }

  fun updateCheckboxImage(isSelected: Boolean, imageView: ImageView) {
    if (isSelected) {
      imageView.setImageResource(R.drawable.ico_checkbox_checked)
    } else {
      imageView.setImageResource(R.drawable.ico_checkbox_uncheck)
    }
  }

  fun setClickListener(listener: OnItemClickListener<ItemDraftBean>?) {
    clickListener = listener
  }
}
