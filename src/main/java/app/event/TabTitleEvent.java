package app.event;

/**
 * Posted when a rank tab is shown, with its title.
 */
public class TabTitleEvent {
    private final String title;

    public TabTitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
