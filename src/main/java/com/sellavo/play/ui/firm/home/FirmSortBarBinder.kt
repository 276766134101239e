/*
 * Binds the sort bar of a firm's game list: a game count label and three sort options (latest, hot
 * and score). The count and the highlighted option come from the FirmGameViewModel of the
 * FirmHomeActivity's firmGameFragment, which is looked up from the context on each bind. A tap
 * only passes a sort key to clickListener; this binder never changes sortType itself. A partial
 * refresh with payload 1 redraws the highlight without touching the count or the listeners.
 */
package com.sellavo.play.ui.firm.home

import android.view.View
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.databinding.ItemFirmHomeSortBinding
import com.sellavo.play.model.entity.home.firm.SortBarBean

class FirmSortBarBinder : ItemBinder<SortBarBean, ItemFirmHomeSortBinding>() {
    /**
     * Assigned on each bind from the hosting activity's fragment. When the context is not a
     * FirmHomeActivity it is never set, and the count and sort styling are left as they are.
     */
    lateinit var viewModel: FirmGameViewModel
    var clickListener: ((View, Int) -> Unit)? = null

    /**
     * Sort keys sent to clickListener and compared with viewModel.sortType: 1 lastest, 2 hot, 3
     * score.
     */
    override fun bindItem(binding: ItemFirmHomeSortBinding, item: SortBarBean, position: Int) {
        val activity = ContextUtils.context2activity(context)
        if (activity is FirmHomeActivity) {
            viewModel = activity.firmGameFragment.viewModel as FirmGameViewModel

            if (this::viewModel.isInitialized) {
                val totalNum = viewModel.totalNum
                // A total that StringUtils.isZero accepts clears the label. Any other total, such
                // as 12, is placed into the brackets_str format.
                if (StringUtils.isZero(totalNum)) {
                    binding.gameNum.text = ""
                } else {
                    binding.gameNum.text = String.format(getString(R.string.brackets_str), totalNum)
                }
            }
        }

        updateSortIcons(binding)
        // Listeners are attached on every bind. With clickListener null, a tap does nothing.
        binding.lastest.setOnClickListener {
            clickListener?.invoke(it, 1)
        }
        binding.hot.setOnClickListener {
            clickListener?.invoke(it, 2)
        }
        binding.score.setOnClickListener {
            clickListener?.invoke(it, 3)
        }
    }

    /**
     * Only the first payload is read, and only the Int 1 calls updateSortIcons. Any other payload,
     * or an empty list, changes nothing here.
     */
    override fun convert(holder: BindingHolder<ItemFirmHomeSortBinding>, data: SortBarBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            val payload = payloads[0]
            if (payload is Int) {
                when(payload) {
                    1 -> {
                        updateSortIcons(holder.binding)
                    }
                }
            }
        }
    }

    private fun updateSortIcons(binding: ItemFirmHomeSortBinding) {
        val activity = ContextUtils.context2activity(context)
        if (activity is FirmHomeActivity) {
            viewModel = activity.firmGameFragment.viewModel as FirmGameViewModel

            if (this::viewModel.isInitialized) {
                val sortType = viewModel.sortType
                activity.firmGameFragment.run {
                    setSortTextStyle(binding.lastest, sortType == 1)
                    setSortTextStyle(binding.hot, sortType == 2)
                    setSortTextStyle(binding.score, sortType == 3)
                }
                // Only the score option carries an arrow: the selected drawable when sortType is
                // 3, and the unselected one otherwise. setBounds to the minimum size is needed
                // because setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds,
                // draws each drawable with its existing bounds.
                if (sortType == 3) {
                    val drawable = ResUtils.getDrawable(context, R.drawable.ic_rank_category_down_arrow_selected)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.score.setCompoundDrawables(null, null, drawable, null)
                } else {
                    val drawable = ResUtils.getDrawable(context, R.drawable.ic_rank_category_down_arrow_unselect)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding.score.setCompoundDrawables(null, null, drawable, null)
                }
            }
        }
    }
}
