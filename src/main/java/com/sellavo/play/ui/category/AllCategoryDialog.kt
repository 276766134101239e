/*
 * Lets the user pick categories in a two-pane dialog: a side list on the left and a two-column
 * grid of sections on the right. AllCategoryViewModel fills both adapters through
 * categoryLiveData. A left click scrolls the grid to that side's section, and scrolling the grid
 * moves the left selection to follow it. The leftListener flag keeps these two paths from driving
 * each other during a programmatic scroll. Confirming passes the chosen ids and titles to the
 * CategoryPickListener and closes the dialog.
 */
package com.sellavo.play.ui.category

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sellavo.play.R
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.PhoneUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.DialogCategoryBinding
import com.sellavo.play.model.entity.discover.CategoryBean
import com.sellavo.play.utils.layoutmanager.TopGridLayoutManager
import com.sellavo.play.utils.layoutmanager.TopLinearLayoutManager
import com.hjq.toast.ToastUtils
import com.noober.background.drawable.DrawableCreator

class AllCategoryDialog :
    Hilt_AllCategoryDialog<AllCategoryViewModel, DialogCategoryBinding>() {

    private var sideList = mutableListOf<CategoryBean.Side>()
    private var sectionList = mutableListOf<CategorySection>()
    var leftAdapter: CategorySideAdapter? = null
        private set
    var rightAdapter: CategoryItemAdapter? = null
        private set

    private var listener: CategoryPickListener? = null
    /**
     * False while the grid is scrolled because of a left click, so the left list does not jump;
     * set back to true once the grid is idle.
     */
    var leftListener = true
    /**
     * Applied to the grid adapter only in initViews, so setSelectedIds must run before the views
     * are created.
     */
    private var selected: List<String> = mutableListOf()

    /**
     * Row 0 gets a plain background with no rounded corners; any other row gets a background with
     * one corner rounded by 10dp.
     */
    private fun refreshRightBackground(position: Int) {
        val radius = DensityUtils.dp2px(10F)
        if (position == 0) {
            binding!!.include.right.background = DrawableCreator.Builder()
                .setCornersRadius(0F, 0F, 0F, 0F)
                .setSolidColor(ResUtils.getColor(R.color.white_bg))
                .build()
        } else {
            binding!!.include.right.background = DrawableCreator.Builder()
                .setCornersRadius(0F, 0F, radius.toFloat(), 0F)
                .setSolidColor(ResUtils.getColor(R.color.white_bg))
                .build()
        }
    }

    fun setSelectedIds(ids: String) {
        // "3,7" gives ["3","7"] and "5" gives ["5"]; an empty or null-like string keeps the
        // earlier selection.
        if (!TextUtils.isEmpty(ids)) this.selected = if (ids.contains(",")) ids.split(",") else listOf(ids)
    }

    fun setListener(listener: CategoryPickListener?) {
        this.listener = listener
    }

    override fun initViews() {
        binding!!.close.setOnClickListener(this::onCloseClick)

        binding!!.include.reset.setOnClickListener(this::onResetClick)

        binding!!.include.positive.setOnClickListener(this::onPositiveClick)

        val leftLM = TopLinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        binding!!.include.left.layoutManager = leftLM

        val rightLM = TopGridLayoutManager(context, 2)
        binding!!.include.right.layoutManager = rightLM

        // Each post from the view model replaces both adapters' lists.
        viewModel.categoryLiveData.observe(this) { onCategoryDataChanged(it) }

        leftAdapter = CategorySideAdapter(sideList)
        binding!!.include.left.adapter = leftAdapter

        rightAdapter = CategoryItemAdapter(sectionList, false)
        rightAdapter!!.applySelectedIds(selected)
        binding!!.include.right.adapter = rightAdapter

        leftAdapter!!.setOnSideSelectedListener { position, side ->
            onLeftItemClicked(rightLM, position, side)
        }

        // Keeps the side list on the left in step with the section shown on the right
        binding!!.include.right.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Idle means the user-driven or programmatic scroll has ended, so grid scrolling may
            // again update the left list.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) leftListener = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisiblePosition = rightLM.findFirstVisibleItemPosition()
                if (firstVisiblePosition == RecyclerView.NO_POSITION) return
                // The cast holds because the grid adapter is built from CategorySection items.
                val item = rightAdapter!!.getItem(firstVisiblePosition) as CategorySection
                refreshRightBackground(firstVisiblePosition)
                // Only entries with selected set move the left list; the view model sets it on
                // each side's header entry.
                if (leftListener && item.selected) {
                    leftLM.scrollItemToTop(binding!!.include.left, leftAdapter!!.selectPositionById(item.categoryId))
                }
            }
        })
    }

    private fun onCategoryDataChanged(liveData: CategoryLiveData) {
        // The view model posts ArrayLists, so these casts to MutableList succeed.
        leftAdapter?.setList(liveData.sides as MutableList<CategoryBean.Side>)
        rightAdapter?.setList(liveData.categories as MutableList<CategorySection>)
    }

    private fun onLeftItemClicked(rightLM: TopGridLayoutManager, position: Int, side: CategoryBean.Side) {
        refreshRightBackground(position)
        // Cleared before the scroll starts, so onScrolled does not send the left list back while
        // the grid moves.
        leftListener = false
        rightLM.scrollItemToTop(binding!!.include.right, rightAdapter!!.getPositionByCategoryId(side.getSideId()))
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onResetClick(view: View) {
        // Clears only the grid's checks; the dialog stays open and the listener is not called.
        rightAdapter!!.clearSelection()
    }

    private fun onPositiveClick(view: View) {
        // With nothing selected a toast is shown and the dialog stays open; otherwise the listener
        // gets the ids and titles from the grid adapter, then the dialog closes.
        if (TextUtils.isEmpty(rightAdapter!!.selectedTitles)) ToastUtils.show(getString(R.string.category_unselected_tip))
        else {
            listener?.onPick(rightAdapter!!.getSelectedIds(), rightAdapter!!.selectedTitles)
            dismiss()
        }
    }

    /**
     * Leaves 100dp of screen height uncovered.
     */
    override fun getDialogHeight() = PhoneUtils.getDeviceHeight() - DensityUtils.dp2px(100F)

    override fun isFullScreen() = true

    interface CategoryPickListener {
        fun onPick(selectedIds: String, selectedTitles: String)
    }
}
