package app.event;

/**
 * Posted when the chosen categories change: the title to show and the comma-separated ids.
 */
public class CategoryEvent {
    private final String title;
    private final String categoryIds;

    public CategoryEvent(String title, String categoryIds) {
        this.title = title;
        this.categoryIds = categoryIds;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryIds() {
        return categoryIds;
    }
}
