/*
 * Shows a nickname beside an optional identity flag built from an IdentityInfo's icon, text and
 * color; a null info hides the flag.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.sellavo.play.databinding.ViewNicknameBinding;
import com.sellavo.play.model.entity.IdentityInfo;

import com.sellavo.play.arch.view.BindingView;

public class NicknameView extends BindingView<ViewNicknameBinding> {

    public void setIdentity(IdentityInfo info) {
        if (info != null) {
            binding.flag.setIcon(info.getIcon());
            binding.flag.setText(info.getInfo());
            if (!TextUtils.isEmpty(info.getColor())) {
                // Color.parseColor throws IllegalArgumentException for text it cannot parse; an
                // empty color keeps the flag's current text color.
                binding.flag.setTextColor(Color.parseColor(info.getColor()));
            }
            binding.flag.setVisibility(VISIBLE);
            // Posted so the width is read after layout; the flag is capped at 70% of this view, so
            // a view 400 pixels wide gives 280.
            post(this::updateFlagMaxWidth);
        } else {
            binding.flag.setVisibility(GONE);
        }
    }

    public NicknameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(AttributeSet attrs) {
    }

    private void updateFlagMaxWidth() {
        int max = (int) (getWidth() * 0.7);
        binding.flag.setMaxWidth(max);
    }

    public void setNickname(String nickname) {
        binding.nickname.setText(nickname);
    }
}
