/*
 * Defines the contract AccessRecordActivity relies on for each tab page: counts, selection, and
 * deletion. It also caches the host's right toolbar button, which subclasses click to leave edit
 * mode.
 */
package com.sellavo.play.ui.accessrecord;

import android.widget.TextView;

import com.sellavo.play.R;
import com.sellavo.play.arch.items.ListViewModel;

import app.ui.items.PageFragment;

public abstract class AccessRecordListFragment<T extends ListViewModel> extends PageFragment<T> {

    /**
     * Set in observeViewModel, so it is null until that has run.
     */
    TextView rightButton;

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Looks up the toolbar's right button through the host activity, not this fragment's
        // views.
        rightButton = requireActivity().findViewById(R.id.right);
    }

    /**
     * 设置选中数量, 0 为全不选
     *
     * @param selectionMode 选中数量
     */
    public abstract void setSelection(int selectionMode);

    public AccessRecordActivity getRecordActivity() {
        // Throws ClassCastException if the host is any activity other than AccessRecordActivity.
        return (AccessRecordActivity) requireActivity();
    }

    /**
     * Get list's total count.
     */
    public abstract int getTotalCount();

    /**
     * Get list's selected count.
     */
    public abstract int getSelectedCount();

    /**
     * Delete select list items.
     */
    public abstract void deleteSelected();
}
