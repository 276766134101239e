/*
 * Draws per-item dividers in a RecyclerView and reserves space for them. For each position,
 * getDividers supplies up to four DividerStyle sides. getItemOffsets pads the item by each side's
 * width, and onDraw paints that side into the padded gap. Width is the divider's thickness, gap is
 * the inset at the start end, and height is the inset at the far end.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single Paint is reused for every rectangle, and each draw method sets its color first.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerItemDecoration() {
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the attached child views are walked, so dividers are drawn just for the items on
        // screen.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The layout position is used, so dividers follow where the item is laid out now, even
            // mid-change.
            int position = params.getViewLayoutPosition();
            ItemDividers dividers = getDividers(position);
            if (dividers == null) {
                // A null result becomes an ItemDividers with all four sides null, so that item
                // gets no divider and no offset.
                dividers = new ItemDividers.ItemDividersBuilder().build();
            }
            DividerStyle left = dividers.getLeft();
            if (left != null) {
                int width = left.getWidth();
                int gap = left.getGap();
                int height = left.getHeight();
                drawLeft(child, c, left.getColor(), width, gap, height);
            }
            DividerStyle top = dividers.getTop();
            if (top != null) {
                int width = top.getWidth();
                int gap = top.getGap();
                int height = top.getHeight();
                drawTop(child, c, top.getColor(), width, gap, height);
            }
            DividerStyle right = dividers.getRight();
            if (right != null) {
                int width = right.getWidth();
                int gap = right.getGap();
                int height = right.getHeight();
                drawRight(child, c, right.getColor(), width, gap, height);
            }
            DividerStyle bottom = dividers.getBottom();
            if (bottom != null) {
                int width = bottom.getWidth();
                int gap = bottom.getGap();
                int height = bottom.getHeight();
                drawBottom(child, c, bottom.getColor(), width, gap, height);
            }
        }
    }

    /**
     * Each side is padded by its divider thickness, so the dividers onDraw paints sit in space the
     * layout already reserved.
     */
    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                               final RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        ItemDividers dividers = getDividers(position);
        if (dividers == null) {
            dividers = new ItemDividers.ItemDividersBuilder().build();
        }
        // A side with no style reserves 0 px.
        int left = dividers.getLeft() != null ? dividers.getLeft().getWidth() : 0;
        int top = dividers.getTop() != null ? dividers.getTop().getWidth() : 0;
        int right = dividers.getRight() != null ? dividers.getRight().getWidth() : 0;
        int bottom = dividers.getBottom() != null ? dividers.getBottom().getWidth() : 0;
        outRect.set(left, top, right, bottom);
    }

    private void drawBottom(View child, Canvas c, int color, int width, int gap, int height) {
        // A positive inset shortens the divider at that end, otherwise it is extended by its thickness
        int leftMargin = gap > 0 ? gap : -width;
        // For example, with child left 0, right 100, width 2, and gap and height 0, the rectangle
        // spans −2 to 102. With gap 10 and height 10 it spans 10 to 90.
        int rightMargin = height > 0 ? -height : width;
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Child margins are added back so the divider lines up with the item's outer margin box,
        // not its content edge.
        final float left = child.getLeft() - params.leftMargin + leftMargin;
        final float right = child.getRight() + params.rightMargin + rightMargin;
        // The bar starts just below the child's bottom margin and grows downward by width, into
        // the bottom offset.
        final float top = child.getBottom() + params.bottomMargin;
        paint.setColor(color);
        c.drawRect(left, top, right, top + width, paint);
    }

    /**
     * Runs vertically: gap insets the top end and height insets the bottom end, with the same sign
     * rule as drawBottom.
     */
    private void drawLeft(View child, Canvas c, int color, int width, int gap, int height) {
        int topMargin = gap > 0 ? gap : -width;
        int bottomMargin = height > 0 ? -height : width;
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final float top = child.getTop() - params.topMargin + topMargin;
        final float bottom = child.getBottom() + params.bottomMargin + bottomMargin;
        final float right = child.getLeft() - params.leftMargin;
        paint.setColor(color);
        // The bar ends at the child's left margin edge and extends width px to the left, into the
        // left offset.
        c.drawRect(right - width, top, right, bottom, paint);
    }

    /**
     * Mirrors drawLeft on the right side: the bar starts at the right margin edge and grows
     * rightward by width.
     */
    private void drawRight(View child, Canvas c, int color, int width, int gap, int height) {
        int topMargin = gap > 0 ? gap : -width;
        int bottomMargin = height > 0 ? -height : width;
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final float top = child.getTop() - params.topMargin + topMargin;
        final float bottom = child.getBottom() + params.bottomMargin + bottomMargin;
        final float left = child.getRight() + params.rightMargin;
        paint.setColor(color);
        c.drawRect(left, top, left + width, bottom, paint);
    }

    /**
     * Mirrors drawBottom above the child: the bar ends at the top margin edge and extends width px
     * upward.
     */
    private void drawTop(View child, Canvas c, int color, int width, int gap, int height) {
        int leftMargin = gap > 0 ? gap : -width;
        int rightMargin = height > 0 ? -height : width;
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final float left = child.getLeft() - params.leftMargin + leftMargin;
        final float right = child.getRight() + params.rightMargin + rightMargin;
        final float bottom = child.getTop() - params.topMargin;
        paint.setColor(color);
        c.drawRect(left, bottom - width, right, bottom, paint);
    }

    /**
     * Called for every visible child on each draw and offset pass; LinearDividerDecoration
     * overrides it to pick dividers by orientation.
     */
    public ItemDividers getDividers(int position) {
        throw null;
    }
}
