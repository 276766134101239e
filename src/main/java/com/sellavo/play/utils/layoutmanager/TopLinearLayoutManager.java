package com.sellavo.play.utils.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scroll stops with the target item at the top of the list,
 * not just anywhere on screen.
 */
public class TopLinearLayoutManager extends LinearLayoutManager {

    public TopLinearLayoutManager(Context context) {
        super(context);
    }

    public TopLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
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
        LinearSmoothScroller scroller = new TopSnapScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /**
     * Snaps the target to the start edge.
     */
    static final class TopSnapScroller extends LinearSmoothScroller {

        TopSnapScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
