/*
 * Binds the hint header above a rank list and, for tab id 3 only, a three-way sort selector. A tap
 * on a sort option writes the value into the shared RankTabBean, restyles all three options and
 * reports the value to the listener set through setSortListener. Because the value lives in the
 * bean, the chosen sort survives rebinding of the same bean.
 */
package com.sellavo.play.ui.index.ranklist

import android.view.View
import app.common.ButtonStyler
import sort.SortChangeListener
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.view.KipoTextView
import com.sellavo.play.databinding.ItemRankHeaderHintBinding
import com.sellavo.play.model.entity.rank.ItemHintBean
import com.sellavo.play.model.entity.rank.RankTabBean

class RankHeaderHintItemBinder : ItemBinder<ItemHintBean, ItemRankHeaderHintBinding>() {
    /**
     * May stay null; taps then still change the bean and the styles but notify nobody.
     */
    private var sortListener: SortChangeListener? = null

    override fun bindItem(binding: ItemRankHeaderHintBinding, item: ItemHintBean, position: Int) {
        binding.icon.setImageResource(item.iconResId)
        binding.title.text = item.desc

        // 仅在“预约榜”显示排序选项
        if (item.tabBean.id == 3) {
            binding.sortContainer.visibility = View.VISIBLE
            bindSortSelector(binding, item.tabBean)
        } else {
            binding.sortContainer.visibility = View.GONE
        }
    }

    fun setSortListener(listener: SortChangeListener?) {
        this.sortListener = listener
    }

    private fun bindSortSelector(
        binding: ItemRankHeaderHintBinding,
        tabBean: RankTabBean,
    ) {
        // Sort values map to views as 1 to defaul, 2 to appointmentNum and 3 to newest.
        updateSortStyles(binding, tabBean.sort)

        binding.defaul.setOnClickListener {
            tabBean.sort = 1
            updateSortStyles(binding, tabBean.sort)
            sortListener?.onSortChanged(tabBean.sort)
        }
        binding.appointmentNum.setOnClickListener {
            tabBean.sort = 2
            updateSortStyles(binding, tabBean.sort)
            sortListener?.onSortChanged(tabBean.sort)
        }
        binding.newest.setOnClickListener {
            tabBean.sort = 3
            updateSortStyles(binding, tabBean.sort)
            sortListener?.onSortChanged(tabBean.sort)
        }
    }

    private fun styleSortTab(
        view: KipoTextView,
        selected: Boolean,
    ) {
        // Selected options are styled with the white_bg color, a dp05 width and the text_5level
        // color, plus darker text; unselected ones keep the 4dp radius with zero passed for the
        // other style arguments.
        if (selected) {
            ButtonStyler.applyStyle(
                view,
                DensityUtils.dp2px(4f),
                getColor(R.color.white_bg),
                ResUtils.getDimensionPixelSize(R.dimen.dp05),
                getColor(R.color.text_5level)
            )
            view.setTextColor(getColor(R.color.text_2level))
        } else {
            ButtonStyler.applyStyle(view, DensityUtils.dp2px(4f), 0, 0, 0)
            view.setTextColor(getColor(R.color.text_3level))
        }
    }

    private fun updateSortStyles(
        binding: ItemRankHeaderHintBinding,
        sort: Int,
    ) {
        // Exactly one option is highlighted for sort 1, 2 or 3; any other value leaves all three
        // unselected.
        styleSortTab(binding.defaul, sort == 1)
        styleSortTab(binding.newest, sort == 3)
        styleSortTab(binding.appointmentNum, sort == 2)

        // 更新“预约人数”右侧小箭头的选中/未选中状态
        if (sort == 2) {
            val selectedArrow =
                ResUtils.getDrawable(context, R.drawable.ic_rank_category_down_arrow_selected)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
            // minimum size first; without this the arrow would keep empty bounds and not show.
            selectedArrow.setBounds(0, 0, selectedArrow.minimumWidth, selectedArrow.minimumHeight)
            binding.appointmentNum.setCompoundDrawables(null, null, selectedArrow, null)
        } else {
            val unselectedArrow =
                ResUtils.getDrawable(context, R.drawable.ic_rank_category_down_arrow_unselect)
            unselectedArrow.setBounds(
                0,
                0,
                unselectedArrow.minimumWidth,
                unselectedArrow.minimumHeight
            )
            binding.appointmentNum.setCompoundDrawables(null, null, unselectedArrow, null)
        }
    }
}
