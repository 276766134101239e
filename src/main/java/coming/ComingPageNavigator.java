package coming;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Navigator for the coming page.
 */
public class ComingPageNavigator {

    /**
     * Creates an instance of {@link ComingFragment}
     */
    public ComingFragment createFragment() {
        // The route must resolve to a ComingFragment, or the cast throws ClassCastException.
        return (ComingFragment) ARouter.getInstance().build("/page/coming").navigation();
    }

    private ComingPageNavigator() {
    }

    /**
     * The only way to get an instance, because the constructor is private.
     */
    public static ComingPageNavigator create() {
        return new ComingPageNavigator();
    }
}
