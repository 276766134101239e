/*
 * Binds area entries into rows for the region list, highlights the current search keyword in each
 * name, and colors the selected entry. Clicks go to the listener given at construction. The
 * adapter also answers the divider decoration's visibility query so that no divider is ever
 * hidden.
 */
package com.sellavo.play.ui.user.country;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listener.OnItemClickListener;

import binding.adapter.BindingAdapter;

import com.sellavo.play.R;
import com.sellavo.play.databinding.ItemAreaCodeBinding;
import com.sellavo.play.dialog.AreaCodeDialog;
import com.sellavo.play.model.entity.AreaCodeBean;

import java.util.List;

public class AreaCodeAdapter extends BindingAdapter<AreaCodeBean, ItemAreaCodeBinding> implements com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider {

    /**
     * Starts empty so rows can bind before any search; RegionActivity updates it on each edit
     * before it refreshes the list.
     */
    private String keyword = "";

    private final OnItemClickListener<AreaCodeBean> itemClickListener;

    public AreaCodeAdapter(List<AreaCodeBean> items, OnItemClickListener<AreaCodeBean> itemClickListener) {
        super(items);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindItem(ItemAreaCodeBinding binding, AreaCodeBean item, int position) {
        Context context = getContext();
        binding.name.setText(AreaCodeDialog.highlightKeyword(context, item.getName(), keyword));
        // Only the name is shown in this list, so the code view is always hidden.
        binding.code.setVisibility(View.GONE);

        // RegionActivity sets the selected flag when the list loads, marking the entry whose name
        // matches the passed-in region name.
        if (item.isSelected()) {
            binding.name.setTextColor(getColor(R.color.primary_dark));
        } else {
            binding.name.setTextColor(getColor(R.color.text_1level));
        }
    }

    @Override
    public void onItemClick(ItemAreaCodeBinding binding, AreaCodeBean item, int position) {
        // With a null listener, clicks do nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(binding.getRoot(), position, item);
        }
    }

    /**
     * Takes effect on rows that are bound after the call, so callers notify the adapter
     * afterwards.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView list) {
        // Returning false keeps a divider under every row.
        return false;
    }

}
