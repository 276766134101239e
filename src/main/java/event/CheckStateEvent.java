package event;

/**
 * EventBus event setting every play-duration switch to the same checked state.
 */
public class CheckStateEvent {
    private final boolean checked;

    public CheckStateEvent(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
