/*
 * Fills a nickname and an optional badge from one UserInfo in setUserInfo. The badge appears only
 * when the user's identity has non-empty info text. Its text colour comes from the identity's
 * colour string, with primary_dark as the fallback.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.view.text.IconTextView;
import com.sellavo.play.model.entity.IdentityInfo;
import com.sellavo.play.model.entity.UserInfo;

/**
 * Nickname followed by the user's certification badge (icon and title in the badge's colour),
 * the badge hidden for users without one.
 */
public class NickAndIdentityView extends LinearLayout {

    private final TextView nicknameView;
    private final IconTextView identityView;

    public NickAndIdentityView(Context context) {
        this(context, null);
    }

    public NickAndIdentityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        nicknameView = new TextView(context);
        nicknameView.setSingleLine();
        nicknameView.setEllipsize(TextUtils.TruncateAt.END);
        nicknameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        nicknameView.setTextColor(ContextCompat.getColor(context, R.color.text_1level));
        addView(nicknameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        identityView = new IconTextView(context);
        identityView.setSingleLine();
        identityView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LayoutParams badgeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        badgeLp.setMarginStart(DensityUtils.dp2px(4.0F));
        addView(identityView, badgeLp);
        // Hidden until setUserInfo finds an identity to show.
        identityView.setVisibility(GONE);
    }

    public void setUserInfo(UserInfo userInfo) {
        // A null user clears the row, so a reused view keeps no earlier name or badge.
        if (userInfo == null) {
            nicknameView.setText("");
            identityView.setVisibility(GONE);
            return;
        }
        nicknameView.setText(userInfo.getNickname());
        IdentityInfo identity = userInfo.getIdentity();
        // An identity with an icon or colour but no info text shows no badge at all.
        if (identity == null || TextUtils.isEmpty(identity.getInfo())) {
            identityView.setVisibility(GONE);
            return;
        }
        identityView.setIcon(identity.getIcon());
        identityView.setText(identity.getInfo());
        // Default used when the colour string is empty or cannot be parsed; a value such as
        // "#FF8800" replaces it.
        int color = ContextCompat.getColor(getContext(), R.color.primary_dark);
        if (!TextUtils.isEmpty(identity.getColor())) {
            try {
                color = Color.parseColor(identity.getColor());
            } catch (IllegalArgumentException ignored) {
                // A malformed colour keeps the default badge colour.
            }
        }
        // Applied on every bind that shows a badge, so a reused view never keeps the previous
        // user's badge colour.
        identityView.setTextColor(color);
        identityView.setVisibility(VISIBLE);
    }

    public void bindUser(UserInfo userInfo) {
        setUserInfo(userInfo);
    }
}
