/*
 * Shows the user's collected games and activities as two pager pages under a tab strip, with an
 * edit mode that reveals a bottom bar for select-all and delete. The edit flag lives in the
 * companion object, so it is shared by every instance and can be read anywhere through isEditing.
 * The fragments list is indexed by pager position, and currentFragment uses it to send each
 * select-all, delete and deselect to the visible page. Any page switch turns edit mode off, and
 * refreshSelectAllState is public so the bar can be re-synced after the selection changes
 * elsewhere.
 */
package com.sellavo.play.ui.user.collection

import kotlin.UninitializedPropertyAccessException
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ActivityCollectionBinding
import com.hjq.toast.ToastUtils
import app.common.ButtonStyler
import app.navigation.Navigator
import app.tabs.TabItem
import app.tabs.TabPagerAdapter

/**
 * 我的收藏.
 */
@Route(name = "我的收藏", path = "/app/mycollection")
class MyCollectionActivity : MyCollectionBaseActivity<CollectionViewModel, ActivityCollectionBinding>() {

  /**
   * Insertion order must match tab order (index 0 games, index 1 activities), because
   * currentFragment looks pages up by pager position.
   */
  private val fragments: MutableList<CollectionListFragment<*>> = ArrayList()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupViewPager()
    // The flag is static and can still be true from an earlier instance, so it is reset here.
    isEditMode = false
    toolbar.right.visibility = View.VISIBLE
    toolbar.right.text = getString(R.string.my_collection_edit)
    setupListeners()
  }

  private fun setupViewPager() {
    val tabItems: MutableList<TabItem> = ArrayList()
    val gameFragment = Navigator.getMyCollectionGameFragment()
    fragments.add(gameFragment)
    tabItems.add(TabItem(getString(R.string.my_collection_game), gameFragment))
    val actionFragment = Navigator.getMyCollectionActionFragment()
    fragments.add(actionFragment)
    tabItems.add(TabItem(getString(R.string.my_collection_activity), actionFragment))
    val adapter = TabPagerAdapter(this, tabItems)
    binding.viewpager.adapter = adapter
    binding.tabLayout.setViewPager(binding.viewpager, adapter.titles)
  }

  private fun setupListeners() {
    binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      // Leaving a page in edit mode would keep refresh disabled and its selection alive, so any
      // switch goes through setEditMode(false).
      override fun onPageSelected(position: Int) {
        setEditMode(false)
      }
    })
    toolbar.right.setOnClickListener { view: View -> onEditClick(view) }
    binding.delete.setOnClickListener { view: View -> onDeleteClick(view) }
    binding.selectAll.setOnClickListener { view: View -> onSelectAllClick(view) }
  }

  private fun onEditClick(view: View?) {
    // The check runs before the toggle in both directions, so if the list empties while editing,
    // the finish button only shows the toast.
    if (currentFragment.itemCount <= 0) {
      ToastUtils.show(R.string.edit_data_empty)
      return
    }
    setEditMode(!isEditing)
  }

  /**
   * Entering edit mode also resets the select-all icon and the delete button to a count of 0.
   */
  fun setEditMode(isEditing: Boolean) {
    isEditMode = isEditing
    if (isEditing) {
      toolbar.right.setText(R.string.my_collection_finish)
      toolbar.right.setTextColor(ResUtils.getColor(this, R.color.primary_dark))
      binding.action.visibility = View.VISIBLE
      updateSelectAllState(false)
      updateDeleteButton(0)
    } else {
      toolbar.right.setText(R.string.my_collection_edit)
      toolbar.right.setTextColor(ResUtils.getColor(this, R.color.text_2level))
      binding.action.visibility = View.GONE
    }
    // The toolbar and action-bar changes above are already applied, so they stay even if an
    // UninitializedPropertyAccessException is caught here.
    try {
      // deselectAll runs both when entering and when leaving, so each edit session starts with
      // nothing selected, and pull-to-refresh is off only while editing.
      val fragment = currentFragment
      fragment.deselectAll()
      fragment.refreshLayout.setEnableRefresh(!isEditing)
    } catch (ignored: UninitializedPropertyAccessException) {
    }
  }

  private fun onSelectAllClick(view: View?) {
    val fragment = currentFragment
    val totalCount = fragment.itemCount
    val selectedCount = fragment.selectedCount
    // All-selected is judged by counts: 5 items with 5 selected deselects everything, 5 with 3
    // selects all; an empty list (0 == 0) counts as all selected.
    val isAllSelected = selectedCount == totalCount
    if (isAllSelected) {
      fragment.deselectAll()
      updateSelectAllState(false)
    } else {
      fragment.selectAll()
      updateSelectAllState(true)
    }
    // The count is read again because the value taken before the change is stale.
    updateDeleteButton(fragment.selectedCount)
  }

  private fun onDeleteClick(view: View?) {
    currentFragment.deleteSelected()
  }

  fun refreshSelectAllState() {
    val fragment = currentFragment
    val totalCount = fragment.itemCount
    val selectedCount = fragment.selectedCount
    // Same count comparison as onSelectAllClick, so an empty page shows the checkbox as checked.
    val isAllSelected = selectedCount == totalCount
    updateSelectAllState(isAllSelected)
    updateDeleteButton(selectedCount)
  }

  private fun updateDeleteButton(count: Int) {
    // A count of 0 gives the plain label with a grey outline; a count such as 3 is formatted into
    // the label and the text and stroke turn red.
    if (count == 0) {
      binding.delete.setText(R.string.my_collection_delete)
      binding.delete.setTextColor(ResUtils.getColor(this, R.color.text_2level))
      ButtonStyler.setStrokeBackground(binding.delete, resources.getDimensionPixelOffset(R.dimen.dp12), resources.getDimensionPixelOffset(R.dimen.dp1), ResUtils.getColor(this, R.color.outline))
    } else {
      binding.delete.text = String.format(ResUtils.getString(R.string.my_collection_delete_count), count)
      binding.delete.setTextColor(ResUtils.getColor(this, R.color.red))
      ButtonStyler.setStrokeBackground(binding.delete, resources.getDimensionPixelOffset(R.dimen.dp12), resources.getDimensionPixelOffset(R.dimen.dp1), ResUtils.getColor(this, R.color.red))
    }
  }

  private fun updateSelectAllState(selected: Boolean) {
    if (selected) {
      binding.selectAll.setIcon(R.drawable.ico_checkbox_checked)
      binding.selectAll.isSelected = true
    } else {
      binding.selectAll.setIcon(R.drawable.ico_checkbox_uncheck)
      binding.selectAll.isSelected = false
    }
  }

  /**
   * Re-read on every access, so it always follows the page shown now.
   */
  private val currentFragment: CollectionListFragment<*>
    get() = fragments[binding.viewpager.currentItem]

  companion object {
    /**
     * Lives for the whole process, not for one activity, so it outlasts the screen that set it.
     */
    private var isEditMode: Boolean = false

    val isEditing: Boolean
      get() = isEditMode
  }
}
