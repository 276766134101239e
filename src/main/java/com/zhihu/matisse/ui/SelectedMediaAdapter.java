/*
 * Shows a list of items as bound SelectedMediaGridItemBinding cells, with one item highlighted
 * through setSelectedItem. Taps are passed to the ItemClickListener. A delete click removes the
 * item from the adapter's list, animates the removal, and then tells the ItemDeleteListener.
 */
package com.zhihu.matisse.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import binding.adapter.BindingAdapter;

import com.zhihu.matisse.databinding.SelectedMediaGridItemBinding;
import com.zhihu.matisse.ui.widget.SimpleMediaGridView;

import entity.Item;

import java.util.List;

import res.Attrs;

public class SelectedMediaAdapter extends
    BindingAdapter<Item, SelectedMediaGridItemBinding> {
  /**
   * Read once from the theme's item_placeholder attribute and reused for every cell.
   */
  private final Drawable placeholderDrawable;

  private Item selectedItem;
  private ItemClickListener clickListener;
  private ItemDeleteListener deleteListener;

  public interface ItemClickListener {
    void onItemClick(Item item);
  }

  public interface ItemDeleteListener {
    void onItemDelete(Item item);
  }

  public SelectedMediaAdapter(Context context, List<Item> selectedItems) {
    super(selectedItems);

    final TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{Attrs.item_placeholder});
    placeholderDrawable = array.getDrawable(0);
    array.recycle();
  }

  private void removeItem(Item item) {
    // Look up the current position; the one captured at bind time is stale after earlier removals
    int position = getData().indexOf(item);
    // If the item is no longer in the list, nothing is removed, but the delete listener is still
    // told.
    if (position >= 0) {
      getData().remove(position);
      notifyItemRemoved(position);
    }
    if (deleteListener != null) {
      deleteListener.onItemDelete(item);
    }
  }

  private void onItemClick(Item item, View view) {
    if (clickListener != null) {
      clickListener.onItemClick(item);
    }
  }

  @Override
  protected void bindItem(SelectedMediaGridItemBinding binding, Item item, int position) {
    final SelectedMediaAdapter adapter = this;

    binding.mediaView.preBindMedia(new SimpleMediaGridView.PreBindInfo(placeholderDrawable));
    binding.mediaView.bindMedia(item);
    // An item is highlighted when it equals selectedItem, so a null selectedItem highlights
    // nothing.
    binding.mediaView.setSelected(item.equals(selectedItem));

    // The delete callback supplies its own item, and removeItem looks that item up again to find
    // its current position.
    binding.mediaView.setDeleteClickListener(d -> adapter.removeItem(d));
    binding.mediaView.setOnClickListener(view -> adapter.onItemClick(item, view));
  }

  public void setSelectedItem(Item selectedItem) {
    this.selectedItem = selectedItem;
    // A full refresh is used because the previously highlighted cell must be unhighlighted as well
    // as the new one highlighted.
    notifyDataSetChanged();
  }

  public void setClickListener(ItemClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setDeleteListener(ItemDeleteListener deleteListener) {
    this.deleteListener = deleteListener;
  }
}
