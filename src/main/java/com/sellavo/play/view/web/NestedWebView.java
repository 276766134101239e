/*
 * Stops a parent scroll container from taking gestures while the page scrolls. The parent may not
 * intercept from finger down until up or cancel, and may intercept again once the page scroll
 * reaches an edge, so the parent can take over.
 */
package com.sellavo.play.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NestedWebView extends X5WebView {

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //actionDown时先告知父容器不要拦截(防止正常滚动的时候被拦截)
                super.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //最终的up或者cancel还是要通知父容器进行拦截的
                super.requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The event still reaches the web view after the flags are set.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        //滚动到边界时允许父容器拦截事件
        if (clampedX || clampedY) {
            super.requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

}
