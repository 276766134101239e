package event;

/**
 * EventBus event: the image crop page was left without a result.
 */
public class ImageCropCloseEvent {
    private final String target;
    private final boolean camera;

    /**
     * @param target the page that asked for the crop
     * @param camera whether the image came from the camera
     */
    public ImageCropCloseEvent(String target, boolean camera) {
        this.target = target;
        this.camera = camera;
    }

    public String getTarget() {
        return target;
    }

    public boolean isCamera() {
        return camera;
    }
}
