package app.search;

import com.sellavo.play.ui.search.result.user.SearchUserFragment;

/**
 * Component contract that fills a SearchUserFragment's injected members; BaseListFragment calls it
 * once, on attach.
 */
public interface SearchUserInjector {
  void inject(SearchUserFragment fragment);
}
