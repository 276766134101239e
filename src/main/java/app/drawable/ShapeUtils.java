/*
 * Builds rectangular GradientDrawable backgrounds with optional rounded corners on one side or all
 * sides and an optional stroke, and applies them to views. applyBackground reuses a view's
 * existing GradientDrawable when it has one, and otherwise builds a new one through createDrawable
 * with all corners rounded.
 */
package app.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeUtils {
    /**
     * Selects which corners createDrawable rounds. Each side value rounds the two corners that
     * touch that side.
     */
    public enum CornerSide {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        ALL
    }

    public static GradientDrawable createDrawable(int solidColor, CornerSide cornerSide,
                                                  int cornerRadius, float strokeWidth, int strokeColor,
                                                  int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setSize(width, height);
        // With a radius of 0 or less, cornerSide is ignored and every corner stays square.
        if (cornerRadius > 0) {
            if (cornerSide == CornerSide.ALL) {
                drawable.setCornerRadius(cornerRadius);
            } else if (cornerSide == CornerSide.LEFT) {
                // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. So radius 8 with LEFT gives {8,8,0,0,0,0,8,8}, which rounds only
                // the top-left and bottom-left corners.
                drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius});
            } else if (cornerSide == CornerSide.TOP) {
                drawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
            } else if (cornerSide == CornerSide.RIGHT) {
                drawable.setCornerRadii(new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0});
            } else if (cornerSide == CornerSide.BOTTOM) {
                drawable.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
            }
        }
        drawable.setColor(solidColor);
        if (strokeWidth > 0) {
            // The float width is rounded to whole pixels, so 1.5f becomes a 2-pixel stroke. A
            // width of 0 or less adds no stroke.
            drawable.setStroke(Math.round(strokeWidth), strokeColor);
        }
        return drawable;
    }

    /**
     * 设置圆角背景
     *
     * @param radius 圆角半径
     */
    public static void applyBackground(View view, int radius, int solidColor, int strokeWidth, int strokeColor) {
        Drawable drawable = view.getBackground();
        if (drawable != null && drawable instanceof GradientDrawable) {
            GradientDrawable roundDrawable = (GradientDrawable) drawable;
            roundDrawable.setColor(solidColor);
            // On this path the stroke is always reset, so a strokeWidth of 0 clears an earlier
            // border. A radius of 0 or less leaves the old corners as they were.
            roundDrawable.setStroke(strokeWidth, strokeColor);
            if (radius > 0) {
                roundDrawable.setCornerRadius(radius);
            }
        } else {
            // The new drawable is given a 0 by 0 size. As a background it is drawn to the view's
            // bounds.
            Drawable backgroundDrawable = createDrawable(solidColor, CornerSide.ALL, radius, strokeWidth, strokeColor, 0, 0);
            view.setBackground(backgroundDrawable);
        }
    }
}
