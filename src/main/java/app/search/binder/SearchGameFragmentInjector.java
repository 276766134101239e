package app.search.binder;

import com.sellavo.play.ui.search.result.game.SearchGameFragment;

/**
 * BaseListFragment casts its component from generatedComponent() to this interface.
 */
public interface SearchGameFragmentInjector {
    void inject(SearchGameFragment fragment);
}
