/*
 * Contract for the scrolling content inside a pull-to-refresh layout. The layout attaches itself
 * together with fixed header and footer views, pushes vertical offsets through onScroll, forwards
 * touch events, and moves the content with the listener returned by createScrollAnimator.
 */
package refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.sellavo.play.arch.view.MyScrollView.ScrollListener;

public interface RefreshContent {

    /**
     * 获取显示的视图
     */
    @NonNull
    View getView();

    /**
     * fixedHeader is marked non-null, while fixedFooter has no such annotation.
     */
    void attach(@NonNull RefreshKernel layout, @NonNull View fixedHeader, View fixedFooter);

    /**
     * 具体的滚动View
     */
    @NonNull
    View getScrollableView();

    /**
     * 刷新滚动监听
     */
    void setScrollListener(ScrollListener listener);

    /**
     * 此内容是否允许拖动
     */
    boolean canScroll();


    /**
     * 垂直偏移
     */
    void onScroll( int spinner, int headerOffset, int footerOffset );

    /**
     * 分发触摸事件
     */
    void dispatchTouch(@NonNull MotionEvent event);


    //设置是否启用嵌套滚动
    void setNestedScrollEnabled(boolean enabled);

    /**
     * 创建移动动画
     */
    ValueAnimator.AnimatorUpdateListener createScrollAnimator( int spinner );
    boolean isFlinging();
}
