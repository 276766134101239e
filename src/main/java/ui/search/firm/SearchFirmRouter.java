/*
 * Builds a route to the firm search page, adds the keyword argument only when one was given, and
 * returns the fragment the router creates.
 */
package ui.search.firm;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.ui.search.result.firm.SearchFirmFragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class SearchFirmRouter {
    private String keyword;

    private SearchFirmRouter() {

    }

    public static SearchFirmRouter builder() {
        return new SearchFirmRouter();
    }

    public SearchFirmRouter withKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchFirmFragment navigate() {
        Postcard postcard = ARouter.getInstance().build("/page/search/firm");
        if (keyword != null) {
            postcard.withString("keyword", keyword);
        }
        // Throws ClassCastException if the route resolves to something other than a
        // SearchFirmFragment.
        return (SearchFirmFragment) postcard.navigation();
    }
}
