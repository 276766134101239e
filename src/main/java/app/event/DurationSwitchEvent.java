package app.event;

/**
 * Posted after the server accepted the play-duration switch.
 */
public class DurationSwitchEvent {
    private final boolean enabled;

    public DurationSwitchEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
