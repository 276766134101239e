package manager;

import android.app.Activity;

/**
 * Base of the SDK managers: the activity of the current request, which dialogs are shown on and
 * results are delivered to.
 */
public abstract class BaseManager {

    protected final String TAG = getClass().getSimpleName();

    protected Activity activity;

    /**
     * True once there is no activity to report to, or it is finishing or gone.
     */
    public boolean isDestroyed() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
