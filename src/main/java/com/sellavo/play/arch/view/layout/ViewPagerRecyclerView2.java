/*
 * A RecyclerView for ViewPager2 pages with two separate touch roles. dispatchTouchEvent turns a
 * ViewPager2 ancestor's input off at down and on at up or cancel. During a clearly horizontal
 * move, it re-enables the pager when the list cannot scroll further that way.
 * setMuchViewPager(true) picks the second pager found going up rather than the first. Separately,
 * onInterceptTouchEvent delays taking a gesture until the tracked pointer passes the slop on an
 * axis the layout manager scrolls.
 */
package com.sellavo.play.arch.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerRecyclerView2 extends RecyclerView {

  // 处理滚动事件用的参数
  private int touchSlop;
  /**
   * Pointer id and start point used only by onInterceptTouchEvent; pointerId is -1 until the first
   * down.
   */
  private int pointerId = -1;
  private int activePointerId = -1;
  private int downX;
  private int downY;

  /**
   * Start point for dispatchTouchEvent, kept apart from downX/downY, which pointer-down events
   * reset.
   */
  float downTouchX = 0;
  float downTouchY = 0;

  // true 在事件分发中控制父ViewPager2是否可以滚动
  private boolean dispatchTouchEnabled = true;

  private boolean interceptTouchEnabled = false;

  // 是否允许持续滑动到tab，默认允许
  private boolean moveToTabEnabled = true;

  // true 时向上查找第二个ViewPager2作为父容器
  private boolean nestedViewPager = false;

  /**
   * Cached pager from the first successful lookup; it is reused afterwards without checking the
   * tree again.
   */
  ViewParent parentPager; //父ViewPager容器，在事件分发中可以设置滚动事件是否能被消耗

  public ViewPagerRecyclerView2(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  /**
   * 启动和关闭父布局的滚动
   * 如果想使用 setUserInputEnabled()，请为 ViewPager2 设置一个 Tag，内容为 unable_scroll
   * ```
   *   mBinding.vp.tag = "unable_scroll"
   * ```
   *
   * @param enabled 是否允许滚动
   */
  private void setParentEnable(boolean enabled) {
    // Does nothing until a pager has been found.
    if (parentPager instanceof ViewPager2) {
      ViewPager2 view = ((ViewPager2) parentPager);
      // 如果传递的值状态没有变化
      if (view.isUserInputEnabled() == enabled) return;
      // 如果有标记，则不反悔状态改变
      if (view.getTag() != null && "unable_scroll".equals(view.getTag().toString())) return;
      // 设置滚动条可以拦截事件
      view.setUserInputEnabled(enabled);
    }
  }

  /**
   * 外部父ViewPager布局设置是否滚动事件开关
   * 两种模式：快速通道（父类已经寻找过），和稳定通道
   *
   * @param enabled 是否允许滚动
   */
  private void setParentScrollable(boolean enabled) {
    if (parentPager != null && parentPager instanceof ViewPager2) {
      setParentEnable(enabled);
    } else {
      ViewParent parent = getParent();
      if (parent == null) return;
      // Counts ViewPager2 ancestors when nestedViewPager is on. For a list in an inner pager
      // inside an outer pager, count reaches 2 at the outer one.
      int count = 0;
      // 循环检索父节点，动态寻找viewPager2
      while ((parent = parent.getParent()) != null) {
        if (parent instanceof ViewPager2) {
          if (!nestedViewPager) {
            parentPager = parent;
            setParentEnable(enabled);
            break;
          } else {
            count++;
            if (count == 2) {
              parentPager = parent;
              setParentEnable(enabled);
              break;
            }
          }
        }
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (dispatchTouchEnabled) {
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // Remember the down position
          downTouchX = ev.getX();
          downTouchY = ev.getY();
          setParentScrollable(false);
          break;
        case MotionEvent.ACTION_MOVE:
          if (moveToTabEnabled) {
            float disX = ev.getX() - downTouchX;
            float disY = ev.getY() - downTouchY;
            // Needs the slop passed on either axis and 0.3·|disX| greater than |disY|: disX 40
            // with disY 10 qualifies (12 > 10), while disX 40 with disY 15 does not.
            if ((Math.abs(disX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
              || Math.abs(disY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
              && Math.abs(disX) * 0.3 > Math.abs(disY)) {
              if (disX > 0) {
                // A finger moving right scrolls toward the start; at the start, the pager is
                // re-enabled so it can take the swipe.
                setParentScrollable(!canScrollHorizontally(-1));
              } else {
                setParentScrollable(!canScrollHorizontally(1));
              }
            }
          }
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          // Pager input always comes back when the gesture ends.
          setParentScrollable(true);
          break;
      }
    }
    return super.dispatchTouchEvent(ev);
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
        downX = Math.round(e.getX() + 0.5f);
        // The same +0.5 shift is applied on move, so it cancels out of dx and dy.
        downY = Math.round(e.getY() + 0.5f);
        return super.onInterceptTouchEvent(e);
      case MotionEvent.ACTION_POINTER_DOWN:
        pointerId = e.getPointerId(action);
        downX = Math.round(e.getX(action) + 0.5f);
        downY = Math.round(e.getY(action) + 0.5f);
        return super.onInterceptTouchEvent(e);
      case MotionEvent.ACTION_MOVE:
        int index = e.findPointerIndex(pointerId);
        // The tracked pointer is gone from this event, so the move is not intercepted.
        if (index < 0) {
          return false;
        }
        final int x = Math.round(e.getX(index) + 0.5f);
        final int y = Math.round(e.getY(index) + 0.5f);
        if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
          final int dx = x - downX;
          final int dy = y - downY;
          boolean startScroll = false;
          boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
          boolean canScrollVertically = getLayoutManager().canScrollVertically();
          // Horizontal starts when dx passes the slop and is at least dy, or when vertical
          // scrolling is also possible; for example, slop 8, dx 10 and dy 20 on a horizontal-only
          // list do not start.
          if (canScrollHorizontally && Math.abs(dx) > touchSlop
            && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
            startScroll = true;
          }
          if (canScrollVertically && Math.abs(dy) > touchSlop
            && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
            startScroll = true;
          }
          // Past the slop, the base class must still agree to intercept.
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
    // Other constants leave touchSlop as it was.
    switch (slopConstant) {
      case TOUCH_SLOP_DEFAULT:
        touchSlop = vc.getScaledTouchSlop();
        break;
      case TOUCH_SLOP_PAGING:
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
        break;
    }
  }

  // 是否使用向上查找到的第二个ViewPager2，默认否
  public void setMuchViewPager(boolean nestedViewPager) {
    // Applies only at the next lookup, because an already cached parentPager is reused.
    this.nestedViewPager = nestedViewPager;
  }

  public void setOnInterceptTouch(boolean interceptTouchEnabled) {
    this.interceptTouchEnabled = interceptTouchEnabled;
  }
}
