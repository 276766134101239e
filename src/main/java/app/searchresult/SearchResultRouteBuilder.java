package app.searchresult;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sellavo.play.ui.search.result.SearchResultFragment;

/**
 * Builds the search result fragment through its route; the keys match its autowired fields.
 */
public class SearchResultRouteBuilder {
    private String keyword;
    private int type;
    private String prePlace;

    private SearchResultRouteBuilder() {
    }

    public static SearchResultRouteBuilder builder() {
        return new SearchResultRouteBuilder();
    }

    public SearchResultRouteBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * Index of the result tab to show first.
     */
    public SearchResultRouteBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public SearchResultRouteBuilder setPrePlace(String prePlace) {
        this.prePlace = prePlace;
        return this;
    }

    public SearchResultFragment build() {
        Postcard postcard = ARouter.getInstance().build("/page/search/result");
        postcard.withString("keyword", keyword);
        postcard.withInt("tab", type);
        // An unset prePlace keeps the fragment's own default.
        if (prePlace != null) {
            postcard.withString("prePlace", prePlace);
        }
        return (SearchResultFragment) postcard.navigation();
    }
}
