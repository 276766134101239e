/*
 * Sits inside a ViewPager2 page so that drags along the pager's axis go to its scrollable child
 * while that child can still scroll that way. On each intercepted event it looks up the nearest
 * ViewPager2 ancestor and asks its parent to stop or resume intercepting. Down blocks the parent
 * at once. Move then decides from the drag direction, whether the child can scroll, and the
 * pager's edge pages.
 */
package com.sellavo.play.arch.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import logging.Logger;
import logging.AppLog;

public class FixDragLayout extends FrameLayout {

  private final Logger.Tagged logger = AppLog.tagged(getClass().getSimpleName());

  private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

  private float downX, downY;

  public FixDragLayout(Context context) {
    this(context, null);
  }

  public FixDragLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FixDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public FixDragLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  private View getChild() {
    // Only the first child is considered; with no children, nothing counts as scrollable.
    return getChildCount() > 0 ? getChildAt(0) : null;
  }

  /**
   * 判断孩子在特定方向上是否可以滚动(回退)
   *
   * @param orientation 垂直或者水平
   * @param delta 方向
   * @return 是否能够滚动(回退)
   */
  private boolean canChildScroll(@RecyclerView.Orientation int orientation, float delta) {
    // The view API takes the direction the content moves, the opposite of the finger: a delta of 1
    // (finger moving right or down) checks direction -1.
    int direction = -(int) Math.signum(delta);
    switch (orientation) {
      case ViewPager2.ORIENTATION_HORIZONTAL:
        View child = getChild();
        return child != null && child.canScrollHorizontally(direction);
      case ViewPager2.ORIENTATION_VERTICAL:
        child = getChild();
        return child != null && child.canScrollVertically(direction);
      // Orientation values other than the two pager ones never report scrolling.
      default:
        return false;
    }
  }

  private void updateParentIntercept(MotionEvent e) {
    // verify if it is child view of ViewPager2
    ViewPager2 viewPager = getParentViewPager();
    if (viewPager == null) return;
    // check if can scroll (negative scroll offset)
    int orientation = viewPager.getOrientation();
    // If the child cannot scroll either way on the pager's axis, the parent is left alone and the
    // pager keeps the gesture.
    if (!canChildScroll(orientation, -1f)
      // check if can scroll (positive scroll offset)
        && !canChildScroll(orientation, 1f)) {
      return;
    }
    switch (e.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = e.getX();
        downY = e.getY();
        // Blocks the parent before the direction is known, so the pager cannot take the first
        // moves.
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
      case MotionEvent.ACTION_MOVE:
        float dx = e.getX() - downX;
        float dy = e.getY() - downY;
        boolean isHorizontal = (orientation == ViewPager2.ORIENTATION_HORIZONTAL);
        // Motion along the pager's axis is weighted by 0.7: on a horizontal pager, dx 20 and dy 15
        // give 14 against 15, which reads as vertical.
        float scaleX = Math.abs(dx) * (isHorizontal ? 0.7f : 1f);
        float scaleY = Math.abs(dy) * (isHorizontal ? 1f : 0.7f);
        if ((Math.abs(scaleX) > touchSlop) || (Math.abs(scaleY) > touchSlop)) {
          // True when the larger weighted motion runs across the pager's axis.
          if (isHorizontal == (scaleY > scaleX)) {
            // user's intent is to scroll across the pager's orientation
            getParent().requestDisallowInterceptTouchEvent(false);
          } else {
            float delta = isHorizontal ? dx : dy;
            boolean canScroll = canChildScroll(orientation, delta);
            // A positive delta along the pager's axis on the first item, or a negative one on the
            // last, keeps the pager blocked whatever the child can do.
            if (delta > 0 && viewPager.getCurrentItem() == 0) {
              canScroll = true;
            } else {
              RecyclerView.Adapter adapter = viewPager.getAdapter();
              if (adapter != null && delta < 0 && viewPager.getCurrentItem() == adapter.getItemCount() - 1) {
                canScroll = true;
              }
            }
            // true keeps the pager blocked so the child scrolls; false lets the pager take the
            // drag.
            getParent().requestDisallowInterceptTouchEvent(canScroll);
          }
        }
    }
  }

  // 向上查找最近的ViewPager2父布局
  private ViewPager2 getParentViewPager() {
    View v = this;
    // Walks up the parents until one is a ViewPager2, or until the chain reaches a parent that is
    // not a View.
    while ((v = (v.getParent() instanceof View) ? (View) v.getParent() : null) != null) {
      if (v instanceof ViewPager2) return (ViewPager2) v;
    }
    return null;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    updateParentIntercept(ev);
    // Only observes the event; the interception decision itself stays with FrameLayout.
    return super.onInterceptTouchEvent(ev);
  }
}
