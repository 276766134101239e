package app.stacktrace;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

import logging.AppLog;

public class StackTraces {

    /**
     * Copies the first max frames; max of zero or less keeps every frame. Example: 10 frames with
     * max 3 gives 3, with max 0 gives 10.
     */
    private static StackTraceElement[] trimStackTrace(StackTraceElement[] arrStack, int max) {
        int maxStackTraceLayers = arrStack.length;

        if (max > 0) {
            maxStackTraceLayers = Math.min(max, arrStack.length);
        }
        StackTraceElement[] trimmedStack = new StackTraceElement[maxStackTraceLayers];
        System.arraycopy(arrStack, 0, trimmedStack, 0, maxStackTraceLayers);
        return trimmedStack;
    }

    private static final String packagePrefix;

    static {
        String classname = AppLog.class.getName();
        // The prefix keeps the trailing dot, so "logging.AppLog" gives "logging." and classes in a
        // package such as "loggingx" do not match.
        String packagename = classname.substring(0, classname.lastIndexOf('.') + 1);
        packagePrefix = packagename;
    }

    // Keeps only the frames below the last frame that belongs to the logger package or to stackTracePackage
    private static StackTraceElement[] dropLibraryFrames(StackTraceElement[] arrStack, String stackTracePackage) {
        int i = 0;
        int frameCount = arrStack.length;
        for (i = frameCount - 1; i >= 0; i--) {
            String classname = arrStack[i].getClassName();
            if (classname.startsWith(packagePrefix) || (stackTracePackage != null && classname.startsWith(stackTracePackage))) {
                break;
            }
        }
        // With no match the loop ends at -1, so the whole stack is kept; if the last frame
        // matches, the result is empty.
        i = i + 1;
        StackTraceElement[] trimmedStack = new StackTraceElement[frameCount - i];
        System.arraycopy(arrStack, i, trimmedStack, 0, frameCount - i);
        return trimmedStack;
    }

    public static StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] arrStack, String stackTracePackage, int max) {
        StackTraceElement[] stackString;
        // Frames are dropped before the cap, so max counts only frames below the last logger or
        // stackTracePackage frame.
        stackString = dropLibraryFrames(arrStack, stackTracePackage);
        stackString = trimStackTrace(stackString, max);
        return stackString;
    }

    public static String stackTraceToString(Throwable e) {

        // A null throwable yields an empty string, not an exception.
        if (e == null)
            return "";
        Throwable c;
        // No stack trace is produced when the cause chain contains an UnknownHostException
        for (c = e; c != null; c = c.getCause()) {

            if (c instanceof UnknownHostException) {
                return "";

            }

        }

        StringWriter writer     = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

}
