package mvp;

/**
 * Marker for the presenter side of a view-presenter pair: models are built with it and report
 * back to it.
 */
public interface View {
}
