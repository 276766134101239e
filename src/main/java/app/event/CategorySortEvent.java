package app.event;

/**
 * Posted when a sort option is picked on the category page; position is its index.
 */
public class CategorySortEvent {
    private final int position;

    public CategorySortEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
