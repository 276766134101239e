package app.presenter;

import app.mvp.BaseView;
import app.mvp.Model;

/**
 * Presenter base of the login handler: the shared presenter base, with the view and model types
 * of this package.
 */
public abstract class BasePresenter extends presenter.BasePresenter {

    public BasePresenter(BaseView view) {
        super(view);
    }

    @Override
    public abstract Model createModel();
}
