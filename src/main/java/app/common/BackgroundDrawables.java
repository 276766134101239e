/*
 * Builds rectangular GradientDrawable backgrounds in code, with an optional corner radius on one
 * side or all sides and an optional border. Every helper below funnels into createShape, and all
 * of them pass a size of 0 by 0.
 */
package app.common;

import android.graphics.drawable.GradientDrawable;

/**
 * 描述: 使用代码来设置 Background
 */
public class BackgroundDrawables {

    public enum Corners {
        LEFT, TOP, RIGHT, BOTTOM, ALL
    }

    /**
     * The fill colour is always set, while corner radius and border are applied only when
     * positive. If radius is above 0 but corners is null, no branch matches and the corners stay
     * square.
     */
    public static GradientDrawable createShape(int color, Corners corners, int radius, float borderSize,
                                               int strokeColor, int width, int height) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setSize(width, height);
        if (radius > 0) {
            if (corners == Corners.ALL) {
                shape.setCornerRadius(radius);
            } else if (corners == Corners.LEFT) {
                // setCornerRadii takes four x/y pairs in the order top-left, top-right,
                // bottom-right, bottom-left. For example, radius 8 gives {8,8,0,0,0,0,8,8}, which
                // rounds only the two left corners.
                shape.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
            } else if (corners == Corners.TOP) {
                shape.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            } else if (corners == Corners.RIGHT) {
                shape.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
            } else if (corners == Corners.BOTTOM) {
                shape.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
            }
        }
        shape.setColor(color);
        if (borderSize > 0) {
            // The stroke width is rounded to whole pixels, so 1.5f becomes 2 and 0.4f becomes 0
            // (0.4f still passes the check above).
            shape.setStroke(Math.round(borderSize), strokeColor);
        }
        return shape;
    }

    public static GradientDrawable createRounded(int color, int radius) {
        return createCornered(color, Corners.ALL, radius);
    }

    public static GradientDrawable createStrokedRounded(int color, int radius, float strokeWidth, int strokeColor) {
        return createShape(color, Corners.ALL, radius, strokeWidth, strokeColor, 0, 0);
    }

    public static GradientDrawable createCornered(int color, Corners corners, int radius) {
        return createCorneredStroke(color, corners, radius, 0, 0);
    }

    public static GradientDrawable createCorneredStroke(int color, Corners corners, int radius, float strokeWidth,
                                                        int strokeColor) {
        return createShape(color, corners, radius, strokeWidth, strokeColor, 0, 0);
    }
}
