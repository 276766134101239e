/*
 * A Material TextInputEditText that reports AUTOFILL_TYPE_NONE on API 26 and later, so autofill
 * treats it as not fillable; older versions keep the parent's answer.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class InputEditText extends TextInputEditText {

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getAutofillType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return AUTOFILL_TYPE_NONE;
        }
        return super.getAutofillType();
    }
}
