package com.sellavo.play.arch.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecyclerView extends RecyclerView {
    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec. A larger value would
     * overflow into the mode bits.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Measure to the full content height so the list never scrolls on its own
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
