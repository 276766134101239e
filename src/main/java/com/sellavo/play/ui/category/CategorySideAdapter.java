/*
 * Binds the left-hand category side list and tracks one selected position, which starts at 0. The
 * selected row gets a white content panel with two rounded corners on a gray root, plus the click
 * icon. The rows directly after and before it get a gray panel with one rounded corner each, and
 * all other rows get square gray panels. Clicks notify the listener and then move the selection,
 * and selectPositionById moves it by matching the side ID.
 */
package com.sellavo.play.ui.category;

import android.graphics.drawable.Drawable;

import binding.adapter.BindingAdapter;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.ItemCategoryLeftBinding;
import com.sellavo.play.model.entity.discover.CategoryBean;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class CategorySideAdapter extends BindingAdapter<CategoryBean.Side, ItemCategoryLeftBinding> {

    /**
     * 10dp, converted to pixels once when the adapter is built.
     */
    private final int cornerRadius = DensityUtils.dp2px(10.0F);

    /**
     * Defaults to 0, so the first item is drawn as selected before any click.
     */
    private int selectedPosition;
    private OnSideSelectedListener listener;

    public CategorySideAdapter(List<CategoryBean.Side> list) {
        super(list);
    }

    @Override
    protected void bindItem(ItemCategoryLeftBinding binding, CategoryBean.Side data, int position) {
        binding.title.setText(data.getTitle());
        if (position == selectedPosition) {
            Drawable shape = new DrawableCreator.Builder()
                    .setCornersRadius(cornerRadius, 0, cornerRadius, 0)
                    .setSolidColor(getColor(R.color.white_bg))
                    .build();
            binding.content.setBackground(shape);
            binding.getRoot().setBackgroundColor(getColor(R.color.gray_bg));
            binding.title.setTextMiddleBold(true);
            binding.title.setTextColor(getColor(R.color.text_1level));
            ImageUtils.show(binding.icon, data.getClickIcon());
        } else {
            // Items next to the selected one get a rounded corner towards it
            if (position == selectedPosition + 1) {
                Drawable shape = new DrawableCreator.Builder()
                        .setCornersRadius(0, 0, 0, cornerRadius)
                        .setSolidColor(getColor(R.color.gray_bg))
                        .build();
                binding.content.setBackground(shape);
            } else if (position == selectedPosition - 1) {
                Drawable shape = new DrawableCreator.Builder()
                        .setCornersRadius(0, cornerRadius, 0, 0)
                        .setSolidColor(getColor(R.color.gray_bg))
                        .build();
                binding.content.setBackground(shape);
            } else {
                Drawable shape = new DrawableCreator.Builder()
                        .setCornersRadius(0)
                        .setSolidColor(getColor(R.color.gray_bg))
                        .build();
                binding.content.setBackground(shape);
            }
            // Unselected rows swap the colours, putting a white root behind a gray panel.
            binding.getRoot().setBackgroundColor(getColor(R.color.white_bg));
            binding.title.setTextMiddleBold(false);
            binding.title.setTextColor(getColor(R.color.text_3level));
            ImageUtils.show(binding.icon, data.getIcon());
        }
    }

    @Override
    public void onItemClick(ItemCategoryLeftBinding binding, CategoryBean.Side data, int position) {
        // The listener runs before the selection moves.
        if (listener != null) {
            listener.onSideSelected(position, data);
        }
        updateSelectedPosition(position);
    }

    private void updateSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is needed because the old and new selected rows, and their neighbours,
        // all change shape.
        notifyDataSetChanged();
    }

    public int selectPositionById(int id) {
        for (int i = 0; i < getItemCount(); i++) {
            CategoryBean.Side side = getItem(i);
            if (side.getId() == id) {
                updateSelectedPosition(i);
                return i;
            }
        }
        // When no side matches, 0 is returned and the selection stays where it was.
        return 0;
    }

    public void setOnSideSelectedListener(OnSideSelectedListener l) {
        this.listener = l;
    }

    public interface OnSideSelectedListener {
        void onSideSelected(int position, CategoryBean.Side item);
    }
}
