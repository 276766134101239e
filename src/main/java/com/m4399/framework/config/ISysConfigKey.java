package com.m4399.framework.config;

/**
 * A key of the small-value configuration store ({@link Config}): its name, the type its value is
 * stored as, and the value read before anything was stored.
 */
public interface ISysConfigKey {

    String getKey();

    ConfigValueType getValueType();

    Object getDefaultValue();
}
