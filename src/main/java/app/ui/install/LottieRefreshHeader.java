/*
 * Refresh header for SmartRefreshLayout that drives a Lottie animation. While the user drags, the
 * pull animation's progress follows the drag percent. On release it switches to the refresh
 * animation and plays it from the start, and it is cancelled when the refresh finishes. The header
 * moves with the content, reports no horizontal drag and no auto-open, and ignores colour and
 * state callbacks.
 */
package app.ui.install;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.view.BindingView;

import com.sellavo.play.databinding.ViewRefreshBinding;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 自定义刷新 Header(lottie)
 */
public class LottieRefreshHeader extends BindingView<ViewRefreshBinding> implements RefreshHeader {

    @Override
    public void initView(AttributeSet attributeSet) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        // Set once at initialisation so both JSON animations can resolve their image assets from
        // this folder.
        binding.lottie.setImageAssetsFolder("lottie/");
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
        // At percent 0 the header is at rest. Reloading the pull file here restores it after
        // onReleased swapped in the refresh file.
        if (percent == 0) {
            binding.lottie.setAnimation("lottie/refresh1.json");
        }

        if (isDragging) {
            // percent % 100 leaves any value below 100 unchanged, so a drag of 0.4 sets progress
            // 0.4.
            binding.lottie.setProgress(percent % 100);
        }
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int footerHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int oldState, int newState) {
        // The progress is reset to 0 before playing, so the refresh animation starts from its
        // beginning rather than where the drag left off.
        binding.lottie.setAnimation("lottie/refresh.json");
        binding.lottie.setProgress(0f);
        binding.lottie.playAnimation();
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int footerHeight, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // 结束播放动画
        binding.lottie.cancelAnimation();
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    public LottieRefreshHeader(Context context) {
        super(context);
    }
}
