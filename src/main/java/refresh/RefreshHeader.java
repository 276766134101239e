package refresh;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

/**
 * 刷新头部
 */
public interface RefreshHeader extends OnStateChangedListener {

    /**
     * 获取 RefreshHeader 的视图
     */
    @NonNull
    View getView();

    /**
     * 获取 Header 的拖动样式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色
     */
    void setPrimaryColors(@ColorInt int... colors);

    /**
     *  初始化
     * **/
    void onInitialized(@NonNull RefreshKernel kernel, int headerHeight, int maxDragHeight);

    /**
     * 正在被拖动
     */
    void onPulling(float percent, int offset, int headerHeight);

    /**
     *  释放时
     */
    void onReleased(@NonNull RefreshLayer layout, int headerHeight, int maxDragHeight);

    /**
     * 开启刷新动画
     */
    void onStartAnimator(@NonNull RefreshLayer layout, int headerHeight, int maxDragHeight);


    /**
     * 完成刷新
     * @param layout 刷新布局
     * @param success 数据是否成功刷新或加载
     * @return 完成动画所需要时间
     */
    int onFinish(@NonNull RefreshLayer layout, boolean success);


    /**
     * 在整个过程中移动的百分比改变时
     * @param currentOffset 当前正在变化的偏移量
     * @param headerHeight Header的高度
     */
    void onMoved(boolean currentPercentageIsFixed,@FloatRange(from = 0, to = 1) float presentPercentage, int currentOffset, int headerHeight, int maxDragHeight);


    /**
     * 此刷新Header是否支持水平刷新
     */
    boolean isSupportHorizontalDrag();

}
