package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the base class {@code FlexibleDividerDecoration} of the RecyclerView divider
 * library com.yqritc:recyclerview-flexibledivider: an item decoration that paints a solid divider
 * of the set colour and thickness beside each item and reserves room for it. A
 * {@link VisibilityProvider} may hide the divider of single positions; a hidden divider takes no
 * room. Subclasses say where the divider sits.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /** Thickness in pixels when the builder is given none. */
    private static final int DEFAULT_SIZE = 2;

    /**
     * Decides per adapter position whether the divider after that item is left out.
     */
    public interface VisibilityProvider {

        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected final Paint paint;
    protected final int size;
    private final VisibilityProvider visibilityProvider;
    private final Rect bounds = new Rect();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint = new Paint();
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        visibilityProvider = builder.visibilityProvider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isHidden(position, parent)) {
                continue;
            }
            getDividerBound(parent, child, bounds);
            c.drawRect(bounds, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || isHidden(position, parent)) {
            outRect.setEmpty();
            return;
        }
        setItemOffsets(outRect);
    }

    private boolean isHidden(int position, RecyclerView parent) {
        return visibilityProvider != null && visibilityProvider.shouldHideDivider(position, parent);
    }

    /**
     * Fills {@code out} with the divider's rectangle for {@code child}, in the list's coordinates.
     */
    protected abstract void getDividerBound(RecyclerView parent, View child, Rect out);

    /**
     * Sets the room the divider takes beside one item.
     */
    protected abstract void setItemOffsets(Rect outRect);

    /**
     * Common settings of a divider; each setter returns the concrete builder so that calls chain.
     */
    public static class Builder<T extends Builder<T>> {

        private int color = Color.LTGRAY;
        private int size = DEFAULT_SIZE;
        private VisibilityProvider visibilityProvider;

        /** The context is taken for the caller's convenience; colour and size are set explicitly. */
        public Builder(Context context) {
        }

        /** Colour as an ARGB value, not a resource id. */
        public T color(int color) {
            this.color = color;
            return self();
        }

        /** Thickness in pixels. */
        public T size(int size) {
            this.size = size;
            return self();
        }

        public T visibilityProvider(VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return self();
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }
    }
}
