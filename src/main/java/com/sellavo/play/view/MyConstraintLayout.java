package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout that reports every touch that starts inside it, without taking the touch from
 * its children; the detail page uses it to close its download popup.
 */
public class MyConstraintLayout extends ConstraintLayout {

    private TouchListener listener;

    public MyConstraintLayout(Context context) {
        super(context);
    }

    public MyConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
