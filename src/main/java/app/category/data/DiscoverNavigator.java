/*
 * Obtains the Discover fragment from ARouter by its route path instead of by constructor, and
 * casts the router's result to DiscoverFragment.
 */
package app.category.data;

import com.alibaba.android.arouter.launcher.ARouter;

public class DiscoverNavigator {

    private DiscoverNavigator() {
    }

    public static DiscoverNavigator create() {
        return new DiscoverNavigator();
    }

    public DiscoverFragment newDiscoverFragment() {
        return (DiscoverFragment) ARouter.getInstance()
                .build("/page/discover")
                .navigation();
    }
}
