/*
 * Banner that shares each touch gesture with scrolling ancestors before handling it itself. On
 * down, dispatchTouchEvent stops the nearest RecyclerView ancestor from intercepting and disables
 * user input on the nearest ViewPager2 ancestor. On move it keeps the pager disabled and, once
 * past touch slop, lets the RecyclerView intercept only for mostly vertical drags. Up or cancel
 * releases both. Each ancestor is found by walking the parent chain on first need and cached in
 * recyclerParent or viewPagerParent.
 */
package com.sellavo.play.arch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

public class MyBanner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends Banner<T, BA> {
    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set after the first successful search; while no such ancestor exists it stays null, and the
     * walk repeats on every event.
     */
    ViewParent recyclerParent;
    ViewParent viewPagerParent;

    /**
     * Coordinates of the last ACTION_DOWN, relative to this view; move deltas are measured from
     * them.
     */
    float touchDownX = 0;
    float touchDownY = 0;


    private void setParentScrollable(boolean parentScrollable) {
        if (recyclerParent != null && recyclerParent instanceof RecyclerView) {
            setParentEnable(parentScrollable);
        } else {
            // The walk starts at the grandparent, because the first step calls getParent on the
            // direct parent, so an immediate RecyclerView parent is not matched.
            ViewParent viewParent = getParent();
            if (viewParent == null) {
                return;
            } else {
                while (true) {
                    viewParent = viewParent.getParent();
                    if (viewParent == null) {
                        break;
                    } else if (viewParent instanceof RecyclerView) {
                        recyclerParent = viewParent;
                        setParentEnable(parentScrollable);
                        break;
                    }
                }
            }

        }
    }

    private void setViewPagerEnable(boolean parentScrollable) {
        if (viewPagerParent instanceof ViewPager2) {
            ViewPager2 viewPager = (ViewPager2) viewPagerParent;
            // Returns early when input is already in the requested state, so repeated move events
            // don't repeat the calls.
            if(viewPager.isUserInputEnabled() == parentScrollable){
                return;
            }else if(viewPager.getTag() != null && "unable_scroll".equals(viewPager.getTag().toString())){
                return;
            }else{
                viewPager.setUserInputEnabled(parentScrollable);
                // Also tells the pager's own ancestors not to intercept while it is disabled, and
                // allows them again when it is re-enabled.
                viewPager.requestDisallowInterceptTouchEvent(!parentScrollable);
                return;
            }
        }
    }



    private void setViewPagerScrollable(boolean parentScrollable) {
        if (viewPagerParent != null && viewPagerParent instanceof ViewPager2) {
            setViewPagerEnable(parentScrollable);
        } else {
            ViewParent viewParent = getParent();
            if (viewParent == null) {
                return;
            } else {
                while (true) {
                    viewParent = viewParent.getParent();
                    if (viewParent == null) {
                        break;
                    } else if (viewParent instanceof ViewPager2) {
                        viewPagerParent = viewParent;
                        setViewPagerEnable(parentScrollable);
                        break;
                    }
                }
            }

        }
    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction keeps the pointer index bits, so secondary-pointer events match no case and go
        // straight to super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                // 按下时，要求父view不拦截触摸事件
                setParentScrollable(false);
                setViewPagerScrollable(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float distanceX = ev.getX() - touchDownX;
                float distanceY = ev.getY() - touchDownY;
                setViewPagerScrollable(false);
                // Each axis is checked on its own; with a slop of 8px, a move of dx=5, dy=10
                // passes.
                if (Math.abs(distanceX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || Math.abs(distanceY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // 横向移动距离大于纵向移动距离时，要求父view不拦截触摸事件
                    if(Math.abs(distanceX) * 0.3  < Math.abs(distanceY)){
                        setParentScrollable(true);
                    }else{
                        setParentScrollable(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.d("MyBanner", "dispatchTouchEvent: " + ev.getAction());

                // 说明与banner无关了，可以交给上下拦截器拦截
                setParentScrollable(true);
                setViewPagerScrollable(true);
                break;
        }
        // Every event still reaches the banner after the ancestors are adjusted.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 设置RecyclerView父控件是否可以拦截事件。
     *
     * @param enable true允许拦截  false不允许拦截
     */
    private void setParentEnable(boolean enable) {
        // Both callers make sure recyclerParent is a RecyclerView before this runs.
        recyclerParent.requestDisallowInterceptTouchEvent(!enable);
    }
}
