/*
 * Builds the search-user fragment through ARouter: builder starts with no keyword and setKeyword
 * stores one. navigate builds the route, adds the keyword as a string extra only when it is set,
 * and casts the routed result to SearchUserFragment.
 */
package app.search;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sellavo.play.ui.search.result.user.SearchUserFragment;

public class SearchUserNavigator {
  private String keyword;

  private SearchUserNavigator() {
  }

  public static SearchUserNavigator builder() {
    return new SearchUserNavigator();
  }

  public SearchUserNavigator setKeyword(String keyword) {
    this.keyword = keyword;
    return this;
  }

  public SearchUserFragment navigate() {
    Postcard postcard = ARouter.getInstance().build("/page/search/user");
    if (keyword != null) {
      postcard.withString("keyword", keyword);
    }
    // A result that is not a SearchUserFragment makes this cast throw.
    return (SearchUserFragment) postcard.navigation();
  }
}
