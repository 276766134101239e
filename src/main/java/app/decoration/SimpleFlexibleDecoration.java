/*
 * Reserves space for a divider after each item except the last and paints it. getItemOffsets
 * widens the item's bottom edge, or its right edge in a horizontal list, by size. onDraw fills
 * that strip with the paint colour. Both ask hasDivider, so the reserved space and the painted
 * strips always agree on positions. The filter is consulted for each position, either through
 * VisibilityProvider or through a matching public method found by reflection.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import java.lang.reflect.Method;

/**
 * One divider between the items of a list: below each item in a vertical list (inset by the
 * margins), after each item in a horizontal one. No divider follows the last item. A filter can
 * leave out the divider after chosen positions; it may be a flexible-divider visibility provider
 * or any adapter with a method boolean (int position, RecyclerView parent) that answers whether to
 * skip it.
 */
public class SimpleFlexibleDecoration extends RecyclerView.ItemDecoration {

    /**
     * A colour of 0 is fully transparent, so onDraw skips painting and only the spacing remains.
     */
    private final Paint paint = new Paint();
    private final int size;
    private final int leftMargin;
    private final int rightMargin;
    private final Object filter;
    /**
     * One Rect is reused for every child on every frame instead of allocating one per child.
     */
    private final Rect bounds = new Rect();

    SimpleFlexibleDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
        filter = builder.filter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without a divider get zero offsets, so the last item sits flush with the list end.
        if (!hasDivider(position, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (isHorizontal(parent)) {
            // Margins never enter the offsets; they only narrow the drawn strip of a vertical
            // list.
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A transparent divider is only spacing.
        if (paint.getColor() == 0) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        // Only attached children are visited, so dividers are painted for visible items alone.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(position, parent)) {
                continue;
            }
            // These bounds include the decoration offset, so their bottom or right edge is the far
            // side of the reserved strip. The translation is added so dividers follow animated
            // items: a bottom of 300 with translationY 10.4 becomes 310, and with size 2 the strip
            // spans y 308 to 310.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int bottom = bounds.bottom + Math.round(child.getTranslationY());
            int right = bounds.right + Math.round(child.getTranslationX());
            if (horizontal) {
                // Horizontal dividers span the child's own height and ignore the margins.
                c.drawRect(right - size, child.getTop(), right, child.getBottom(), paint);
            } else {
                // With a width of 1080, no padding and margins of 16, the strip spans x 16 to
                // 1064.
                c.drawRect(parent.getPaddingLeft() + leftMargin, bottom - size,
                        parent.getWidth() - parent.getPaddingRight() - rightMargin, bottom, paint);
            }
        }
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With 5 items, positions 0 to 3 can get a divider and position 4 cannot; a single item
        // never gets one.
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1) {
            return false;
        }
        return !isFiltered(position, parent);
    }

    private boolean isFiltered(int position, RecyclerView parent) {
        if (filter == null) {
            return false;
        }
        if (filter instanceof FlexibleDividerDecoration.VisibilityProvider) {
            return ((FlexibleDividerDecoration.VisibilityProvider) filter).shouldHideDivider(position, parent);
        }
        // Other filters name their single check differently; any public boolean (int,
        // RecyclerView) method is it.
        for (Method method : filter.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getReturnType() == boolean.class && types.length == 2
                    && types[0] == int.class && RecyclerView.class.isAssignableFrom(types[1])) {
                try {
                    return (Boolean) method.invoke(filter, position, parent);
                } catch (ReflectiveOperationException e) {
                    return false;
                }
            }
        }
        return false;
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Subclasses of LinearLayoutManager are covered by instanceof; any other layout manager
        // counts as vertical.
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
    }

    /**
     * Collects color, thickness, margins and filter; the short and the set-prefixed names do the
     * same.
     */
    public static class Builder {
        /**
         * The colour defaults to 0, which is transparent, so the result gives spacing only until a
         * colour is set.
         */
        private int color;
        /**
         * The size and margins are used as pixels directly.
         */
        private int size = 2;
        private int leftMargin;
        private int rightMargin;
        private Object filter;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder setColor(int color) {
            return color(color);
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder setSize(int size) {
            return size(size);
        }

        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        public Builder filter(Object filter) {
            this.filter = filter;
            return this;
        }

        public Builder adapter(Object adapter) {
            return filter(adapter);
        }

        public Builder setAdapter(Object adapter) {
            return filter(adapter);
        }

        public Builder attachAdapter(Object adapter) {
            return filter(adapter);
        }

        public SimpleFlexibleDecoration build() {
            return new SimpleFlexibleDecoration(this);
        }
    }
}
