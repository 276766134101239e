/*
 * Binding view showing an icon with a title, inflated from ViewBlurFlagBinding; setIcon and
 * setText write straight to the bound image and title.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.view.BindingView;

import com.sellavo.play.databinding.ViewBlurFlagBinding;

public class FlagBlurView extends BindingView<ViewBlurFlagBinding> {
    public FlagBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ViewBlurFlagBinding getViewBinding() {
        // Passes this as parent so the root's layout params are resolved, but does not attach the
        // root here.
        return ViewBlurFlagBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    @Override
    public void initView(AttributeSet attrs) {
    }

    public void setIcon(int resId) {
        binding.blurImage.setImageResource(resId);
    }

    public void setText(CharSequence text) {
        binding.blurTitle.setText(text);
    }
}
