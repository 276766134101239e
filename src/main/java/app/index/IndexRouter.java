package app.index;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Creates the home tab fragment through its route.
 */
public class IndexRouter {

    private IndexRouter() {
    }

    public static IndexRouter create() {
        return new IndexRouter();
    }

    public IndexFragment createFragment() {
        // The path must equal IndexFragment's @Route path for the cast to hold.
        return (IndexFragment) ARouter.getInstance().build("/page/index").navigation();
    }
}
