package app.decoration;

/**
 * Holds the optional divider style for each of an item's four sides. A null side means no divider
 * is drawn and no space is reserved there.
 */
public class ItemDividers {
    private DividerStyle bottom;
    private DividerStyle left;
    private DividerStyle right;
    private DividerStyle top;

    /**
     * Parameters run left, top, right, bottom, which differs from the field order.
     */
    public ItemDividers(DividerStyle left, DividerStyle top, DividerStyle right, DividerStyle bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public DividerStyle getBottom() {
        return bottom;
    }

    public DividerStyle getLeft() {
        return left;
    }

    public DividerStyle getRight() {
        return right;
    }

    public DividerStyle getTop() {
        return top;
    }

    /**
     * The builder has no left setter, so build() always leaves the left side null. Only the public
     * constructor can set a left divider.
     */
    public static class ItemDividersBuilder {
        private DividerStyle bottom;
        private DividerStyle left;
        private DividerStyle right;
        private DividerStyle top;

        public ItemDividers build() {
            return new ItemDividers(left, top, right, bottom);
        }

        public ItemDividersBuilder setBottom(DividerStyle bottom) {
            this.bottom = bottom;
            return this;
        }

        public ItemDividersBuilder setRight(DividerStyle right) {
            this.right = right;
            return this;
        }

        public ItemDividersBuilder setTop(DividerStyle top) {
            this.top = top;
            return this;
        }
    }
}
