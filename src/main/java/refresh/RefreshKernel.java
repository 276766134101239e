package refresh;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 刷新内核接口 用来管理布局动画状态
 */
public interface RefreshKernel {

    /**
     * 获取 RefreshLayout 实例
     */
    RefreshLayer getRefreshLayout();

    /**
     * 设置 固定Header高度的偏移量
     */
    RefreshKernel setRefreshHeaderOffset(RefreshHeader header, int offset);

    /**
     * Returns a RefreshKernel so these calls can be chained.
     */
    RefreshKernel setRefreshHeader( RefreshState refreshheader );

    /**
     * Header偏移量
     *
     * @param spinner  偏移量
     * @param animated 是否开启动画
     */
    RefreshKernel setHeaderScroll(int spinner, boolean animated);

    //重置状态
    RefreshKernel resetState();

    ValueAnimator createAnimator(int bottomHeight);


}
