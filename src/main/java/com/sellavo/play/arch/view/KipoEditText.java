/*
 * Edit text that normalises empty input: the two-argument setText override, which TextView's other
 * setText overloads and setHtml reach, turns null or empty text into an empty string.
 */
package com.sellavo.play.arch.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.sellavo.play.arch.utils.StringUtils;

public class KipoEditText extends AppCompatEditText{

    public KipoEditText(Context context, AttributeSet attrs) {
        // Passes 0 rather than the editTextStyle attribute used by AppCompatEditText's own
        // two-argument constructor, so no theme default style is looked up.
        this(context, attrs, 0);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        if(TextUtils.isEmpty(text)){
            text = "";
        }
        super.setText(text, type);
    }

    public KipoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtml(String html) {
        setText(StringUtils.getHtml(html));
    }
}
