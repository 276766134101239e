package com.m4399.framework.swapper.interfaces;

/**
 * The app's hook into host handling of the download module: it is told of download events and
 * gives the ids the download logs carry.
 */
public interface IServerHostInterface {

    /**
     * @param hostName   the host, package name or message the call is about
     * @param serverType what the call is for; the implementation defines the types
     * @return the value for that type, or an empty string
     */
    String changeApiHost(String hostName, int serverType);
}
