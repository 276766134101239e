/*
 * Binds the comment list's filter row, which shows a bracketed comment count and two sort buttons,
 * newest ("desc") and earliest ("asc"). Each bind sets the count and the click handlers, then
 * styles the buttons from the item's stored sort value. A tap writes the new sort into the item
 * and restyles both buttons. It also puts the sort string in the tapped view's tag, passes that
 * view to the external click listener and logs an analytics event.
 */
package com.sellavo.play.ui.game.commentdetail

import android.text.TextUtils
import android.view.View
import com.sellavo.play.R
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.view.KipoTextView
import com.sellavo.play.databinding.ItemGameCommentDetailFilterBinding
import com.sellavo.play.model.entity.comment.detail.ItemFilterBean
import app.common.Analytics
import app.common.ButtonStyler
import app.ui.items.ItemBinder

class CommentFilterAdapter :
    ItemBinder<ItemFilterBean, ItemGameCommentDetailFilterBinding>() {

    /**
     * Gets the tapped button, whose tag holds "desc" or "asc"; while it is null, taps only restyle
     * the buttons and log the event.
     */
    private var clickListener: View.OnClickListener? = null

    fun setClickListener(onClickListener: View.OnClickListener?) {
        clickListener = onClickListener
    }

    override fun bindItem(
        binding: ItemGameCommentDetailFilterBinding,
        item: ItemFilterBean,
        position: Int
    ) {
        // Hides the count when it is empty or "0", and GONE frees its space; any other value, such
        // as "12", is formatted through the brackets_str resource.
        if (!TextUtils.isEmpty(item.num) && "0" != item.num) {
            binding.num.visibility = View.VISIBLE
            binding.num.text = String.format(ResUtils.getString(R.string.brackets_str), item.num)
        } else {
            binding.num.visibility = View.GONE
        }
        // Handlers are set again on every bind, so a recycled row always acts on the item bound to
        // it now.
        binding.desc.setOnClickListener {
            onSortDescClick(item, this, binding, it)
        }
        binding.asc.setOnClickListener {
            onSortAscClick(item, this, binding, it)
        }
        val sort = item.sort
        updateSortState(binding, sort)
    }

    private fun onSortDescClick(
        item: ItemFilterBean,
        adapter: CommentFilterAdapter,
        binding: ItemGameCommentDetailFilterBinding,
        view: View
    ) {
        // The sort is stored on the item before restyling, so a later rebind of this row shows the
        // same selection.
        item.sort = "desc"
        adapter.updateSortState(binding, item.sort)
        view.tag = item.sort
        adapter.clickListener?.onClick(view)
        Analytics.event("commentdetail_newest")
    }

    private fun onSortAscClick(
        item: ItemFilterBean,
        adapter: CommentFilterAdapter,
        binding: ItemGameCommentDetailFilterBinding,
        view: View
    ) {
        item.sort = "asc"
        adapter.updateSortState(binding, item.sort)
        view.tag = item.sort
        adapter.clickListener?.onClick(view)
        Analytics.event("commentdetail_earliest")
    }

    /**
     * A selected button gets a 4dp corner radius, a white fill, a dp05-wide outline stroke and
     * darker text; an unselected one keeps the radius, gets zero for fill, stroke width and stroke
     * color, and takes lighter text.
     */
    private fun KipoTextView.applySortStyle(selected: Boolean) {
        when (selected) {
            true -> {
                ButtonStyler.applyStyle(
                    this@applySortStyle,
                    DensityUtils.dp2px(4f),
                    getColor(R.color.white_bg),
                    ResUtils.getDimensionPixelSize(R.dimen.dp05),
                    getColor(R.color.outline)
                )
                setTextColor(getColor(R.color.text_2level))
            }
            else -> {
                ButtonStyler.applyStyle(
                    this@applySortStyle,
                    DensityUtils.dp2px(4f),
                    0,
                    0,
                    0
                )
                setTextColor(getColor(R.color.text_3level))
            }
        }
    }

    /**
     * At most one button is highlighted; a value other than "asc" or "desc", such as "default",
     * leaves both unselected.
     */
    private fun updateSortState(binding: ItemGameCommentDetailFilterBinding, sort: String) {
        binding.asc.applySortStyle(sort == "asc")
        binding.desc.applySortStyle(sort == "desc")
    }
}
