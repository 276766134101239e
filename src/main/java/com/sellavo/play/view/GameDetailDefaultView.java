/*
 * Default game-detail view bound to a generated layout. It has a back button that closes the
 * hosting Activity, a message text, and an action button whose visibility and click listener
 * callers set.
 */
package com.sellavo.play.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.sellavo.play.arch.utils.ViewUtils;
import com.sellavo.play.arch.view.BindingView;
import com.sellavo.play.databinding.ViewDefaultGameDetailBinding;

/**
 * 游戏详情默认视图
 */
public class GameDetailDefaultView extends BindingView<ViewDefaultGameDetailBinding> {
    public GameDetailDefaultView(Context context) {
        super(context);
    }

    @Override
    public void initView(AttributeSet attrs) {
        ViewUtils.setPaddingSmart(binding.toolbar);
        binding.back.setOnClickListener(this::finishActivity);
    }

    /**
     * The view's context must be an Activity, or the cast throws ClassCastException.
     */
    private void finishActivity(View v) {
        ((Activity) getContext()).finish();
    }

    public void setMessage(int resId) {
        binding.message.setText(resId);
    }

    /**
     * Null or empty text is ignored, so the previous message stays on screen.
     */
    public void setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            binding.message.setText(message);
        }
    }

    public void setActionGone(boolean gone) {
        if (gone) {
            binding.action.setVisibility(GONE);
        } else {
            binding.action.setVisibility(VISIBLE);
        }
    }

    public void setActionListener(View.OnClickListener listener) {
        binding.action.setOnClickListener(listener);
    }
}
