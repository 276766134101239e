package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * CoordinatorLayout that reports every touch that starts inside it (the start of a scroll or a
 * tap), without taking the touch from its children; the detail page uses it to close its
 * download popup.
 */
public class MyCoordinatorLayout extends CoordinatorLayout {

    private TouchListener listener;

    public MyCoordinatorLayout(Context context) {
        super(context);
    }

    public MyCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onTouchDown();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Told when a touch starts inside the layout.
     */
    public interface TouchListener {
        void onTouchDown();
    }
}
