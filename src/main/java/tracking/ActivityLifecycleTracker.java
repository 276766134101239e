package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sellavo.play.arch.utils.ActivityCollector;

/**
 * Feeds the app's activity stack and foreground count: every activity is recorded when created
 * and dropped when destroyed, and resumes and pauses are counted, so ActivityCollector knows the
 * top activity and whether the app is in the foreground.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityCollector.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityCollector.getInstance().onActivityResumed();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityCollector.getInstance().onActivityPaused();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityCollector.getInstance().removeActivity(activity);
    }
}
