/*
 * Writes Android log lines under one shared tag and drops any whose priority is below a shared
 * minimum level. Every message, plain or JSON pretty-printed with four-space indentation, passes
 * through format, which fills the arguments and prefixes the thread name and the first caller
 * outside Logger found on the stack.
 */
package cn.m4399.analy;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONObject;

public class Logger {
    public static String TAG = "Analytics";
    /**
     * Minimum priority that is written. Log priorities rise from VERBOSE to ERROR, so WARN keeps
     * only warnings and errors, and debug mode lowers it to VERBOSE to keep all of them.
     */
    public static int level = Log.WARN;

    public static void setDebug(boolean debug) {
        level = debug ? Log.VERBOSE : Log.WARN;
    }

    public static void info(String message, Object... args) {
        log(Log.INFO, message, args);
    }

    public static void error(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    public static void error(Object message) {
        if (message == null) return;

        log(Log.ERROR, message.toString());
    }

    public static void warn(Object message) {
        if (message == null) return;

        log(Log.WARN, message.toString());
    }

    public static void debug(Object message) {
        if (message == null) return;

        log(Log.DEBUG, message.toString());
    }

    public static void debugJson(String json) {
        logJson(Log.DEBUG, json);
    }

    public static void debug(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void logStackTrace(Throwable t) {
        if (t == null) return;

        final StringWriter stringWriter = new StringWriter();
        t.printStackTrace(new PrintWriter(stringWriter, true));
        Logger.log(Log.ERROR, "============ printStackTrace ============\n %s", stringWriter.toString());
    }

    public static void logJson(int priority, String json) {
        // Checked before parsing, so filtered JSON is never parsed.
        if (priority < level) return;

        try {
            // A leading '[' selects array parsing and anything else is parsed as an object. Input
            // that fails to parse is logged raw with a prefix at the same priority.
            if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                String message = jsonArray.toString(4);
                Log.println(priority, TAG, format(message));
            } else {
                JSONObject jsonObject = new JSONObject(json);
                String message = jsonObject.toString(4);
                Log.println(priority, TAG, format(message));
            }
        } catch (Exception e) {
            Logger.log(priority, "not JSON format : " + json);
        }
    }

    public static void log(int priority, String message, Object... args) {
        if (priority < level) return;

        final String tag = TAG;
        final String msg = format(message, args);
        Log.println(priority, tag, msg);
    }

    public static String format(String message, Object... args) {
        // Null args skip the fill step, so the message is used unchanged.
        if (args != null) {
            // fill messages.
            message = StringUtils.format(message, args);
        }

        String caller = "<unknown>";

        // Find the real caller.
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
        // Frames below index 3 are not examined. From there, the first frame whose class is not
        // Logger is taken as the caller. Package and outer-class prefixes are cut off, so
        // com.x.Outer$Inner.run becomes Inner.run.
        for (int i = 3; i < trace.length; i++) {
            if (!trace[i].getClassName().equals(Logger.class.getName())) {
                String callingClass = trace[i].getClassName();
                callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
                callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);
                // Caller on the top.
                caller = callingClass + "." + trace[i].getMethodName();
                break;
            }
        }

        // [thread] class.method: msg
        return StringUtils.format("[%s] %s: %s", Thread.currentThread().getName(), caller, message);
    }
}
