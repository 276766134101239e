/*
 * Bound loading indicator: initView fills the message view from the ResIds.LOADING_MESSAGE string,
 * and setTextColor recolours only that message.
 */
package com.sellavo.play.arch.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import app.view.BindingView;

import com.sellavo.play.arch.databinding.ViewLoadingBinding;

import res.ResIds;

public class LoadingView extends BindingView<ViewLoadingBinding> {

    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Expects a resolved colour value, not a resource id.
     */
    public void setTextColor(@ColorInt int colorValue) {
        binding.message.setTextColor(colorValue);
    }

    @Override
    public void initView(AttributeSet attributeSet) {
        binding.message.setText(getString(ResIds.LOADING_MESSAGE));
    }
}
