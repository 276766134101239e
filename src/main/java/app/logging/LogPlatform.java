/*
 * Picks a logging backend once, when the class loads. If android.os.Build can be loaded, the
 * Android subclass writes through android.util.Log under the tag XLog and supplies converters for
 * Bundle and Intent. Otherwise the base class prints to standard output and has no converters.
 * Callers get the chosen object through getInstance.
 */
package app.logging;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.bundlekey.BundleToStringConverter;
import app.bundlekey.Converter;
import app.bundlekey.IntentToStringConverter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 日志类
 *
 */
public class LogPlatform {

    private static final LogPlatform instance = detectInstance();

    private static LogPlatform detectInstance() {
        try {
            // Only whether this class is present matters: a ClassNotFoundException selects the
            // plain JVM logger.
            Class.forName("android.os.Build");
            return new LogPlatform.AndroidLogger();
        } catch (ClassNotFoundException e) {
            return new LogPlatform();
        }
    }

    public static LogPlatform getInstance() {
        return instance;
    }

    Map<Class<?>, Converter<?>> getTypeAdapters() {
        // The base platform supplies no converters, and the empty map it returns is immutable.
        return Collections.emptyMap();
    }

    public void logWarning(String s) {
        System.out.println(s);
    }

    public void logDebug(String s) {
        System.out.println(s);
    }

    @SuppressLint("NewApi")
    String lineSeparator() {
        return System.lineSeparator();
    }

    /**
     * A logger compatible with Android.
     */
    static class AndroidLogger extends LogPlatform {

        private static final Map<Class<?>, Converter<?>> typeAdapters;

        static {
            Map<Class<?>, Converter<?>> adapters = new HashMap<>();
            adapters.put(Bundle.class, new BundleToStringConverter());
            adapters.put(Intent.class, new IntentToStringConverter());
            // The map is wrapped as unmodifiable so that callers of getTypeAdapters cannot change
            // the shared map.
            typeAdapters = Collections.unmodifiableMap(adapters);
        }

        @Override
        Map<Class<?>, Converter<?>> getTypeAdapters() {
            return typeAdapters;
        }

        @Override
        public void logWarning(String s) {
            Log.w("XLog", s);
        }

        @Override
        public void logDebug(String s) {
            Log.d("XLog", s);
        }

        @Override
        String lineSeparator() {
            return System.lineSeparator();
        }

    }

}
