package com.tencent.mmkv;

/**
 * Stand-in for MMKV's {@code MMKVLogLevel} (com.tencent.mmkv): how much the key-value store
 * logs, from everything ({@link #LevelDebug}) to nothing ({@link #LevelNone}).
 */
public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
