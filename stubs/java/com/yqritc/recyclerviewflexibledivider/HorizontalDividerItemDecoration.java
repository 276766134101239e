package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for {@code HorizontalDividerItemDecoration} of the RecyclerView divider library
 * com.yqritc:recyclerview-flexibledivider: for a vertical list, a horizontal line under each item,
 * spanning the list's width less its padding and the left and right margins set on the
 * {@link Builder}.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    private final int leftMargin;
    private final int rightMargin;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        leftMargin = builder.leftMargin;
        rightMargin = builder.rightMargin;
    }

    @Override
    protected void getDividerBound(RecyclerView parent, View child, Rect out) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The line follows the item while it is being moved or animated.
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        out.set(parent.getPaddingLeft() + leftMargin, top,
                parent.getWidth() - parent.getPaddingRight() - rightMargin, top + size);
    }

    @Override
    protected void setItemOffsets(Rect outRect) {
        outRect.set(0, 0, 0, size);
    }

    /**
     * Builds a horizontal divider; colour, size and visibility come from the common builder.
     */
    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        private int leftMargin;
        private int rightMargin;

        public Builder(Context context) {
            super(context);
        }

        /** Insets of the line from the list's left and right edges, in pixels. */
        public Builder margin(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
