/*
 * Text view that hides itself when its text is null or "" and shows itself otherwise, checking on
 * each setText call.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmptyGoneTextView extends AppCompatTextView {
    public EmptyGoneTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyGoneTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // null becomes "" so it counts as empty below; an empty text that is not a String does not
        // equal "" and keeps the view visible.
        if (text == null) {
            text = "";
        }
        super.setText(text, type);
        if ("".equals(text)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
