package app.model;

import app.mvp.Model;

/**
 * Base of the login-SDK models: keeps the presenter results go back to and a log tag.
 *
 * @param <V> the presenter type
 */
public abstract class AbstractModel<V> implements Model {

    protected final String tag = getClass().getSimpleName();

    protected final V presenter;

    public AbstractModel(V presenter) {
        this.presenter = presenter;
    }

    public V getPresenter() {
        return presenter;
    }
}
