package presenter;

import mvp.BaseView;
import mvp.Model;

/**
 * Base of the login presenters: holds the view results go to and the model that fetches them,
 * which each presenter builds in {@link #createModel()}.
 */
public abstract class BasePresenter {

    protected final String tag = getClass().getSimpleName();

    protected BaseView view;

    protected Model model;

    public BasePresenter(BaseView view) {
        this.view = view;
        // Built last so the model may already ask the presenter for its view.
        this.model = createModel();
    }

    public abstract Model createModel();
}
