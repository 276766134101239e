/*
 * Names the five value kinds that Config's switches map to typed store calls.
 */
package com.m4399.framework.config;

/**
 * description: 存储类别
 */
public enum ConfigValueType {
    Boolean,
    Integer,
    String,
    Long,
    Float,
}
