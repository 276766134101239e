package events;

/**
 * EventBus event: an app was started from the client (its package name).
 */
public class RecordListener {
    private final String packageName;

    public RecordListener(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
