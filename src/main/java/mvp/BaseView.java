package mvp;

/**
 * A screen that a presenter reports to. Results that arrive after the screen is gone are dropped,
 * so every view says whether it is still alive.
 */
public interface BaseView {

    boolean isDestroyed();
}
