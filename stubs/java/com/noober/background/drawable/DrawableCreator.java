package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for the background library's {@code DrawableCreator} (com.noober.background): a
 * builder that turns the set solid colour, gradient, corner radii and stroke into a
 * {@link GradientDrawable}. Only the setters the app calls are here.
 */
public class DrawableCreator {

    private DrawableCreator() {
    }

    /**
     * Collects the shape's properties; {@link #build()} makes a new drawable each time.
     */
    public static class Builder {

        private Integer solidColor;
        private float cornersRadius;
        /** Per-corner radii in the order bottom-left, bottom-right, top-left, top-right. */
        private float[] corners;
        private float strokeWidth;
        private int strokeColor;
        private int gradientAngle;
        private int[] gradientColors;

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        /**
         * One radius for all four corners. Clears radii set per corner.
         */
        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            corners = null;
            return this;
        }

        /**
         * A radius for each corner, the bottom ones first: bottom-left, bottom-right, top-left,
         * top-right.
         */
        public Builder setCornersRadius(float bottomLeftRadius, float bottomRightRadius,
                float topLeftRadius, float topRightRadius) {
            corners = new float[]{bottomLeftRadius, bottomRightRadius, topLeftRadius, topRightRadius};
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        /**
         * Direction of the gradient in degrees, counter-clockwise from left-to-right, in steps of
         * 45: 90 runs from bottom to top.
         */
        public Builder setGradientAngle(int angle) {
            gradientAngle = angle;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (gradientColors != null) {
                drawable.setOrientation(orientation(gradientAngle));
                drawable.setColors(gradientColors);
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (corners != null) {
                float bottomLeft = corners[0];
                float bottomRight = corners[1];
                float topLeft = corners[2];
                float topRight = corners[3];
                // GradientDrawable takes x/y pairs clockwise from the top-left corner.
                drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                        bottomRight, bottomRight, bottomLeft, bottomLeft});
            } else if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (strokeWidth > 0) {
                // A hairline of less than a pixel still has to show, so the width rounds up.
                drawable.setStroke((int) Math.ceil(strokeWidth), strokeColor);
            }
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360) {
                case 45:
                    return GradientDrawable.Orientation.BL_TR;
                case 90:
                    return GradientDrawable.Orientation.BOTTOM_TOP;
                case 135:
                    return GradientDrawable.Orientation.BR_TL;
                case 180:
                    return GradientDrawable.Orientation.RIGHT_LEFT;
                case 225:
                    return GradientDrawable.Orientation.TR_BL;
                case 270:
                    return GradientDrawable.Orientation.TOP_BOTTOM;
                case 315:
                    return GradientDrawable.Orientation.TL_BR;
                default:
                    return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
