package cn.m4399.analy;

import android.app.Activity;

/**
 * Debug-mode watcher: each started activity is checked for a debug link (see
 * {@link DebugModeController}), which offers to turn on event checking for the session.
 */
public class Tracker extends SimpleActivityCallbacks {

    @Override
    public void onActivityStarted(Activity activity) {
        DebugModeController.show(activity);
    }
}
