package app.core;

import android.app.Activity;

/**
 * Base of the SDK singletons that work on behalf of the activity that called them last.
 */
public abstract class ActivityHolder {

    protected Activity activity;

    public Activity getActivity() {
        return activity;
    }

    /**
     * True once there is no activity to report to, or it is finishing or gone.
     */
    public boolean isDestroyed() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
