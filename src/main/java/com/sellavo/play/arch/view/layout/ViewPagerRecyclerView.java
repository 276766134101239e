/*
 * A RecyclerView that turns off user input on a ViewPager2 ancestor at touch down and turns it
 * back on at up or cancel. During a mostly horizontal move, it re-enables the pager only when the
 * list cannot scroll further in the finger's direction, so swiping past the list's edge hands over
 * to the pager. The pager, once found, is cached in parentViewPager.
 */
package com.sellavo.play.arch.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerRecyclerView extends RecyclerView {

  float downX = 0;
  float downY = 0;

  // true 在事件分发中控制父ViewPager2是否可以滚动
  private boolean interceptTouchEnabled = true;
  /**
   * When false, moves never re-enable the pager mid-gesture; it stays off until up or cancel.
   */
  private boolean moveToTabEnabled = true;

  ViewParent parentViewPager; //父ViewPager容器，在事件分发中可以设置滚动事件是否能被消耗

  public ViewPagerRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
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
    // Reached only once parentViewPager is known to be a ViewPager2.
    ViewPager2 view = ((ViewPager2) parentViewPager);

    // 如果传递的值状态没有变化
    if (view.isUserInputEnabled() == enabled) return;

    // 如果有标记，则不反悔状态改变
    if (view.getTag() != null && "unable_scroll".equals(view.getTag().toString())) return;

    // 设置滚动条可以拦截事件
    view.setUserInputEnabled(enabled);
  }

  /**
   * 外部父ViewPager布局设置是否滚动事件开关
   * 两种模式：快速通道（父类已经寻找过），和稳定通道
   *
   * @param enabled 是否允许滚动
   */
  private void setParentScrollable(boolean enabled) {
    if (parentViewPager != null && parentViewPager instanceof ViewPager2) {
      setParentEnable(enabled);
    } else {
      ViewParent parent = getParent();
      if (parent == null) return;
      // 循环检索父节点，动态寻找viewPager2
      while ((parent = parent.getParent()) != null) {
        if (parent instanceof ViewPager2) {
          parentViewPager = parent;
          setParentEnable(enabled);
          break;
        }
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (interceptTouchEnabled) {
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          downX = ev.getX();
          downY = ev.getY();
          setParentScrollable(false);
          break;
        case MotionEvent.ACTION_MOVE:
          if (moveToTabEnabled) {
            float disX = ev.getX() - downX;
            float disY = ev.getY() - downY;
            // Mostly horizontal means |disX| over 2 is greater than |disY|: 50 and 20 qualify,
            // while 30 and 20 do not.
            if ((Math.abs(disX) / 2 > Math.abs(disY))) {
              if (disX > 0) {
                // A finger moving right scrolls toward the list's start; if the list is already
                // there, the pager is re-enabled.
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

  // 是否允许持续滑动到tab，默认允许
  public void setCanMoveToTab(boolean moveToTabEnabled) {
    this.moveToTabEnabled = moveToTabEnabled;
  }

  // 是否在事件分发中控制父ViewPager2的滚动，默认开启
  public void setOnInterceptTouch(boolean interceptTouchEnabled) {
    // When off, dispatchTouchEvent leaves the pager's input unchanged.
    this.interceptTouchEnabled = interceptTouchEnabled;
  }
}
