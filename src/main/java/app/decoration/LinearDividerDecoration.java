/*
 * Gives every item the same divider: a bottom divider for vertical lists and a right divider for
 * horizontal lists. It builds these through the dp-converting DividerStyle builder.
 */
package app.decoration;

import android.widget.LinearLayout;

public class LinearDividerDecoration extends DividerItemDecoration {
    private int color;
    private int orientation;
    /**
     * Nothing in this class assigns size, so it stays 0. The gap and height passed below are
     * therefore 0 px, and each divider extends by its thickness at both ends.
     */
    private int size;
    private int width;

    /**
     * width is passed to setWidth as dp, so 1 on a density-3 screen gives a 3 px line.
     */
    public LinearDividerDecoration(int width, int color, int orientation) {
        this.width = width;
        this.color = color;
        this.orientation = orientation;
    }

    @Override
    public ItemDividers getDividers(int position) {
        // Only LinearLayout.HORIZONTAL and VERTICAL are accepted. Any other value throws on the
        // first layout or draw pass, not in the constructor.
        switch (orientation) {
            case LinearLayout.HORIZONTAL:
            case LinearLayout.VERTICAL: {
                // A new style and ItemDividers are built on every call, and this runs for each
                // child on each pass.
                DividerStyle dividerStyle = new DividerStyle.DividerStyleBuilder()
                        .setColor(color)
                        .setWidth(width)
                        .setGap(size)
                        .setHeight(size).build();
                if (orientation == LinearLayout.VERTICAL) {
                    return new ItemDividers.ItemDividersBuilder()
                            .setBottom(dividerStyle).build();
                } else {
                    return new ItemDividers.ItemDividersBuilder()
                            .setRight(dividerStyle).build();
                }
            }
            default:
                throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
    }
}
