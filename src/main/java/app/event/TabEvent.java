package app.event;

/**
 * Posted when a tab of the home page is clicked again; position is the tab index, also read as
 * type.
 */
public class TabEvent {
    private final int position;

    public TabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return position;
    }
}
