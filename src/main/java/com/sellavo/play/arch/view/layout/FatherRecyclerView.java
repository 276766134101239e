/*
 * A RecyclerView for use as an outer scroller. It ignores children's requests to stop it
 * intercepting. It takes over a gesture only after the tracked pointer passes the touch slop on an
 * axis its layout manager can scroll. Down and pointer-down events record the pointer and its
 * start point, and move events measure from them. setScrollingTouchSlop keeps the local slop in
 * step with the constant passed to the base class.
 */
package com.sellavo.play.arch.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class FatherRecyclerView extends RecyclerView {

  private int touchSlop;

  /**
   * Id of the pointer whose start is held in downX/downY; it is -1 until the first down.
   */
  private int pointerId = -1;
  private int activePointerId = -1;
  private int downX;
  private int downY;

  public FatherRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FatherRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    touchSlop =  ViewConfiguration.get(context).getScaledTouchSlop();
  }

  /**
   * With this ignored, a child cannot stop this list from intercepting; the slop checks in
   * onInterceptTouchEvent decide instead.
   */
  @Override
  public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    // do nothing
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    if (e == null) {
      return false;
    }
    // Holds the index of the pointer that changed, used by the pointer-down case.
    int action = e.getActionIndex();
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        pointerId = e.getPointerId(0);
        // The same +0.5 shift is applied on move, so it cancels out of dx and dy.
        downX = Math.round(e.getX() + 0.5f);
        downY = Math.round(e.getY() + 0.5f);
        return super.onInterceptTouchEvent(e);
      case MotionEvent.ACTION_POINTER_DOWN:
        // A new finger becomes the tracked pointer, and its position becomes the new start point.
        pointerId = e.getPointerId(action);
        downX = Math.round(e.getX(action) + 0.5f);
        downY = Math.round(e.getY(action) + 0.5f);
        return super.onInterceptTouchEvent(e);
      case MotionEvent.ACTION_MOVE:
        int index = e.findPointerIndex(pointerId);
        // The tracked pointer is no longer in this event, so the move is not intercepted.
        if (index < 0) {
          return false;
        }
        final int x = Math.round(e.getX(index) + 0.5f);
        final int y = Math.round(e.getY(index) + 0.5f);
        // Once a drag is under way, the base class alone keeps deciding.
        if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
          final int dx = x - downX;
          final int dy = y - downY;
          boolean startScroll = false;
          boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
          boolean canScrollVertically = getLayoutManager().canScrollVertically();
          // Horizontal qualifies when dx passes the slop and is at least dy, or whenever vertical
          // scrolling is also possible. For example, slop 8, dx 10 and dy 20 on a horizontal-only
          // list do not start a scroll.
          if (canScrollHorizontally && Math.abs(dx) > touchSlop
              && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
            startScroll = true;
          }
          if (canScrollVertically && Math.abs(dy) > touchSlop
              && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
            startScroll = true;
          }
          // Even past the slop, the base class must also agree to intercept.
          return startScroll && super.onInterceptTouchEvent(e);
        } else {
          return super.onInterceptTouchEvent(e);
        }
      default:
        return super.onInterceptTouchEvent(e);
    }
  }

  @Override
  public void setScrollingTouchSlop(int slopConstant) {
    super.setScrollingTouchSlop(slopConstant);
    final ViewConfiguration vc = ViewConfiguration.get(getContext());
    // Other constants leave touchSlop unchanged.
    switch (slopConstant) {
      case TOUCH_SLOP_DEFAULT:
        touchSlop = vc.getScaledTouchSlop();
        break;
      case TOUCH_SLOP_PAGING:
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
        break;
    }
  }
}
