package tablayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Default behaviour of tab strip listeners for the events a listener has nothing of its own to do
 * with.
 */
public final class TabListenerDefaults {

    private TabListenerDefaults() {
    }

    /**
     * Tapping the tab that is already selected changes nothing: the page stays where it is.
     */
    public static void onTabReselect(OnTabSelectListener listener, int position) {
    }
}
