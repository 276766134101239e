/*
 * Builds a message-and-button view from an inflated binding. initView gives the action button a
 * rounded stroked background and applies an 88 dp vertical padding through setPadding. The setters
 * then change the message text, button label and visibility, listener and styling. initLayout is a
 * separate call that makes the scroll container fill the viewport, with the content matching its
 * height and centered.
 */
package com.sellavo.play.arch.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sellavo.play.arch.databinding.ViewDefaultBinding;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.noober.background.drawable.DrawableCreator;

import res.ColorIds;

public class DefaultView extends BindingView<ViewDefaultBinding> {

    public DefaultView(Context context) {
        super(context);
    }

    public DefaultView(Fragment fragment) {
        super(fragment.requireContext());
    }

    @Override
    public ViewDefaultBinding getViewBinding() {
        return ViewDefaultBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    @Override
    public void initView(AttributeSet attrs) {
        // Button background is a 12 dp-radius rounded shape with a 0.5 dp stroke in the border
        // color; setButtonBackground replaces it.
        binding.action.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp2px(12.0f))
                .setStrokeWidth(DensityUtils.dp2px(0.5f))
                .setStrokeColor(getColorById(ColorIds.borderColor))
                .build());
        setPadding(DensityUtils.dp2px(88.0f));
    }

    public void initLayout() {
        binding.rooter.setFillViewport(true);
        binding.content.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.content.setGravity(Gravity.CENTER);
    }

    public void setMessage(int resId) {
        // Zero is skipped so the previous text stays, unlike the CharSequence overload, which sets
        // whatever it is given.
        if (resId != 0) {
            binding.message.setText(ResUtils.getString(resId));
        }
    }

    public void setMessage(CharSequence text) {
        binding.message.setText(text);
    }

    public void setButton(int resId) {
        setButton(ResUtils.getString(resId));
    }

    public void setButton(CharSequence text) {
        // Null or empty text hides the button with GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(text)) {
            binding.action.setText(text);
            binding.action.setVisibility(VISIBLE);
        } else {
            binding.action.setVisibility(GONE);
        }
    }

    public void setActionListener(View.OnClickListener listener) {
        binding.action.setOnClickListener(listener);
    }

    public void setButtonBackground(Drawable background) {
        binding.action.setBackground(background);
    }

    public void setButtonTextColor(int colorId) {
        binding.action.setTextColorId(colorId);
    }

    public void setMessageGravity(int gravity) {
        binding.message.setGravity(gravity);
    }

    /**
     * Argument is already in pixels; horizontal padding is fixed at 60 dp on both sides.
     */
    public void setPadding(int padding) {
        binding.content.setPadding(DensityUtils.dp2px(60.0f), padding,
                DensityUtils.dp2px(60.0f), padding);
    }

    /**
     * Same as setPadding, but the bottom padding is set to zero.
     */
    public void setTopPadding(int padding) {
        binding.content.setPadding(DensityUtils.dp2px(60.0f), padding,
                DensityUtils.dp2px(60.0f), 0);
    }
}
