package com.sellavo.play.utils.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager whose smooth scroll stops with the target item's row at the top of the list.
 */
public class TopGridLayoutManager extends GridLayoutManager {

    public TopGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Smooth-scrolls recyclerView until the item at position sits at the top.
     */
    public void scrollToTop(RecyclerView recyclerView, int position) {
        smoothScrollToPosition(recyclerView, null, position);
    }

    /**
     * Same as {@link #scrollToTop(RecyclerView, int)}.
     */
    public void scrollItemToTop(RecyclerView recyclerView, int position) {
        scrollToTop(recyclerView, position);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new TopLinearLayoutManager.TopSnapScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
