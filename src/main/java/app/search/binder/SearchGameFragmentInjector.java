package app.search.binder;

import com.sellavo.play.ui.search.result.game.SearchGameFragment;

/**
 * BaseListFragment casts its component from f() to this interface.
 */
public interface SearchGameFragmentInjector {
    void inject(SearchGameFragment fragment);
}
