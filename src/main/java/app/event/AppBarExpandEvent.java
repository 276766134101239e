package app.event;

/**
 * Asks the home page to expand or collapse its app bar.
 */
public class AppBarExpandEvent {
    private final boolean expanded;

    public AppBarExpandEvent(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
