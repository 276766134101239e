/*
 * Builds a SearchGameFragment through ARouter. The setters collect an optional keyword and
 * previous place, and build() resolves the route and returns the fragment.
 */
package app.search.binder;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.ui.search.result.game.SearchGameFragment;

public class SearchGameFragmentBuilder {
    private String keyword;
    private String prePlace;
    private SearchGameFragmentBuilder() {
    }

    public static SearchGameFragmentBuilder builder() {
        return new SearchGameFragmentBuilder();
    }

    public SearchGameFragment build() {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/page/search/game");
        // Null values are left off the postcard, so the fragment finds the argument absent rather
        // than null.
        if (this.keyword != null) {
            postcard.withString("keyword", this.keyword);
        }
        if (this.prePlace != null) {
            postcard.withString("prePlace", this.prePlace);
        }
        // For a fragment route, ARouter's navigation() returns a fragment instance carrying the
        // extras as arguments, which is why the cast is needed.
        return (SearchGameFragment) postcard.navigation();
    }
    public SearchGameFragmentBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
    public SearchGameFragmentBuilder setPrePlace(String prePlace) {
        this.prePlace = prePlace;
        return this;
    }
}
