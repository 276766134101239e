package events;

/**
 * EventBus event: an app was installed, replaced or removed (the broadcast's action and the
 * package name).
 */
public class PackageChangedEvent {
    private final String action;
    private final String packageName;

    public PackageChangedEvent(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    public String getAction() {
        return action;
    }

    public String getPackageName() {
        return packageName;
    }
}
