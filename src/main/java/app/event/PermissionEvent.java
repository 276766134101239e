package app.event;

/**
 * Posted after a permission request for the profile images; key names the image, camera the source.
 */
public class PermissionEvent {
    private final String key;
    private final boolean camera;

    public PermissionEvent(String key, boolean camera) {
        this.key = key;
        this.camera = camera;
    }

    public String getKey() {
        return key;
    }

    public boolean isCamera() {
        return camera;
    }
}
