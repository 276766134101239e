/*
 * Shows a full-screen menu of strings that callers add through addItem before the views are built.
 * initViews hands the items list to a BindingAdapter, which puts each string into the row title. A
 * row click reports its position to the ItemClickListener and then dismisses the dialog, unless an
 * ItemFilter returns false for that position. The cancel button only dismisses.
 */
package com.sellavo.play.dialog;

import app.decoration.LinearDividerDecoration;
import binding.adapter.BindingAdapter;

import android.view.View;

import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.databinding.DialogMenuBinding;
import com.sellavo.play.databinding.ItemDialogMenuBinding;

import java.util.ArrayList;
import java.util.List;

public class MenuDialog extends BaseDialog<DialogMenuBinding> {

    /**
     * addItem appends here, and the same list is handed to the adapter in initViews.
     */
    private final List<String> items = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private ItemFilter itemFilter;

    @Override
    protected void initViews() {
        // The count check keeps a repeated initViews from stacking a second divider decoration on
        // the same RecyclerView.
        if (binding.recyclerView.getItemDecorationCount() < 1) {
            binding.recyclerView.addItemDecoration(new LinearDividerDecoration(10, 0, 1));
        }
        binding.recyclerView.setAdapter(new BindingAdapter<String, ItemDialogMenuBinding>(items) {
            @Override
            protected void bindItem(ItemDialogMenuBinding binding, String item, int position) {
                binding.title.setText(item);
            }

            @Override
            public void onItemClick(ItemDialogMenuBinding binding, String item, int position) {
                // Without a filter every click dismisses the dialog
                boolean dismiss = itemFilter == null || itemFilter.filter(position);
                // The filter is asked before the listener runs, and the listener is called even
                // when the filter keeps the dialog open. For example, a filter returning false for
                // position 0 reports a tap on the first row as 0 and leaves the menu showing.
                if (itemClickListener != null) itemClickListener.onItemClick(position);
                if (dismiss) MenuDialog.this.dismissDialog();
            }
        });
        binding.cancel.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View v) {
        dismissDialog();
    }

    @Override
    protected boolean isFullScreen() {
        // Returning true tells BaseDialog to show this menu in full-screen mode.
        return true;
    }

    public void addItem(String item) {
        items.add(item);
    }

    public void setItemFilter(ItemFilter filter) {
        itemFilter = filter;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Same as {@link #setItemClickListener(ItemClickListener)}.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Returns true to dismiss after a click at that position, or false to keep the dialog open.
     */
    public interface ItemFilter {
        boolean filter(int position);
    }
}
