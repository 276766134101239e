package app.event;

/**
 * Posted after the store launched an installed game.
 */
public class AppLaunchEvent {
    private final String packageName;

    public AppLaunchEvent(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
