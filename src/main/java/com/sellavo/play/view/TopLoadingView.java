/*
 * Top-aligned loading indicator that starts its icon animation and shows the default loading text
 * on init. Callers can move the content by setting or adjusting its top padding.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.view.BindingView;
import com.sellavo.play.databinding.ViewTopLoadingBinding;

/**
 * 默认顶部加载中
 */
public class TopLoadingView extends BindingView<ViewTopLoadingBinding> {

    public TopLoadingView(Context context) {
        super(context);
    }

    /**
     * 带 {@link Fragment} 的构造器
     */
    public TopLoadingView(Fragment fragment) {
        // Builds the view on the context returned by the fragment's requireContext().
        super(fragment.requireContext());
    }

    @Override
    public ViewTopLoadingBinding getViewBinding() {
        // Inflated without attaching the root to this view.
        return ViewTopLoadingBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    @Override
    public void initView(AttributeSet attrs) {
        binding.icon.playAnimation();
        binding.message.setText(R.string.default_loading);
    }

    public void setTopPadding(int top) {
        // Sets an absolute top padding in pixels and sets the other three sides to zero.
        binding.content.setPadding(0, top, 0, 0);
    }

    public void setTopPaddingOffset(int top) {
        int left = binding.content.getPaddingLeft();
        // The offset is in dp and is subtracted while the other sides are kept. For example, a
        // 100px top padding with an offset of 10 at density 2 becomes 80px.
        int newTop = binding.content.getPaddingTop() - DensityUtils.dp2px(top);
        int right = binding.content.getPaddingRight();
        int bottom = binding.content.getPaddingBottom();
        binding.content.setPadding(left, newTop, right, bottom);
    }
}
