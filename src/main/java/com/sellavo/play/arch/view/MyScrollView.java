/*
 * ScrollView that forwards each scroll-position change, after ScrollView's own handling, to one
 * optional listener with itself and the new and old offsets.
 */
package com.sellavo.play.arch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    ScrollListener scrollListener;
    /**
     * Holds a single listener: setting another replaces it, and null stops notifications.
     */
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
    public interface ScrollListener{
        void onScrollChanged(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
       if(scrollListener != null) scrollListener.onScrollChanged(this,l,t,oldl,oldt);

    }

}
