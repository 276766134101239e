/*
 * Shows one user's nickname on a single line, cut with an ellipsis at the end when too long.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sellavo.play.model.entity.BaseUserInfo;

/**
 * A user's nickname on one line; no user shows nothing.
 */
public class NickTextView extends AppCompatTextView {

    public NickTextView(Context context) {
        this(context, null);
    }

    public NickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    public void setUserInfo(BaseUserInfo userInfo) {
        // A null user sets empty text, clearing any name left from an earlier bind.
        setText(userInfo == null ? "" : userInfo.getNickname());
    }

    public void showNickname(BaseUserInfo userInfo) {
        setUserInfo(userInfo);
    }
}
