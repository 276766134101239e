/*
 * A refresh layout that tells its parent, or its grandparent after setParent(true), whether it may
 * intercept, from within dispatchTouchEvent. Mostly horizontal moves free the parent unless this
 * view can scroll that way. Other moves block it, and up or cancel release it.
 */
package com.sellavo.play.arch.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FixDragRefreshLayout extends SmartRefreshLayout {

  private int downX, downY;

  private boolean useGrandParent = false;

  public FixDragRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    ViewParent parent = getParent();
    // use the grandparent instead of the parent
    if (useGrandParent) parent = parent.getParent();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = (int) event.getX();
        downY = (int) event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        int x = (int) event.getX();
        int y = (int) event.getY();
        int dx = Math.abs(x - downX);
        int dy = Math.abs(y - downY);
        // Integer test for dx being more than twice dy: dx 30 and dy 14 give 15 > 14, which counts
        // as horizontal.
        if (dx / 2 > dy){
          // downX - x is positive when the finger moves left, which matches the direction sign
          // canScrollHorizontally expects.
          parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - x));
        } else {
          parent.requestDisallowInterceptTouchEvent(true);
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        // Every gesture ends with the parent allowed to intercept again.
        parent.requestDisallowInterceptTouchEvent(false);
        break;
      default:
        break;
    }
    return super.dispatchTouchEvent(event);
  }

  public void setParent(boolean grand) {
    this.useGrandParent = grand;
  }
}
