package app.event;

/**
 * Posted after a settings page returns: true for the install-permission page, false for the storage one.
 */
public class ActivityResultEvent {
    private final boolean fromInstall;

    public ActivityResultEvent(boolean fromInstall) {
        this.fromInstall = fromInstall;
    }

    public boolean isFromInstall() {
        return fromInstall;
    }
}
