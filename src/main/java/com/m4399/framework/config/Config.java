/*
 * Reads and writes small typed settings in a key-value store through KVUtils. Callers either pass
 * an ISysConfigKey that carries key, type and default, or pass those three directly. The
 * key-object methods only unpack the key and forward to the typed overloads, where a switch on
 * ConfigValueType picks the matching store call. A read of a missing key with a non-null default
 * first writes that default, so it is persisted from then on.
 */
package com.m4399.framework.config;

import com.sellavo.play.arch.utils.KVUtils;

/**
 * description:保存部分小数据信息到配置文件中
 * 建议以工具类的方式使用
 */
public class Config {


    /**
     * 获取值
     *
     * @param key 枚举对象，记录key，type
     * @return 对应key的value(Object类型),若没设置过返回默认值
     */

    public static Object getValue(ISysConfigKey key) {
        return getValue(key.getValueType(), key.getKey(), key.getDefaultValue());
    }

    /**
     * 存储值,会直接进行存储化
     *
     * @param key:存储类型和对应的存储的key值
     * @param value：存储值,本接口会根据type自动获取其值进行存储
     */
    public static void setValue(ISysConfigKey key, Object value) {
        setValue(key.getValueType(), key.getKey(), value);
    }


    /**
     * 获取值
     *
     * @param type         数据类型
     * @param key          对应的key
     * @param defaultValue 默认值
     * @return 对应key的value(Object类型)
     */

    public static Object getValue(ConfigValueType type, String key, Object defaultValue) {
        // With a null default nothing is written for a missing key, and the typed read below gets
        // null as its fallback.
        if (!KVUtils.get().contains(key) && defaultValue != null)//若没有此值，保存默认值
        {
            setValue(type, key, defaultValue);
        }
        Object res = null;
        switch (type) {
            case Boolean:
                // Each cast needs defaultValue to match type; for example, an Integer default
                // under type String throws ClassCastException.
                res = KVUtils.get().getBoolean(key, (Boolean) defaultValue);
                break;
            case Integer:
                res = KVUtils.get().getInt(key, (Integer) defaultValue);
                break;
            case String:
                res = KVUtils.get().getString(key, (String) defaultValue);
                break;
            case Long:
                res = KVUtils.get().getLong(key, (Long) defaultValue);
                break;
            case Float:
                res = KVUtils.get().getFloat(key, (Float) defaultValue);
                break;
        }
        return res;
    }


    /**
     * 存储值,会直接进行存储化
     *
     * @param type：数据类型
     * @param value：存储值,需外部保证type与value的值对应
     */
    public static void setValue(ConfigValueType type, String key, Object value) {
        // The cases mirror getValue; value must be of the class named by type, or its cast throws
        // ClassCastException.
        switch (type) {
            case Boolean:
                KVUtils.get().putBoolean(key, (Boolean) value);
                break;
            case Integer:
                KVUtils.get().putInt(key, (Integer) value);
                break;
            case String:
                KVUtils.get().putString(key, (String) value);
                break;
            case Long:
                KVUtils.get().putLong(key, (Long) value);
                break;
            case Float:
                KVUtils.get().putFloat(key, (Float) value);
                break;

        }
    }
}
