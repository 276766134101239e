/*
 * Binds one activity record row and handles taps on it. The shared flag
 * AccessRecordActivity.editMode decides each branch, both when the row is bound and when it is
 * tapped. In edit mode the row shows a checkbox, hides the status badge, and a tap toggles
 * item.isSelected and reports it to the registered click listener. Otherwise the row shows a
 * status badge, a tap opens the record's url through Navigator, and a long tap goes to the
 * long-click listener. Both listeners are set from outside through the setters and may be null.
 */
package com.sellavo.play.ui.accessrecord

import android.view.View
import android.widget.ImageView
import app.ui.items.ItemBinder
import app.common.ButtonStyler
import app.ui.ext.show
import listener.OnItemClickListener
import listener.OnItemLongClickListener
import app.navigation.Navigator
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.arch.view.KipoTextView
import com.sellavo.play.databinding.ItemAccessRecordActivityBinding
import com.sellavo.play.model.entity.accessrecord.ItemActionBean
import com.sellavo.play.model.entity.collection.ActionInfo

class AccessRecordActivityAdapter : ItemBinder<ItemActionBean, ItemAccessRecordActivityBinding>() {

    private var itemClickListener: OnItemClickListener<ItemActionBean>? = null
    private var itemLongClickListener: OnItemLongClickListener<ItemActionBean>? = null

    /**
     * The image comes only from the item's isSelected flag, so rebinding a reused row redraws the
     * right state.
     */
    private fun setCheckboxState(checked: Boolean, view: ImageView) {
        if (checked) {
            view.setImageResource(R.drawable.ico_checkbox_checked)
        } else {
            view.setImageResource(R.drawable.ico_checkbox_uncheck)
        }
    }

    /**
     * Maps info.type to a badge. 1 uses action_wait on a light gray background and 2 uses
     * action_doing in primary colors. Any other value, such as 0 or 3, falls to the
     * action_out_time style. Each branch uses a 3dp corner radius converted to pixels.
     */
    private fun bindStatus(view: KipoTextView, type: Int) {
        when (type) {
            1 -> {
                ButtonStyler.applyRoundBackground(view, DensityUtils.dp2px(3.0f), getColor(R.color.gray_light_bg))
                view.setText(getString(R.string.action_wait))
                view.setTextColor(getColor(R.color.text_4level))
            }
            2 -> {
                ButtonStyler.applyRoundBackground(view, DensityUtils.dp2px(3.0f), getColor(R.color.primary_light))
                view.setText(getString(R.string.action_doing))
                view.setTextColor(getColor(R.color.primary_dark))
            }
            else -> {
                ButtonStyler.applyRoundBackground(view, DensityUtils.dp2px(3.0f), getColor(R.color.gray_light_bg))
                view.setText(getString(R.string.action_out_time))
                view.setTextColor(getColor(R.color.text_4level))
            }
        }
    }

    /**
     * timeType picks the text. 0 gives "start ~ end", 1 fills action_start_time with the start,
     * and 2 fills action_end_time with the end. Any other value shows the fixed
     * my_collection_action_long_time string and reads no timestamp.
     */
    private fun bindTime(binding: ItemAccessRecordActivityBinding, info: ActionInfo) {
        val type = info.timeType
        val startTime = info.startTime
        val endTime = info.endTime
        when (type) {
            0 -> {
                binding.time.text = String.format("%s ~ %s", TimeUtils.phpTimestamp2date(startTime),
                        TimeUtils.phpTimestamp2date(endTime))
            }
            1 -> {
                val text = String.format(ResUtils.getString(R.string.action_start_time),
                        TimeUtils.phpTimestamp2date(startTime))
                binding.time.text = text
            }
            2 -> {
                val text = String.format(ResUtils.getString(R.string.action_end_time),
                        TimeUtils.phpTimestamp2date(endTime))
                binding.time.text = text
            }
            else -> binding.time.setText(getString(R.string.my_collection_action_long_time))
        }
    }

    override fun bindItem(binding: ItemAccessRecordActivityBinding, item: ItemActionBean, position: Int) {
        val info = item.actionInfo

        // Visibility is set in both branches because row views are reused; setting it in only one
        // would carry a checkbox into rows bound in the other mode.
        if (AccessRecordActivity.editMode) {
            binding.checkbox.visibility = View.VISIBLE
            setCheckboxState(item.isSelected, binding.checkbox)
        } else {
            binding.checkbox.visibility = View.GONE
        }

        binding.icon.show(info.image)
        binding.title.text = info.title
        bindTime(binding, info)
        // The status badge is the inverse of the checkbox and shows only outside edit mode.
        if (!AccessRecordActivity.editMode) {
            binding.status.visibility = View.VISIBLE
            bindStatus(binding.status, info.type)
        } else {
            binding.status.visibility = View.GONE
        }
    }

    /**
     * Outside edit mode a tap opens the browser and the click listener is never called. In edit
     * mode it flips the selection and redraws only this row's checkbox, with no rebind. The
     * listener then receives the item with its new state already set.
     */
    override fun onItemClick(holder: BindingHolder<ItemAccessRecordActivityBinding>, view: View, item: ItemActionBean, position: Int) {
        val actionInfo = item.actionInfo
        if (!AccessRecordActivity.editMode) {
            Navigator.openBrowser(actionInfo.title, actionInfo.url, actionInfo.id)
        } else {
            item.isSelected = !item.isSelected
            setCheckboxState(item.isSelected, holder.binding.checkbox)
            itemClickListener?.onItemClick(view, position, item)
        }
    }

    /**
     * Returns true in both modes, so a long press is consumed even when edit mode ignores it or no
     * listener is set.
     */
    override fun onItemLongClick(holder: BindingHolder<ItemAccessRecordActivityBinding>, view: View, item: ItemActionBean, position: Int): Boolean {
        if (!AccessRecordActivity.editMode) {
            itemLongClickListener?.onItemLongClick(view, position, item)
        }
        return true
    }

    fun setOnItemClickListener(listener: OnItemClickListener<ItemActionBean>?) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener<ItemActionBean>?) {
        itemLongClickListener = listener
    }
}
