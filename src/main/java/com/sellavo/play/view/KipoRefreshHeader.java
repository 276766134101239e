/*
 * Pull-to-refresh header for SmartRefreshLayout that drives a Lottie view from the layout's
 * callbacks. While the user drags, onMoving() scrubs the pull animation by drag percent. When
 * refreshing starts, onStartAnimator() swaps in the refresh animation and plays it from the start,
 * and onFinish() stops it. The header stays fixed in front of the content and ignores horizontal
 * drags and theme colors.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sellavo.play.arch.view.BindingView;
import com.sellavo.play.databinding.ViewRefreshBinding;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Pull-to-refresh header built on Lottie: one animation is loaded while the header is pulled,
 * another in onStartAnimator().
 */
public class KipoRefreshHeader extends BindingView<ViewRefreshBinding>
        implements RefreshHeader {

    public KipoRefreshHeader(Context context) {
        super(context);
    }

    @Override
    public void initView(AttributeSet attrs) {
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the header drawn above the content at a fixed position instead of
        // moving it with the content.
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int headerHeight, int maxDragHeight) {
        // Image assets used by both animation files are looked up under the lottie/ asset folder.
        binding.lottie.setImageAssetsFolder("lottie/");
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
        binding.lottie.setAnimation("lottie/refresh.json");
        // Progress is reset because the drag may have left it partway through.
        binding.lottie.setProgress(0);
        binding.lottie.playAnimation();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        binding.lottie.cancelAnimation();
        // Returning 0 asks the layout for no extra delay before it closes the header.
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        // At percent 0 the pull animation is loaded again, replacing the refresh animation set in
        // onStartAnimator().
        if (percent == 0) {
            binding.lottie.setAnimation("lottie/refresh1.json");
        }
        if (isDragging) {
            // Progress follows the drag percent; the modulo changes only values of 100 or more.
            binding.lottie.setProgress(percent % 100);
        }
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int headerHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // False leaves an automatic refresh to the layout itself.
        return false;
    }
}
