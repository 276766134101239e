/*
 * Shows saved comment drafts in a list and lets the user select and delete them. The activity
 * holds the views and the edit-mode flag, while DraftsViewModel owns the items and their
 * selection. The toolbar's right button toggles edit mode, the bottom bar offers select-all and
 * delete, and a long press deletes a single draft after confirmation. After any deletion the view
 * model posts true to selectMode, and the observer here uses it to leave edit mode by replaying
 * the toolbar click.
 */
package com.sellavo.play.ui.drafts

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ButtonStyler
import app.navigation.Navigator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.databinding.ToolbarDefaultBinding
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ActivityDraftsBinding
import com.sellavo.play.model.entity.drafts.ItemDraftBean
import com.sellavo.play.ui.accessrecord.SelectionMode
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.decoration.SimpleFlexibleDecoration
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 草稿箱
 */
@Route(path = "/app/drafts", name = "草稿箱")
class DraftsActivity : BaseDraftsActivity<DraftsViewModel, ActivityDraftsBinding, ToolbarDefaultBinding>() {

    @JvmField
    @Autowired(name = "gameId", desc = "游戏id")
    var gameId = 0L

    @JvmField
    @Autowired(name = "data", desc = "编辑内容")
    var editContent: String? = null

    /**
     * Long presses are ignored while editing, where rows are selected instead. Deletion reuses
     * deleteSelected, which removes every selected item, so confirming first marks the pressed row
     * as selected; cancelling clears its flag.
     */
    private fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (editMode) return true
        val dialog = SimpleDialog()
        val itemDraftBean = this.adapter.getItem(position) as ItemDraftBean
        dialog.setContent(R.string.delete_drafts_tip)
        dialog.setLeftButton(R.string.cancel) { unselectDraft(itemDraftBean) }
        dialog.setRightButton(R.string.button_sure_default) { deleteDraft(itemDraftBean) }
        dialog.show()
        return true
    }

    private fun deleteDraft(itemDraftBean: ItemDraftBean) {
        itemDraftBean.isSelected = true
        viewModel!!.deleteSelected(adapter)
    }


    private fun unselectDraft(itemDraftBean: ItemDraftBean) {
        itemDraftBean.isSelected = false
    }

    /**
     * Runs for every value posted to selectMode, which deleteSelected sets to true. Setting
     * editMode to true and then clicking the toolbar button makes onEditClick flip it back to
     * false, so the screen leaves edit mode after each deletion; if the list became empty,
     * onEditClick instead turns the mode off and shows the empty toast.
     */
    private fun onEditModeChanged(selectMode: Boolean) {
        if (selectMode) {
            if(adapter.data.isEmpty()){
                showEmpty()
            }
            editMode = true
            toolbar!!.right.performClick()
        }
    }

    private fun setupAdapter() {
        val draftsAdapter = DraftsAdapter()
        draftsAdapter.setClickListener { view: View?, position: Int, item: ItemDraftBean? ->
            onItemSelected(view, position, item)
        }
        updateItem(draftsAdapter)
    }

    /**
     * Recounts selected drafts from the view model on every row click so the delete label and the
     * select-all icon match the items' flags.
     */
    private fun onItemSelected(view: View?, position: Int, item: ItemDraftBean?) {
        val selectedCount = viewModel!!.getSelectedCount()
        updateDeleteButton(selectedCount)
        updateSelectAllIcon(selectedCount)
    }

    private fun setupClickListeners() {
        toolbar!!.right.setOnClickListener { view: View -> onEditClick(view) }
        binding!!.delete.setOnClickListener { view: View -> onDeleteButtonClick(view) }
        binding!!.selectAll.setOnClickListener { view: View -> onSelectAllClick(view) }
    }

    /**
     * With no drafts, edit mode is never entered: it is only switched off if active, and the empty
     * toast is shown. Otherwise the mode toggles and the rows are refreshed so they redraw for the
     * new state.
     */
    private fun onEditClick(view: View) {
        if (adapter.data.isEmpty()) {
            if (editMode) {
                editMode = false
                updateEditMode()
            }
            ToastUtils.show(ResUtils.getString(R.string.drafts_empty))
            return
        }
        editMode = !editMode
        updateEditMode()
        refreshAdapter()
    }

    private fun onDeleteButtonClick(view: View) {
        if (viewModel!!.getSelectedCount() <= 0) {
            ToastUtils.show(R.string.drafts_unselected_hint)
            return
        }
        viewModel!!.deleteSelected(adapter)
    }

    private fun onSelectAllClick(view: View) {
        // The toggle follows whether every item is currently selected.
        val isSelected = viewModel!!.getSelectedCount().let { it > 0 && it == adapter.data.size }
        // With 3 drafts, 3 selected switches to NONE, while 0, 1 or 2 selected switches to ALL.
        if (isSelected) {
            viewModel!!.setSelectionType(SelectionMode.NONE)
        } else {
            viewModel!!.setSelectionType(SelectionMode.ALL)
        }
        refreshAdapter()
        val selectedCount = viewModel!!.getSelectedCount()
        updateSelectAllIcon(selectedCount)
        updateDeleteButton(selectedCount)
        binding!!.selectAll.isSelected = !isSelected
    }

    /**
     * A count of 0 gives the plain label in secondary text colour with an outline-coloured border.
     * Any other count gives red text and border with the count appended in full-width parentheses,
     * so 2 shows the label followed by （2）.
     */
    private fun updateDeleteButton(selectedCount: Int) {
        if (selectedCount == 0) {
            binding!!.delete.text = getString(R.string.drafts_delete)
            binding!!.delete.setTextColor(resources.getColor(R.color.text_2level))
            ButtonStyler.setButtonStyle(binding!!.delete, resources.getDimensionPixelOffset(R.dimen.dp12), resources.getDimensionPixelOffset(R.dimen.dp1), resources.getColor(R.color.outline))
        } else {
            binding!!.delete.text = (getString(R.string.drafts_delete) + "（" + selectedCount + "）")
            binding!!.delete.setTextColor(resources.getColor(R.color.red))
            ButtonStyler.setButtonStyle(binding!!.delete, resources.getDimensionPixelOffset(R.dimen.dp12), resources.getDimensionPixelOffset(R.dimen.dp1), resources.getColor(R.color.red))
        }
    }

    /**
     * Entering edit mode resets the select-all icon and the delete button to their zero state
     * without touching selections. Leaving it clears every selection through SelectionMode.NONE
     * and hides the delete bar.
     */
    private fun updateEditMode() {
        if (editMode) {
            toolbar!!.right.text = getString(R.string.drafts_finish)
            toolbar!!.right.setTextColor(ResUtils.getColor(this, R.color.primary_dark))
            updateSelectAllIcon(0)
            updateDeleteButton(0)
            binding!!.deleteLayout.visibility = View.VISIBLE
        } else {
            toolbar!!.right.text = getString(R.string.drafts_edit)
            toolbar!!.right.setTextColor(ResUtils.getColor(this, R.color.text_2level))
            viewModel!!.setSelectionType(SelectionMode.NONE)
            binding!!.deleteLayout.visibility = View.GONE
        }
    }

    /**
     * The icon is checked only when the list is non-empty and every item is selected; 0 of 0 stays
     * unchecked.
     */
    private fun updateSelectAllIcon(selectedCount: Int) {
        if (selectedCount > 0 && selectedCount == adapter.data.size) {
            binding!!.selectAll.setIcon(R.drawable.ico_checkbox_checked)
        } else {
            binding!!.selectAll.setIcon(R.drawable.ico_checkbox_uncheck)
        }
    }

    companion object {
        /**
         * Held in the companion, so it is shared by all instances and readable through isEditMode;
         * onCreate resets it because it outlives any single activity.
         */
        private var editMode = false

        fun isEditMode(): Boolean {
            return editMode
        }

        fun openDrafts(gameId: Long, editContent: String) {
            Navigator.openDrafts(gameId, editContent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar!!.right.visibility = View.VISIBLE
        toolbar!!.right.text = getString(R.string.drafts_edit)
        adapter.animationEnable = false
        editMode = false
        setupAdapter()
        setupClickListeners()
        adapter.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemLongClick(
                adapter,
                view,
                position
            )
        }
        viewModel!!.selectMode.observe(this) { aBoolean: Boolean ->
            onEditModeChanged(aBoolean)
        }
    }

    /**
     * Dividers use the outline colour, dp05 thickness and 16dp insets on both sides, and are bound
     * to the activity's own adapter rather than the parameter.
     */
    override fun createItemDecoration(adapter: RecyclerView.Adapter<*>): RecyclerView.ItemDecoration {
        return SimpleFlexibleDecoration.Builder(this)
            .color(ResUtils.getColor(this, R.color.outline))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp05))
            .margin(DensityUtils.dp2px(16f), DensityUtils.dp2px(16f))
            .adapter(this.adapter)
            .build()
    }

    override fun getRefreshLayout(): SmartRefreshLayout =
        binding!!.refreshLayout

    /**
     * 列表
     */
    override fun getItemsView(): RecyclerView {
        return binding!!.recyclerView
    }

    override fun setItems(items: List<Any>) {
        // The adapter keeps the view model's list itself: deleteSelected removes rows from it.
        adapter.setNewInstance(items as MutableList<Any>)
    }

    /**
     * Reuses the base error display with the empty-drafts message.
     */
    override fun showEmpty() {
        super.showErrorMessage(R.string.drafts_empty)
    }
}
