/*
 * A TextView that sets its text with extra line spacing equal to its own text size, applied
 * through a LineSpaceSpan that covers the whole text.
 */
package com.m3839.sdk.common.view.richtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import span.LineSpaceSpan;

@SuppressLint("AppCompatCustomView")
public class LineSpaceExtraTextView extends TextView {

    public LineSpaceExtraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    public void setCustomText(CharSequence charSequence) {
        // Null input leaves the current text unchanged.
        if (null == charSequence) return;

        // Text size in pixels, truncated: a 42.5px size gives 42.
        int spaceExtra = (int) getTextSize();

        SpannableStringBuilder span;
        if (charSequence instanceof SpannableStringBuilder) {
            // A builder that is passed in is changed in place, so the caller's object also carries
            // the span; any other text is copied first.
            span = (SpannableStringBuilder) charSequence;
            span.setSpan(new LineSpaceSpan(spaceExtra),
                    0,
                    charSequence.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            span = new SpannableStringBuilder(charSequence);
            span.setSpan(new LineSpaceSpan(spaceExtra),
                    0,
                    charSequence.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(span);
    }
}
