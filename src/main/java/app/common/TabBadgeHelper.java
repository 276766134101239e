package app.common;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Writes a tab title with its count, such as "Updates 3"; an empty or zero count shows the title
 * alone.
 */
public final class TabBadgeHelper {

    private TabBadgeHelper() {
    }

    public static void setBadge(TextView titleView, String title, String count) {
        if (titleView == null) {
            return;
        }
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            titleView.setText(title);
        } else {
            titleView.setText(title + " " + count);
        }
    }

    public static void setBadge(TextView titleView, String title, long count) {
        setBadge(titleView, title, String.valueOf(count));
    }

    public static void updateTab(TextView titleView, String title, String count) {
        setBadge(titleView, title, count);
    }
}
