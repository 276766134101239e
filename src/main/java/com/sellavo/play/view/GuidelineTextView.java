/*
 * Text view that draws a drawable inline before the text, through an image span placed over a
 * short placeholder at the start.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import app.richtext.CenteredImageSpan;

import com.sellavo.play.arch.view.KipoTextView;

public class GuidelineTextView extends KipoTextView {
    public GuidelineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuidelineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPrefixedText(CharSequence text, Drawable drawable, int iw, int ih) {
        setText("");
        // null becomes empty text, leaving just the image and the trailing space.
        if (text == null) text = "";

        String replace = "kp ";
        SpannableStringBuilder sb = new SpannableStringBuilder(replace);

        // drawable must be non-null; it is sized to iw by ih before it goes into the span.
        drawable.setBounds(0, 0, iw, ih);
        // The span covers the first two placeholder characters; the trailing space stays plain
        // text as a gap before the appended text.
        sb.setSpan(new CenteredImageSpan(drawable), 0, replace.length() - 1, 1);
        sb.append(text);

        setText(sb);
    }

    /**
     * Same as {@link #setPrefixedText(CharSequence, Drawable, int, int)}: drawable (e.g. the
     * rounded guideline bar) is drawn iw by ih before the text.
     */
    public void setTextWithBackground(CharSequence text, Drawable drawable, int iw, int ih) {
        setPrefixedText(text, drawable, iw, ih);
    }
}
