/*
 * A platform Switch using the default switchStyle attribute whose toggle override is empty, which
 * leaves setChecked as the way to change its state.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class InterceptSwitch extends Switch {

    public InterceptSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.switchStyle);
    }

    public InterceptSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Clicks do not change the checked state
    @Override
    public void toggle() {
    }
}
