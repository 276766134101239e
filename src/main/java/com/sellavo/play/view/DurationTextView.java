/*
 * Text view that hides itself for empty or zero-leading durations and otherwise shows the value
 * inside the duration format string.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;

/**
 * 游戏时长文本。
 */
public class DurationTextView extends AppCompatTextView {

    public DurationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DurationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Any text starting with the character 0 counts as no time: "0" hides the view, while "15"
        // shows formatted. Hidden text is still set, unformatted.
        if (TextUtils.isEmpty(text) || text.toString().startsWith("0")) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            text = String.format(ResUtils.getString(R.string.duration), text);
        }
        super.setText(text, type);
    }
}
