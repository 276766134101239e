/*
 * Default splash-screen view inflated from its bound layout; callers can only attach a click
 * listener to the layout's action view.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sellavo.play.arch.view.BindingView;
import com.sellavo.play.databinding.ViewSplashDefaultBinding;

/**
 * 启动页面默认视图
 */
public class SplashDefaultView extends BindingView<ViewSplashDefaultBinding> {

    public SplashDefaultView(Context context) {
        super(context);
    }

    @Override
    public void initView(AttributeSet attrs) {
    }

    public void setActionListener(View.OnClickListener listener) {
        binding.action.setOnClickListener(listener);
    }
}
