package entity;

/**
 * The options of the current media pick, shared by the picker's screens: how many items may be
 * chosen, whether they are numbered, whether a tap previews or selects, and the thumbnail scale.
 */
public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    /** Items that may be chosen at most. */
    public int maxSelectable = 1;
    /** Whether chosen items show their order number instead of a check mark. */
    public boolean countable;
    /** Whether a tap on a thumbnail opens the preview instead of selecting. */
    public boolean previewOnClick;
    /** Thumbnail size relative to the grid cell. */
    public float thumbnailScale = 0.5f;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /**
     * One item at most and no numbering: a tap picks and closes.
     */
    public boolean singleSelectionMode() {
        return !countable && maxSelectable == 1;
    }
}
