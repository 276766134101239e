package com.sellavo.play.arch.utils;

import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time stamps and their display forms. Server times are Unix seconds ("php timestamps") and are
 * taken as such unless a method says milliseconds; everything is shown in the device's time
 * zone. Relative words ("5 minutes ago", "Yesterday") come from the system in the app's
 * language.
 */
public class TimeUtils {

    private static final long SECOND = 1000L;
    private static final long DAY = 24 * 60 * 60 * SECOND;

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Current time in Unix seconds, the unit of the server's times.
     */
    public static int getCurrentTimesTamp() {
        return (int) (System.currentTimeMillis() / SECOND);
    }

    /**
     * Current local time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /**
     * Offset of the device's time zone now (summer time included) as "GMT+08:00" or "GMT-05:00".
     */
    public static String getCurrentTimeZone() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /**
     * Parses "yyyy-MM-dd" to the start of that day, or null when the text is not such a date.
     */
    public static Date getDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * "yyyy-MM-dd" of a time in seconds.
     */
    public static String phpTimestamp2date(long seconds) {
        return format("yyyy-MM-dd", seconds * SECOND);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of a time in seconds.
     */
    public static String phpTimestamp2string(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds * SECOND);
    }

    /**
     * Both times in milliseconds.
     */
    public static boolean isSameDay(long millis1, long millis2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(millis1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(millis2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whether the time in milliseconds falls on today.
     */
    public static boolean isSameDay(long millis) {
        return isSameDay(millis, System.currentTimeMillis());
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis);
    }

    private static boolean isSameYear(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * A countdown or remaining time in seconds as "MM:SS", or "H:MM:SS" from one hour on.
     */
    public static String formatTime(long seconds) {
        return DateUtils.formatElapsedTime(Math.max(0, seconds));
    }

    /**
     * Publish time of comments, replies and posts (seconds): relative within a day ("now",
     * "5 minutes ago", "3 hours ago"), then "MM-dd" this year and "yyyy-MM-dd" before.
     */
    public static String formatPublishTime(long seconds) {
        long millis = seconds * SECOND;
        long now = System.currentTimeMillis();
        // A time slightly ahead of the device clock is shown as now rather than "in 1 minute".
        if (millis > now) {
            millis = now;
        }
        long passed = now - millis;
        if (passed < DateUtils.MINUTE_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.SECOND_IN_MILLIS).toString();
        }
        if (passed < DAY) {
            return DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.MINUTE_IN_MILLIS).toString();
        }
        return format(isSameYear(millis) ? "MM-dd" : "yyyy-MM-dd", millis);
    }

    /**
     * Message time (seconds): "HH:mm" today, "Yesterday HH:mm", "MM-dd HH:mm" this year and
     * "yyyy-MM-dd HH:mm" before.
     */
    public static String formatMessageTime(long seconds) {
        long millis = seconds * SECOND;
        long now = System.currentTimeMillis();
        if (isSameDay(millis, now)) {
            return format("HH:mm", millis);
        }
        if (isSameDay(millis, now - DAY)) {
            return DateUtils.getRelativeTimeSpanString(millis, now, DateUtils.DAY_IN_MILLIS)
                    + " " + format("HH:mm", millis);
        }
        return format(isSameYear(millis) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm", millis);
    }

    /**
     * Day of an access record (seconds) as "yyyy-MM-dd"; records are grouped under this text.
     */
    public static String formatTime4(long seconds) {
        return format("yyyy-MM-dd", seconds * SECOND);
    }

    /**
     * Play time in seconds as "25min" or "3h5min"; under a minute gives "0min".
     */
    public static String formatPlayTime(long seconds) {
        long minutes = seconds / 60;
        if (minutes < 60) {
            return minutes + "min";
        }
        return (minutes / 60) + "h" + (minutes % 60) + "min";
    }

    /**
     * Release day in the upcoming list (seconds): month and day in the app's language, e.g.
     * "Mar 5", with the year added when it is not this year.
     */
    public static String formatReleaseDay(long seconds) {
        long millis = seconds * SECOND;
        String skeleton = isSameYear(millis) ? "MMMd" : "yMMMd";
        return format(DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton), millis);
    }

    /**
     * A day such as a join or policy update date (seconds) as "yyyy-MM-dd".
     */
    public static String formatTime8(long seconds) {
        return format("yyyy-MM-dd", seconds * SECOND);
    }

    /**
     * A moment such as a release or binding time (seconds) as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime9(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * SECOND);
    }

    /**
     * Whether more than days whole days have passed since the time in seconds, i.e. the event is
     * too old for its own text to be shown.
     */
    public static boolean isOlderThanDays(long seconds, long days) {
        return System.currentTimeMillis() - seconds * SECOND > days * DAY;
    }

    /**
     * Start time of an upcoming game, in milliseconds, as "MM-dd HH:mm".
     */
    public static String formatStartTime(long millis) {
        return format("MM-dd HH:mm", millis);
    }
}
