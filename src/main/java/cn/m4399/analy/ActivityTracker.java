/*
 * Forwards each activity lifecycle callback to AnalyticsAutoTrackHelper and, while OAID is
 * enabled, times how long a resumed activity stays in front with an ActivityViewStat. Register it
 * with the Application so the callbacks arrive in lifecycle order; the timer started on a resume
 * is the one ended on the next pause.
 */
package cn.m4399.analy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.m4399.analy.model.autotrack.AnalyticsAutoTrackHelper;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Replaced with a new timer on every resume while OAID is enabled, and null until the first
     * such resume, which is why pause checks for null before ending it.
     */
    public ActivityViewStat pageTimer;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getIntent().getComponent().getPackageName();

        AnalyticsAutoTrackHelper.trackActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AnalyticsAutoTrackHelper.trackActivityStart(activity);
    }


    @Override
    public void onActivityResumed(Activity activity) {
        AnalyticsAutoTrackHelper.trackActivityResumed(activity);

        if (AnalyticsSdk.isEnableOaid()) {
            pageTimer = new ActivityViewStat(activity);
            pageTimer.start();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsAutoTrackHelper.trackActivityPaused(activity);

        if (pageTimer != null) {
            pageTimer.end();
        }
    }


    @Override
    public void onActivityStopped(Activity activity) {
        AnalyticsAutoTrackHelper.trackActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AnalyticsAutoTrackHelper.trackActivityDestroyed(activity);
    }
}
