/*
 * Shows the user's collected games and activities as two swipeable tabs and drives a shared edit
 * bar (select all, delete) through CollectionViewModel. The pager and the tab strip share one
 * adapter, and each page switch reports the new position to the view model. The toolbar's right
 * button, the delete button and the select-all button only forward clicks to the view model. Four
 * LiveData streams flow back from it: the checkbox icon, edit-bar visibility with toolbar text,
 * and the delete button's label and border. Observers are bound to this activity's lifecycle, so
 * updates stop once it is destroyed.
 */
package com.sellavo.play.ui.user.collection

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.databinding.ActivityCollectionBinding
import com.noober.background.drawable.DrawableCreator
import viewext.ViewStateUtils
import tabtypes.CollectionTabTypes
import app.tabs.TabItem
import app.tabs.TabPagerAdapter
import app.base.activity.SingleViewModelToolbarActivity
import java.util.Locale

@Route(path = "/app/collection", name = "我的收藏")
class CollectionActivity : SingleViewModelToolbarActivity<CollectionViewModel, ActivityCollectionBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 视图页
        val tabItems = mutableListOf<TabItem>()
        // Insertion order fixes page positions: 0 is the game tab and 1 is the activity tab, and
        // positions sent to the view model follow this order.
        tabItems.add(TabItem(getString(R.string.my_collection_game), CollectionTabTypes.gameTab()))
        tabItems.add(TabItem(getString(R.string.my_collection_activity), CollectionTabTypes.actionTab()))
        val adapter = TabPagerAdapter(this, tabItems)
        binding.viewpager.adapter = adapter
        // 连接tab
        binding.tabLayout.setViewPager(binding.viewpager, adapter.titles)
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The new position is stored before onTabChanged runs.
                viewModel.setCurrentTab(position)
                viewModel.onTabChanged()
            }
        })
        // The button starts visible with the edit label; updateEditMode later switches its text
        // and colour as edit mode toggles.
        toolbar.right.visibility = View.VISIBLE
        toolbar.right.setText(R.string.my_collection_edit)
        toolbar.right.setTextColorId(R.color.primary_dark)
        toolbar.right.setOnClickListener { onEditClick(it) }

        // 删除/全选点击
        binding.delete.setOnClickListener { onDeleteClick(it) }
        binding.selectAll.setOnClickListener { onSelectAllClick(it) }

        // viewmodel
        viewModel.selectAllData().observe(this, Observer { onSelectAllChanged(it) })
        viewModel.allSelectedData().observe(this, Observer { updateSelectAllIcon(it) })
        viewModel.editModeData().observe(this, Observer { updateEditMode(it) })
        viewModel.selectedCountData().observe(this, Observer { updateDeleteButton(it) })
    }

    private fun onEditClick(view: View) {
        // 编辑
        val position = binding.viewpager.currentItem
        viewModel.toggleEditMode(position)
    }

    private fun onDeleteClick(view: View) {
        // 删除
        viewModel.deleteSelected()
    }

    private fun onSelectAllClick(view: View) {
        // 全选
        viewModel.toggleSelectAll()
    }

    /**
     * Sets the same icons as updateSelectAllIcon and also logs the new state.
     */
    private fun onSelectAllChanged(selectAll: Boolean) {
        logger.log("我的收藏：全选：$selectAll")
        if (selectAll) {
            binding.selectAll.setIcon(R.drawable.ico_checkbox_checked)
        } else {
            binding.selectAll.setIcon(R.drawable.ico_checkbox_uncheck)
        }
    }

    private fun updateSelectAllIcon(selectAll: Boolean) {
        if (selectAll) {
            binding.selectAll.setIcon(R.drawable.ico_checkbox_checked)
        } else {
            binding.selectAll.setIcon(R.drawable.ico_checkbox_uncheck)
        }
    }

    private fun updateEditMode(editMode: Boolean) {
        val actionLayout = binding.action
        // The action bar is hidden whenever editMode is false and shown when it is true.
        ViewStateUtils.setGone(actionLayout, !editMode)
        if (editMode) {
            toolbar.right.setText(R.string.my_collection_finish)
            toolbar.right.setTextColorId(R.color.primary)
        } else {
            toolbar.right.setText(R.string.my_collection_edit)
            toolbar.right.setTextColorId(R.color.text_2level)
        }
    }

    /**
     * Any count other than 0 shows the count in the formatted label with red text and a red
     * border; 0 restores the plain label with a divider-coloured border. For example, 3 selected
     * rows put 3 into the format string.
     */
    private fun updateDeleteButton(count: Int?) {
        if (count != 0) {
            binding.delete.text = String.format(Locale.getDefault(), getString(R.string.my_collection_delete_count), count)
            binding.delete.setTextColor(resolveColor(R.color.red))
            // Builds the border in code with 12dp corners and a 1dp stroke, converted to pixels
            // for this screen.
            val background = DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp2px(12f).toFloat())
                .setStrokeWidth(DensityUtils.dp2px(1f).toFloat())
                .setStrokeColor(resolveColor(R.color.red))
                .build()
            binding.delete.background = background
        } else {
            binding.delete.setText(R.string.my_collection_delete)
            binding.delete.setTextColor(resolveColor(R.color.text_2level))
            val background = DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp2px(12f).toFloat())
                .setStrokeWidth(DensityUtils.dp2px(1f).toFloat())
                .setStrokeColor(resolveColor(R.color.divider))
                .build()
            binding.delete.background = background
        }
    }

}
