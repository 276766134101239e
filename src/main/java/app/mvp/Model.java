package app.mvp;

/**
 * Data side of a login-SDK presenter; the requests are declared by the interfaces models add.
 */
public interface Model extends mvp.Model {
}
