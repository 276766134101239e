/*
 * Turns a cursor of media items into a grid with two view types: placeholder cells (type 1) and
 * media cells (type 2). Each media cell reports thumbnail and check clicks back to this adapter.
 * Depending on the SelectionSpec flags, a click then opens a preview, selects the item in single
 * mode, or toggles it in the shared SelectedItemCollection. Each toggle rebinds the whole grid and
 * then tells the SelectionChangeListener. Binding reads that same collection to draw each check
 * box, and it disables unchecked cells once the maximum is reached. The cell size is worked out on
 * the first media bind from the RecyclerView's span count and then cached.
 */
package com.zhihu.matisse.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collection.SelectedItemCollection;

import com.zhihu.matisse.ui.widget.CheckView;
import com.zhihu.matisse.ui.widget.MediaGridView;

import entity.Album;
import entity.Item;
import entity.RejectionCause;
import entity.SelectionSpec;

import recycler.CursorRecyclerAdapter;

import res.Attrs;
import res.Dimens;
import res.Ids;
import res.Layouts;

/**
 * 媒体资源网格适配器
 */
public class MediaGridAdapter extends CursorRecyclerAdapter<RecyclerView.ViewHolder>
        implements MediaGridView.OnMediaGridClickListener {
    /**
     * The singleton is fetched once, but its flags (previewOnClick, countable, thumbnailScale) are
     * read again at each bind and click.
     */
    private final SelectionSpec selectionSpec;
    /**
     * Resolved once from the theme's item_placeholder attribute and handed to every media cell as
     * its placeholder.
     */
    private final Drawable themeDrawable;
    private final RecyclerView recyclerView;
    /**
     * Owned by the caller and changed in place here by add and remove, so other users of the
     * collection see these changes.
     */
    private final SelectedItemCollection selectionCollection;
    //网格项大小
    private int itemSize;
    //选中项目监听器
    private SelectionChangeListener selectionListener;
    //项目点击监听器
    private MediaClickListener itemClickListener;

    // 媒体视图holder
    private static class MediaViewHolder extends RecyclerView.ViewHolder {
        private final MediaGridView gridView;
        MediaViewHolder(View view) {
            super(view);
            // The media_grid_item layout's root must be a MediaGridView for this cast to hold.
            gridView = (MediaGridView) view;
        }
    }

    // 占位符holder
    private static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        private final TextView labelView;
        PlaceholderViewHolder(View view) {
            super(view);
            labelView = view.findViewById(Ids.placeholder_label);
        }
    }

    // 占位符点击监听器
    public interface PlaceholderClickListener {
        void onPlaceholderClick();
    }

    // 选中改变监听器
    public interface SelectionChangeListener {
        void onSelectionChanged();
    }

    // 媒体点击监听器
    public interface MediaClickListener {
        void onMediaClick(Album album, Item item, int adapterPosition);
    }

    public MediaGridAdapter(Context context, SelectedItemCollection selectionCollection, RecyclerView recyclerView) {
        // The base adapter starts with a null cursor, so the grid shows no items until a cursor is
        // supplied.
        super(null);
        this.selectionSpec = SelectionSpec.getInstance();
        this.selectionCollection = selectionCollection;

        // 获取主题资源
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{Attrs.item_placeholder});
        themeDrawable = ta.getDrawable(0);
        ta.recycle();

        // Kept only so getItemSize can read the span count from its layout manager.
        this.recyclerView = recyclerView;
    }

    // 设置选中改变监听器
    public void setSelectionListener(SelectionChangeListener listener) {
        this.selectionListener = listener;
    }

    // 设置项目点击监听器
    public void setItemClickListener(MediaClickListener listener) {
        this.itemClickListener = listener;
    }

    // 处理媒体点击事件
    @Override
    public void onThumbnailClicked(ImageView thumbnail, Item item, RecyclerView.ViewHolder holder) {
        // Preview mode wins over both selection modes; a click then only reports the item and
        // selects nothing.
        if (selectionSpec.previewOnClick) {
            if (itemClickListener != null) {
                // No album is known at this level, so null is passed.
                itemClickListener.onMediaClick(null, item, holder.getAdapterPosition());
            }
        } else {
            // Single mode adds the item only if it is acceptable, but the click listener is called
            // either way. This branch neither rebinds the grid nor notifies the selection
            // listener.
            if (selectionSpec.singleSelectionMode()) {
                if (selectIfAllowed(holder.itemView.getContext(), item)) {
                    selectionCollection.add(item);
                }
                if (itemClickListener != null) {
                    itemClickListener.onMediaClick(null, item, holder.getAdapterPosition());
                }
            } else {
                // 切换选中状态
                toggleSelection(item, holder.itemView.getContext());
            }
        }
    }

    // 绑定视图
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        if (holder instanceof PlaceholderViewHolder) {
            PlaceholderViewHolder placeholder = (PlaceholderViewHolder) holder;
            Drawable[] compoundDrawables = placeholder.labelView.getCompoundDrawables();
            // The tint colour comes from the theme at each bind and defaults to 0 when the
            // attribute is missing.
            TypedArray typedArray =
                    holder.itemView.getContext().getTheme().obtainStyledAttributes(new int[]{Attrs.placeholder_icon_color});
            int color = typedArray.getColor(0, 0);
            typedArray.recycle();

            // 处理图标着色
            for (int i = 0; i < compoundDrawables.length; i++) {
                Drawable drawable = compoundDrawables[i];
                if (drawable == null) continue;

                // Drawables without a constant state cannot be copied and are left untinted.
                Drawable.ConstantState constantState = drawable.getConstantState();
                if (constantState == null) continue;

                // Mutating a fresh copy keeps the colour filter off other drawables that share the
                // same constant state.
                drawable = constantState.newDrawable().mutate();
                
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                // setCompoundDrawables uses each drawable's existing bounds, so the copy takes the
                // original's bounds. Otherwise it would draw with empty bounds.
                drawable.setBounds(compoundDrawables[i].getBounds());
                compoundDrawables[i] = drawable;
            }
            // The array always has four slots, in the order start/left, top, end/right, bottom,
            // and null slots stay null.
            placeholder.labelView.setCompoundDrawables(
                    compoundDrawables[0],
                    compoundDrawables[1],
                    compoundDrawables[2],
                    compoundDrawables[3]
            );

        } else if (holder instanceof MediaViewHolder) {
            MediaViewHolder media = (MediaViewHolder) holder;
            // Reads the row the cursor is currently positioned on for this holder.
            Item item = Item.valueOf(cursor);
            
            // 设置媒体网格
            media.gridView.preBindMedia(new MediaGridView.PreBindInfo(
                    getItemSize(media.gridView.getContext()),
                    themeDrawable,
                    selectionSpec.countable,
                    selectionSpec.singleSelectionMode(),
                    holder
            ));
            media.gridView.bindMedia(item);
            // The listener is set on each bind, so both thumbnail and check clicks arrive at
            // onThumbnailClicked and onCheckViewClicked.
            media.gridView.setOnMediaGridClickListener(this);
            // 更新选中状态
            updateCheckState(item, media.gridView);
        }
    }

    // 创建视图（1：占位符，2：媒体）
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These type numbers must match the ones returned by getItemViewType.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(Layouts.placeholder_item, parent, false);
            RecyclerView.ViewHolder holder = new PlaceholderViewHolder(view);
            
            // 设置点击事件
            holder.itemView.setOnClickListener(v -> {
                // The tap is ignored unless the view's context implements
                // PlaceholderClickListener.
                if (v.getContext() instanceof PlaceholderClickListener) {
                    ((PlaceholderClickListener) v.getContext()).onPlaceholderClick();
                }
            });
            return holder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(Layouts.media_grid_item, parent, false);
            return new MediaViewHolder(view);
        }
        // getItemViewType only returns 1 or 2, so this null is reached only for any other type.
        return null;
    }

    // 计算视图类型
    @Override
    public int getItemViewType(int position, Cursor cursor) {
        // A row that is a placeholder gets type 1; any other row gets type 2.
        return Item.valueOf(cursor).isPlaceholder() ? 1 : 2;
    }

    // 选中状态改变监听器
    @Override
    public void onCheckViewClicked(CheckView checkView, Item item, RecyclerView.ViewHolder holder) {
        toggleSelection(item, holder.itemView.getContext());
    }

    // 移除项目（如果已选中）
    public void removeIfSelected(Item item) {
        // Does nothing if the item is not selected; otherwise it removes it, rebinds and notifies.
        if (selectionCollection.isSelected(item)) {
            selectionCollection.remove(item);
            refreshAndNotify();
        }
    }

    // 检查并选择项目
    private boolean selectIfAllowed(Context ctx, Item item) {
        // A null cause means the item is accepted. The cause is passed to RejectionCause.handle in
        // both cases.
        RejectionCause incapable = selectionCollection.checkAcceptable(item);
        
        RejectionCause.handle(ctx, incapable);
        return incapable == null;
    }

    // 计算项目大小
    private int getItemSize(Context ctx) {
        // A value of zero means not yet computed. After the first bind the size is fixed, so a
        // later change to span count or screen width is not picked up.
        if (itemSize == 0) {
            // Assumes the RecyclerView uses a GridLayoutManager; any other manager fails this
            // cast.
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();

            // Example: width 1080, spacing 4 and span count 4 give 1080 − 4 × 3 = 1068 and 1068 /
            // 4 = 267. A scale of 0.5 then stores 133, since the compound multiply truncates back
            // to an int.
            int screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;
            int availableWidth = screenWidth - ctx.getResources()
                    .getDimensionPixelSize(Dimens.media_grid_spacing) * (spanCount - 1);
            itemSize = availableWidth / spanCount;
            itemSize *= selectionSpec.thumbnailScale;
        }
        return itemSize;
    }

    // 切换选中状态
    private void toggleSelection(Item item, Context ctx) {
        if (selectionSpec.countable) {
            // In countable mode, checkedNumOf returns Integer.MIN_VALUE for an unchecked item; any
            // other value means it is checked and is removed.
            if (selectionCollection.checkedNumOf(item) == Integer.MIN_VALUE) {
                if (selectIfAllowed(ctx, item)) {
                    selectionCollection.add(item);
                    refreshAndNotify();
                }
            } else {
                selectionCollection.remove(item);
                refreshAndNotify();
            }
        } else {
            if (selectionCollection.isSelected(item)) {
                selectionCollection.remove(item);
                refreshAndNotify();
            } else if (selectIfAllowed(ctx, item)) {
                selectionCollection.add(item);
                refreshAndNotify();
            }
        }
    }

    // 刷新并通知监听器
    @SuppressLint("NotifyDataSetChanged")
    private void refreshAndNotify() {
        // A full rebind is needed because one change can renumber other checked cells, or enable
        // or disable unchecked ones when the limit is reached or left.
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    // 更新选中状态
    private void updateCheckState(Item item, MediaGridView girdView) {
        if (selectionSpec.countable) {
            int selectedNum = selectionCollection.checkedNumOf(item);
            // A positive number is the item's place in the selection and is shown on its cell.
            if (selectedNum > 0) {
                girdView.setCheckEnabled(true);
                girdView.setCheckedNum(selectedNum);
            } else {
                // At the limit, unchecked cells are disabled and shown with no number
                // (Integer.MIN_VALUE).
                if (selectionCollection.maxSelectableReached()) {
                    girdView.setCheckEnabled(false);
                    girdView.setCheckedNum(Integer.MIN_VALUE);
                } else {
                    girdView.setCheckEnabled(true);
                    // Below the limit the cell stays enabled and is given checkedNumOf's own
                    // value, which here is not positive.
                    girdView.setCheckedNum(selectedNum);
                }
            }
        } else {
            boolean selected = selectionCollection.isSelected(item);
            if (selected) {
                girdView.setCheckEnabled(true);
                girdView.setChecked(true);
            } else if (selectionCollection.maxSelectableReached()) {
                girdView.setCheckEnabled(false);
                girdView.setChecked(false);
            } else {
                girdView.setCheckEnabled(true);
                girdView.setChecked(false);
            }
        }
    }
}
