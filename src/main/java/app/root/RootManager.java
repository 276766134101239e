/*
 * Static helpers for a main-thread guard, a counter of command ids and debug logging under tags
 * built from "RootManager".
 */
package app.root;

import android.os.Looper;
import android.util.Log;

public class RootManager {

    /**
     * Starts at 0, so the first nextCommandId returns 1; the value persists for the life of the
     * process.
     */
    private static int commandId = 0;

    public static void ensureNotOnMainThread(){
        // Compares the calling thread's looper with the main one; a background thread without a
        // looper gets null and passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Please do not call this fuction on UI thread");
        }
    }

    public static int nextCommandId(){
        commandId++;
        log("Return a command id "+commandId);
        return commandId;
    }

    public static void log(final String msg){
        Log.d("RootManager",msg);
    }

    public static void logWithTag(String tag,final String msg){
        // The tag becomes "RootManager::" plus the given tag, for example "RootManager::exec".
        Log.d("RootManager::"+tag,msg);
    }

    public static boolean isDebug(){
        // Always returns false.
        return false;
    }
}
