/*
 * Holds a hint's text along with its text size and two colour values, all mutable through setters.
 */
package com.sellavo.play.model.entity;

import com.sellavo.play.R;

public class Hint {

    /**
     * 11.0f applies until setTextSize is called.
     */
    private float textSize = 11.0f;
    /**
     * Both colour defaults are resource ids from R.color, not resolved colour ints. Setters store
     * whatever int they are given, with no conversion.
     */
    private int textColor = R.color.text_4level;
    private int backgroundColor = R.color.gray_light_bg;
    private CharSequence content;

    public Hint(CharSequence content) {
        this.content = content;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public CharSequence getContent() {
        return content;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
