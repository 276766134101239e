/*
 * Enumerates system settings as ISysConfigKey constants, each holding the store key, value type
 * and default that Config.getValue and setValue unpack.
 */
package com.m4399.framework.config;

//系统配置
public enum  SysConfigKey implements ISysConfigKey {

    /**
     * The default 0 autoboxes to Integer, which matches ConfigValueType.Integer, so Config's casts
     * succeed.
     */
    GPU_TYPE("pref.gpu.type", ConfigValueType.Integer, 0),;

    private String key;

    private ConfigValueType valueType;

    private Object defaultValue;

    SysConfigKey(String key, ConfigValueType valueType, Object defaultValue) {
        this.key = key;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public ConfigValueType getValueType() {
        return valueType;
    }
}
