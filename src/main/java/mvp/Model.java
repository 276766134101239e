package mvp;

/**
 * Marker for the data side of a presenter: the requests it makes are declared by the interfaces
 * that extend this one.
 */
public interface Model {
}
