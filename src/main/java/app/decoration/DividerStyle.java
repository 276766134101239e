/*
 * Immutable settings for one divider side, built through DividerStyleBuilder. The builder's
 * setters take dp and store device pixels. DividerItemDecoration reads width as the thickness, gap
 * as the start inset and height as the end inset.
 */
package app.decoration;

import android.content.res.Resources;
import android.util.TypedValue;

public class DividerStyle {
    private int color;
    private int width;
    private int height;
    private int gap;

    private DividerStyle(DividerStyleBuilder builder) {
        this.color = builder.color;
        this.width = builder.width;
        this.gap = builder.gap;
        this.height = builder.height;
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }

    public int getGap() {
        return gap;
    }

    public int getWidth() {
        return width;
    }

    public static class DividerStyleBuilder {
        /**
         * A color of 0 is fully transparent in Android's ARGB ints.
         */
        private int color = 0;
        /**
         * This default is already in pixels and is not converted, so an unset width means a 1 px
         * line.
         */
        private int width = 1;
        private int gap;
        private int height;

        /**
         * Uses the system display metrics and truncates toward zero; for example, 0.5dp at density
         * 3 gives 1.5, stored as 1 px.
         */
        private int toPixels(float dpi) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, Resources.getSystem().getDisplayMetrics());
        }

        public DividerStyle build() {
            return new DividerStyle(this);
        }

        public DividerStyleBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Height is stored in pixels and used as the inset at the far end; values of 0 or below
         * make the divider extend past the item instead.
         */
        public DividerStyleBuilder setHeight(float height) {
            this.height = toPixels(height);
            return this;
        }

        public DividerStyleBuilder setGap(float gap) {
            this.gap = toPixels(gap);
            return this;
        }

        public DividerStyleBuilder setWidth(float width) {
            this.width = toPixels(width);
            return this;
        }
    }
}
