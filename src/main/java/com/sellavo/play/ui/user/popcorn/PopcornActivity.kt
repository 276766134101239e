/*
 * Shows the user's popcorn balance and a paged list of popcorn records, with a help dialog, a
 * transfer dialog, two buttons that open URLs from the global setting, and a dropdown that filters
 * the records. The view model's popcornInfo drives the header, while the base class drives the
 * list through the recycler, refresh layout and state view returned here. Choosing a filter stores
 * its index in selectedFilter, clears the list and passes a type code to the view model. A
 * PopcornActivityStub event delivered through EventBus reloads everything.
 */
package com.sellavo.play.ui.user.popcorn

import app.action.ActionDispatcher
import binding.adapter.BindingAdapter
import app.common.Analytics
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ToolbarGrayBinding
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.databinding.ActivityPopcornBinding
import com.sellavo.play.databinding.ItemPopcornFilterBinding
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

@Route(name = "我的玉米粒", path = "/app/popcorn")
class PopcornActivity : PopcornActivityBase<PopcornViewModel, ActivityPopcornBinding, ToolbarGrayBinding>() {

    /**
     * Index into the three filter labels built in showFilterPopup; FilterAdapter reads it to
     * highlight the current choice and writes it on click.
     */
    private var selectedFilter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateItem(PopcornRecordAdapter())
        binding.itemsView.showLoading()

        toolbar.icon.isVisible = true
        toolbar.icon.setImageResource(R.drawable.ico_popcorn_help)
        toolbar.icon.setOnClickListener {
            showHelpDialog()
        }

        binding.userInfo.setOnClickListener {
            TransferDialog().show()
        }

        binding.makePopcorn.setOnClickListener {
            Analytics.onEvent("mypopcorn_MakePopcorn")
            // If the global setting or its URL is null, the click only logs the analytics event
            // and opens nothing.
            val signUrl = AppConfig.globalSetting?.signUrl
            if (signUrl != null) {
                ActionDispatcher.openAction(signUrl)
            }
        }

        binding.popcornShop.setOnClickListener {
            Analytics.onEvent("mypopcorn_PopcornShop")
            val mallUrl = AppConfig.globalSetting?.mallUrl
            if (mallUrl != null) {
                ActionDispatcher.openAction(mallUrl)
            }
        }

        binding.filter.setOnClickListener {
            showFilterPopup(it)
        }

        viewModel.popcornInfo.observe(this) { info ->
            binding.count.text = info.gkBmh.toString()
            // The user row shows only when buid is positive and AppConfig.isMallChangeOff() is
            // true; for nickname "Ann" and buid 42 the text becomes "Ann(ID:42)".
            if (info.buid > 0 && AppConfig.isMallChangeOff()) {
                binding.userInfo.isVisible = true
                binding.nickname.text = String.format(Locale.getDefault(), "%s(ID:%s)", info.nickname, info.buid)
            } else {
                binding.userInfo.isGone = true
            }
        }
    }

    override fun getItemsView(): RecyclerView {
        return binding.itemsView.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return binding.itemsView.refreshLayout
    }

    override fun getStateTargetView(): View {
        return binding.itemsView
    }

    /**
     * Tapping the empty or error state reloads through lazyLoad instead of a normal refresh.
     */
    override fun onEmptyClick() {
        viewModel.lazyLoad()
    }

    override fun showEmpty() {
        // The empty state reuses the error message display, with the popcorn_records_empty text.
        super.showErrorMessage(R.string.popcorn_records_empty)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PopcornActivityStub) {
        viewModel.refreshAll()
    }

    private fun showHelpDialog() {
        val dialog = SimpleDialog()
        dialog.setTitle(getString(R.string.popcorn_help_title))
        dialog.setContent(getString(R.string.popcorn_help_message))
        dialog.setRightText(R.string.i_see)
        dialog.show()
    }

    /**
     * A new PopupWindow and adapter are built on every tap; the labels are all, get and out, at
     * positions 0, 1 and 2.
     */
    private fun showFilterPopup(anchor: View) {
        val popup = PopupWindow(this)
        val list = ArrayList<String>()
        list.add(getString(R.string.popcorn_filter_all))
        list.add(getString(R.string.popcorn_filter_get))
        list.add(getString(R.string.popcorn_filter_out))

        val recyclerView = RecyclerView(this)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        val adapter = FilterAdapter(list, this, popup)
        recyclerView.adapter = adapter

        // Three corners use 6dp and one uses 2dp, with both radii converted to pixels for the
        // background drawable.
        val radius = DensityUtils.dp2px(6f).toFloat()
        val radiusLow = DensityUtils.dp2px(2f).toFloat()
        popup.contentView = recyclerView
        popup.isOutsideTouchable = true
        // Being focusable and outside-touchable lets a tap outside the popup or the back key
        // dismiss it.
        popup.isFocusable = true
        popup.elevation = 16f
        popup.setBackgroundDrawable(
            DrawableCreator.Builder()
                .setCornersRadius(radius, radius, radius, radiusLow)
                .setSolidColor(resolveColor(R.color.white_bg))
                .build()
        )
        // The filter arrow points up while the popup is shown and is set back to down on any
        // dismissal, including one from a filter item click.
        popup.setOnDismissListener {
            binding.filter.setIcon(R.drawable.ico_down_arrow)
        }
        // The popup opens 16dp to the left of the anchor's left edge and 6dp below it.
        popup.showAsDropDown(anchor, -DensityUtils.dp2px(16f), DensityUtils.dp2px(6f))
        binding.filter.setIcon(R.drawable.ico_up_arrow)
    }

    private fun clearItemsView() {
        binding.itemsView.clearItems()
    }

    class FilterAdapter(
        list: MutableList<String>,
        private val activity: PopcornActivity,
        private val window: PopupWindow
    ) : BindingAdapter<String, ItemPopcornFilterBinding>(list) {

        override fun bindItem(binding: ItemPopcornFilterBinding, item: String, position: Int) {
            // Compares against the activity's stored index, so the current filter is highlighted
            // each time the popup is rebuilt.
            if (activity.selectedFilter == position) {
                binding.title.setTextColorId(R.color.primary_dark)
            } else {
                binding.title.setTextColorId(R.color.text_2level)
            }
            binding.title.text = item
        }

        /**
         * The selection and label are updated and the old rows cleared before setType runs, so the
         * list does not show records from the previous filter while the new ones load.
         */
        override fun onItemClick(binding: ItemPopcornFilterBinding, item: String, position: Int) {
            activity.selectedFilter = position
            activity.binding.filter.text = item
            window.dismiss()
            activity.clearItemsView()
            // Position 1 maps to type 1, position 2 to type -1, and any other position, in
            // practice 0, to type 0.
            when (position) {
                1 -> {
                    Analytics.onEvent("mypopcorn_PopcornRecord_all")
                    activity.viewModel.setType(1)
                }
                2 -> {
                    Analytics.onEvent("mypopcorn_PopcornRecord_get")
                    activity.viewModel.setType(-1)
                }
                else -> {
                    Analytics.onEvent("mypopcorn_PopcornRecord_use")
                    activity.viewModel.setType(0)
                }
            }
        }

    }

}
