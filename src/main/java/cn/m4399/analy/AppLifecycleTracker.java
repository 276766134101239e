/*
 * Tracks which activity is in front and turns session start and end, reported by a SessionManager
 * fed with activity start and stop callbacks, into $AppStart and $AppEnd events. The constructor
 * reads and clears the persisted first-install flag, so only the first tracker built after install
 * sees true. A session start hands reportAppStart to OaidWaiter with a 5000 ms limit; a session
 * end commits $AppEnd with the duration the manager passes. Both events carry the name and title
 * of the activity last started, or empty strings if none is held or it has been collected.
 */
package cn.m4399.analy;

import android.app.Activity;
import android.content.Context;

import cn.m4399.analy.api.MobileEvent;

import java.lang.ref.WeakReference;

public class AppLifecycleTracker extends ActivityTracker {
    // 第一次启动
    public boolean firstInstall;
    // 是否从后台恢复
    public boolean resumedFromBackground = false;
    // 当前 activity
    public final ActivityRef currentActivity = new ActivityRef();
    // 会话计时器
    public final SessionManager sessionTimer;

    /**
     * Holds the current activity weakly so the tracker does not keep a finished activity alive;
     * every access locks on the holder, so the check and set in setIfEmpty happen as one step.
     */
    public static class ActivityRef {
        public WeakReference<Activity> activityRef;

        /**
         * Fills the slot only when it is unset or its activity was collected, so an entry already
         * set by onActivityStarted is not overwritten by attachContext.
         */
        public void setIfEmpty(Activity activity) {
            synchronized (this) {
                if (getActivity() == null)
                    setActivity(activity);
            }
        }

        public void setActivity(Activity activity) {
            synchronized (this) {
                activityRef = new WeakReference<>(activity);
            }
        }

        public void clear() {
            synchronized (this) {
                activityRef = null;
            }
        }

        public Activity getActivity() {
            synchronized (this) {
                Activity activity = null;
                if (activityRef != null)
                    activity = activityRef.get();
                return activity;
            }
        }
    }

    public AppLifecycleTracker() {
        SpStore store = SpStore.DEFAULT_STORE;
        // Defaults to true when the key is absent and is written false at once, so any tracker
        // built later in the same install reads false.
        firstInstall = store.getBoolean("$first_install", true);
        store.putBoolean("$first_install", false);

        // The listener calls back into this tracker through the static deliver methods, which
        // schedule $AppStart and commit $AppEnd.
        sessionTimer = new SessionManager(new SessionListener() {

            @Override
            public void onSessionStart() {
                deliverAppStart(AppLifecycleTracker.this);
            }

            @Override
            public void onSessionEnd(long duration) {
                deliverAppEnd(AppLifecycleTracker.this, duration);
            }
        });
    }

    // 上报 App 启动事件
    public final void reportAppStart() {
        MobileEvent.maker("$AppStart")
                .property("$is_first_time", firstInstall)
                .property("$resume_from_background", resumedFromBackground)
                .property("$screen_name", getScreenName())
                .property("$title", getTitle())
                .commit();

        // 只上报一次
        firstInstall = false;
        // 之后的启动视为从后台恢复
        resumedFromBackground = true;
    }

    public final String getScreenName() {
        String result = "";
        Activity activity = currentActivity.getActivity();
        if (activity != null)
            result = AndroidUtils.getActivityName(activity);
        return result;
    }

    public final String getTitle() {
        String result = "";
        Activity activity = currentActivity.getActivity();
        if (activity != null)
            result = AndroidUtils.getActivityTitle(activity);
        return result;
    }

    /**
     * Drops the remembered activity and resets the session manager; afterwards getScreenName and
     * getTitle return empty strings until another activity starts.
     */
    public void reset() {
        currentActivity.clear();
        sessionTimer.reset();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        // Recorded before the session manager is told, so any event built after the manager reacts
        // already sees this activity.
        currentActivity.setActivity(activity);
        sessionTimer.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        sessionTimer.onActivityStopped(activity);
    }

    // 设置应用启动入口, 通过 Activity Context 启动
    public void attachContext(Context context) {
        // Contexts that are not activities are ignored; an activity is both remembered, if no
        // activity is held yet, and passed to the session manager as if it had just started.
        if (context instanceof Activity) {
            currentActivity.setIfEmpty((Activity) context);
            sessionTimer.onActivityStarted((Activity) context);
        }
    }

    /**
     * App 启动事件.
     */
    public final void scheduleAppStart() {
        OaidWaiter.awaitOaidThenRun(this::reportAppStart, 5000L);
    }

    public final void endSession(long duration) {
        reportAppEnd(duration);
    }

    /**
     * The duration is forwarded unchanged as $event_duration; screen name and title come from the
     * activity held at commit time, which onActivityStopped does not clear.
     */
    public final void reportAppEnd(long duration) {
        MobileEvent.maker("$AppEnd")
                .property("$event_duration", duration)
                .property("$screen_name", getScreenName())
                .property("$title", getTitle())
                .commit();
    }

    public static void deliverAppStart(AppLifecycleTracker tracker) {
        tracker.scheduleAppStart();
    }

    public static void deliverAppEnd(AppLifecycleTracker tracker, long duration) {
        tracker.endSession(duration);
    }

}
