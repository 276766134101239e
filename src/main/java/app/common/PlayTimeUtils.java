/*
 * Reads how long a package has been in the foreground from the system usage statistics and formats
 * play-time text. getForegroundTime queries yearly buckets through queryUsageStats and sums the
 * matching entries. It does so only for a logged-in user with usage access granted; otherwise the
 * result is 0.
 */
package app.common;

import android.annotation.TargetApi;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.ResUtils;

import java.util.Calendar;
import java.util.List;

import user.UserManager;

/**
 * 描述: 游戏时长相关工具类
 */

public class PlayTimeUtils {

    public static long getForegroundTime(String packageName) {
        // An empty package name, a logged-out user or missing usage access each give 0 without
        // querying.
        if (!TextUtils.isEmpty(packageName) && UserManager.getInstance().isLogin() && AppPackageUtils.isAllowAccessPackageUsage()) {
            long playtime = 0;
            List<UsageStats> stats = queryUsageStats();
            if (!ListUtils.isEmpty(stats)) {
                // One package can appear in several yearly buckets, so the foreground times, which
                // are in milliseconds, are summed. For example, 2 buckets of 3,600,000 ms give
                // 7,200,000 ms.
                for (UsageStats usageStats : stats) {
                    if (packageName.equals(usageStats.getPackageName())) {
                        playtime += usageStats.getTotalTimeInForeground();
                    }
                }
            }
            return playtime;
        }
        return 0;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private static List<UsageStats> queryUsageStats() {
        UsageStatsManager mUsageStatsManager = (UsageStatsManager) ContextUtils.getContext().getSystemService(Context.USAGE_STATS_SERVICE);
        Calendar calendar = Calendar.getInstance();
        // The window runs from 30 years ago until now, so all recorded yearly buckets are covered.
        calendar.add(Calendar.YEAR, -30);
        // If the service is unavailable, the result is null, and getForegroundTime relies on
        // ListUtils.isEmpty to skip it.
        return mUsageStatsManager == null ?
                null : mUsageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_YEARLY,
                calendar.getTimeInMillis(),
                System.currentTimeMillis());
    }

    public static boolean isZeroDuration(String duration) {
        // Any string starting with '0' counts as zero, so "0 min" is true and "10 min" is false.
        // An empty or null string is also zero.
        return TextUtils.isEmpty(duration) || duration.startsWith("0");
    }

    public static boolean isUsageStatsSupported() {
        // UsageStatsManager queries require API level 22 (LOLLIPOP_MR1) or higher.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static void setPlayTimeText(TextView textView, String playTime) {
        String preText = ResUtils.getString(R.string.game_time_long);
        // The label and the time are joined with no separator, so any spacing must come from the
        // resource string.
        textView.setText(preText + playTime);
    }

}
