/*
 * Single-method contract mapping a server host and type to a host string.
 */
package com.m4399.framework.swapper.interfaces;

public interface IServerHostManager {
    /**
     * 动态切换服务器地址
     */
    String changeApiHost(String serverHost, int serverType);
}
