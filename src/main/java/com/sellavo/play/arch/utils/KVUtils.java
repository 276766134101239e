package com.sellavo.play.arch.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

/**
 * The app's key-value store, one shared instance on top of MMKV. The default store holds the
 * settings and caches; {@link #clear(String)} empties another store by its id. Missing keys give
 * the passed default, or "", 0, 0L, 0f and false.
 */
public class KVUtils {

    private static final KVUtils INSTANCE = new KVUtils();

    private MMKV kv;

    private KVUtils() {
    }

    public static KVUtils get() {
        return INSTANCE;
    }

    /**
     * Opens the default store, encrypted with cryptKey when one is given (an empty or null key
     * keeps it plain).
     */
    public synchronized void init(Context context, MMKVLogLevel logLevel, String cryptKey) {
        MMKV.initialize(context, logLevel);
        kv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, TextUtils.isEmpty(cryptKey) ? null : cryptKey);
    }

    /**
     * Static fields (Constants) read the store while their class loads, which may come before the
     * application's init call; the store is then opened plain from the application context.
     */
    private synchronized MMKV kv() {
        if (kv == null) {
            init(ContextUtils.getContext(), MMKVLogLevel.LevelNone, null);
        }
        return kv;
    }

    public void putString(String key, String value) {
        kv().encode(key, value);
    }

    public void putInt(String key, int value) {
        kv().encode(key, value);
    }

    public void putLong(String key, long value) {
        kv().encode(key, value);
    }

    public void putBoolean(String key, boolean value) {
        kv().encode(key, value);
    }

    public void putFloat(String key, float value) {
        kv().encode(key, value);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return kv().decodeString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return kv().decodeInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return kv().decodeLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return kv().decodeBool(key, defaultValue);
    }

    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public float getFloat(String key, float defaultValue) {
        return kv().decodeFloat(key, defaultValue);
    }

    public boolean contains(String key) {
        return kv().containsKey(key);
    }

    public void remove(String key) {
        kv().removeValueForKey(key);
    }

    /**
     * Empties the default store.
     */
    public void clear() {
        kv().clearAll();
    }

    /**
     * Empties the store with this id, leaving the default store as it is.
     */
    public void clear(String mmapId) {
        // Make sure the stores' folder is set before another store is opened.
        kv();
        MMKV.mmkvWithID(mmapId).clearAll();
    }
}
