package app.category.data;

import router.RouterProvider;

public class DiscoverNavigator {

    private DiscoverNavigator() {
    }

    public static DiscoverNavigator create() {
        return new DiscoverNavigator();
    }

    public DiscoverFragment newDiscoverFragment() {
        // The cast holds only while this route is registered to DiscoverFragment.
        return (DiscoverFragment) RouterProvider.getInstance()
                .build("/page/discover")
                .navigation();
    }
}
