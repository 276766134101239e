/*
 * Shows a category picker with a vertical side list on the left and a two-column grid of category
 * sections on the right, both filled from the view model's category LiveData. Tapping a side entry
 * scrolls the grid to that category, and scrolling the grid moves the side selection along; the
 * shared syncLeft flag keeps these two paths from triggering each other. Reset clears the grid's
 * selections, confirm opens the detail screen with them, and a CategoryEvent restores them from
 * ids.
 */
package com.sellavo.play.ui.category

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.FragmentCategoryBinding
import com.sellavo.play.model.entity.discover.CategoryBean
import com.sellavo.play.ui.category.detail.CategoryDetailActivity
import com.sellavo.play.utils.layoutmanager.TopGridLayoutManager
import com.sellavo.play.utils.layoutmanager.TopLinearLayoutManager
import com.hjq.toast.ToastUtils
import com.noober.background.drawable.DrawableCreator
import app.event.CategoryEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/page/category", name = "全部分类")
class AllCategoryFragment : Hilt_AllCategoryFragment<AllCategoryViewModel, FragmentCategoryBinding>() {

    private val sides: MutableList<CategoryBean.Side> = ArrayList()
    private val sections: MutableList<CategorySection> = ArrayList()

    // Whether scrolling the right list should move the left list along
    var syncLeft = true
    /**
     * Both adapters are created in observeViewModel, and the methods here dereference them with
     * !!, so none of those methods may run before that setup.
     */
    var leftAdapter: CategorySideAdapter? = null
        private set
    var rightAdapter: CategoryItemAdapter? = null
        private set

    /**
     * While the grid's first visible item is position 0, the grid gets a plain white background
     * with square corners. Otherwise it gets a white background with one corner rounded by 10dp,
     * converted to pixels.
     */
    private fun updateRightBackground(position: Int) {
        val round = DensityUtils.dp2px(10f)
        if (position == 0) {
            binding.right.background = DrawableCreator.Builder()
                .setCornersRadius(0f, 0f, 0f, 0f)
                .setSolidColor(ResUtils.getColor(R.color.white_bg))
                .build()
            return
        }
        binding.right.background = DrawableCreator.Builder()
            .setCornersRadius(0f, 0f, round.toFloat(), 0f)
            .setSolidColor(ResUtils.getColor(R.color.white_bg))
            .build()
    }

    private fun onCategoriesLoaded(categoryLiveData: CategoryLiveData) {
        leftAdapter!!.setList(categoryLiveData.sides as MutableList<CategoryBean.Side>)
        rightAdapter!!.setList(categoryLiveData.categories as MutableList<CategorySection>)
    }

    private fun onLeftItemSelected(
        rightLayoutManager: TopGridLayoutManager,
        position: Int,
        item: CategoryBean.Side
    ) {
        updateRightBackground(position)
        // Turning syncLeft off stops the grid's onScrolled from re-selecting a side entry while
        // this programmatic scroll runs. The scroll listener turns it back on once the grid goes
        // idle.
        syncLeft = false
        rightLayoutManager.scrollToTop(binding.right, rightAdapter!!.getPositionByCategoryId(item.getSideId()))
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val leftLayoutManager = TopLinearLayoutManager(requireContext())
        leftLayoutManager.orientation = RecyclerView.VERTICAL
        binding.left.layoutManager = leftLayoutManager

        val rightLayoutManager = TopGridLayoutManager(requireContext(), 2)
        binding.right.layoutManager = rightLayoutManager

        viewModel.categoryLiveData.observe(viewLifecycleOwner) { onCategoriesLoaded(it) }

        leftAdapter = CategorySideAdapter(sides)
        binding.left.adapter = leftAdapter
        rightAdapter = CategoryItemAdapter(sections, true)
        binding.right.adapter = rightAdapter

        leftAdapter!!.setOnSideSelectedListener { position, item -> onLeftItemSelected(rightLayoutManager, position, item) }

        binding.right.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    syncLeft = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first visible grid item decides both the background shape and the side
                // selection. For example, with position 5 at the top, the side entry whose id
                // matches that section's categoryId is selected and scrolled to the top.
                val position = rightLayoutManager.findFirstVisibleItemPosition()
                if (position == RecyclerView.NO_POSITION) return
                val section: CategorySection = rightAdapter!!.getItem(position)
                updateRightBackground(position)
                if (syncLeft) {
                    leftLayoutManager.scrollToTop(binding.left, leftAdapter!!.selectPositionById(section.categoryId))
                }
            }
        })

        binding.reset.setOnClickListener { onResetClick(it) }

        binding.positive.setOnClickListener { onPositiveClick(it) }
    }

    private fun onResetClick(view: View) {
        rightAdapter!!.clearSelection()
    }

    private fun onPositiveClick(view: View) {
        // An empty selectedTitles counts as nothing selected. In that case a tip toast is shown
        // and no screen is opened.
        if (TextUtils.isEmpty(rightAdapter!!.selectedTitles)) {
            ToastUtils.show(getString(R.string.category_unselected_tip))
            return
        }
        CategoryDetailActivity.start(rightAdapter!!.getSelectedIds(), rightAdapter!!.selectedTitles)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CategoryEvent) {
        val categoryIds: String = event.categoryIds
        if (TextUtils.isEmpty(categoryIds)) return

        // Ids arrive as one comma-separated string, so "3,8" becomes ["3","8"] and "3" becomes a
        // one-element list. An empty string has already returned above without touching the
        // adapter.
        val ids = if (categoryIds.contains(",")) {
            categoryIds.split(",")
        } else {
            listOf(categoryIds)
        }
        // The ?. calls skip the event when the adapter has not been created yet.
        // notifyDataSetChanged then redraws every item with its restored state.
        rightAdapter?.restoreSelection(ids)
        rightAdapter?.notifyDataSetChanged()
    }
}
