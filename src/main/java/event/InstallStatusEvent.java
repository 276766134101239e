package event;

/**
 * EventBus event of the installer with a status code (e.g. 7 or 58: the user chose to turn off the
 * system's package optimisation).
 */
public class InstallStatusEvent {
    private final int status;

    public InstallStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
