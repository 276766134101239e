/*
 * Cancels every notification this app has posted, through the NotificationManager of the context
 * from ContextUtils.
 */
package app.install;

import android.app.NotificationManager;
import android.content.Context;

import com.sellavo.play.arch.utils.ContextUtils;

public final class NotificationUtils {

    public static void cancelAllNotifications() {
        ((NotificationManager) ContextUtils.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE))
                .cancelAll();
    }
}
