package app.mvp;

/**
 * A login-SDK screen a presenter reports to; it says whether it is still alive.
 */
public interface BaseView extends mvp.BaseView {
}
