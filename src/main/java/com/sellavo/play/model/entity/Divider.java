package com.sellavo.play.model.entity;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;

/**
 * List item drawn as a horizontal separator bar between list sections.
 */
public class Divider {

    /**
     * Colour resource id of the bar.
     */
    private int color = R.color.gray_bg;

    /**
     * Height of the bar in pixels.
     */
    private int height = DensityUtils.dp2px(8.0F);

    public Divider() {
    }

    public Divider(int color, int height) {
        this.color = color;
        this.height = height;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
