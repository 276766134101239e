/*
 * Shows a count as text and hides itself whenever the text is empty or exactly "0".
 */
package com.sellavo.play.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread-count badge. It hides itself for an empty or zero count and caps large counts at "99+".
 */
public class MessageNumTextView extends AppCompatTextView {

    private static final int MAX_SHOWN = 99;

    public MessageNumTextView(Context context) {
        this(context, null);
    }

    public MessageNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        // For example 150 shows "99+", 99 shows "99", and 0 sets "0", which hides the badge.
        setText(count > MAX_SHOWN ? MAX_SHOWN + "+" : String.valueOf(count));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every setText overload, setCount included, ends here, so visibility always follows the
        // text.
        super.setText(text, type);
        setVisibility(TextUtils.isEmpty(text) || "0".contentEquals(text) ? GONE : VISIBLE);
    }
}
