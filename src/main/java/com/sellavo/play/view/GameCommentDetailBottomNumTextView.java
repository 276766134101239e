/*
 * Count label whose color marks the active state and which shows nothing for a zero or missing
 * count.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;

public class GameCommentDetailBottomNumTextView extends AppCompatTextView {
    public GameCommentDetailBottomNumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameCommentDetailBottomNumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNumText(boolean active, CharSequence text) {
        if (active) {
            setTextColor(ResUtils.getColor(getContext(), R.color.primary_dark));
        } else {
            setTextColor(ResUtils.getColor(getContext(), R.color.text_2level));
        }
        // null and the String "0" both become empty text, e.g. "12" is shown as given; visibility
        // is untouched, so an empty label keeps its place in the layout.
        setText("0".equals(text) || text == null ? "" : text);
    }

    /**
     * Same as {@link #setNumText(boolean, CharSequence)}.
     */
    public void setNum(boolean active, CharSequence text) {
        setNumText(active, text);
    }
}
