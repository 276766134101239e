/*
 * MaterialTextView with the same empty-text normalisation as the edit text, plus fake-bold
 * rendering. The styled constructor reads a boolean from Styleables.TEXT_VIEW_STYLEABLE and turns
 * on TextPaint fake bold, and setTextMiddleBold toggles that flag at runtime. The colour helpers
 * resolve a resource id before calling the normal setter, and setHtml routes a string through
 * StringUtils.getHtml into setText.
 */
package com.sellavo.play.arch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.sellavo.play.arch.utils.StringUtils;
import com.google.android.material.textview.MaterialTextView;

import res.Styleables;

import logging.Logging;
import logging.Loggers;

public class KipoTextView extends MaterialTextView {

    /**
     * Tagged with the runtime class's simple name, so each subclass logs under its own name.
     */
    protected Logging.Logger logger = Loggers.create(getClass().getSimpleName());

    public KipoTextView(Context context) {
        this(context, null);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if(TextUtils.isEmpty(text)){
            text = "";
        }
        super.setText(text, type);
    }

    public void setTextMiddleBold(boolean enable) {
        TextPaint paint = getPaint();
        paint.setFakeBoldText(enable);
        // Changing the paint flag alone does not redraw; setting the current text again makes the
        // view lay out and draw with the new weight.
        setText(getText());
    }

    public KipoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KipoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Code construction with a null AttributeSet skips attribute reading and keeps normal
        // weight.
        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.TEXT_VIEW_STYLEABLE);
            boolean boldStyle = a.getBoolean(Styleables.BOLD_ATTR, false);
            if (boldStyle) {
                TextPaint paint = getPaint();
                paint.setFakeBoldText(true);
            }
            a.recycle();
        }
    }

    public int resolveColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public void setHtml(String html) {
        setText(StringUtils.getHtml(html));
    }

    public void setTextColorId(@ColorRes int colorId) {
        // Takes a colour resource id, unlike setTextColor, which expects a resolved colour.
        super.setTextColor(resolveColor(colorId));
    }
}
