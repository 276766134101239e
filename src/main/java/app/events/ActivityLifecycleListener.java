/*
 * Activity lifecycle callback type that adds no methods of its own.
 */
package app.events;

import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {


}
