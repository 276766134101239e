package com.m4399.download.utils;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

/**
 * A host and port the network check connects to, to learn whether the internet is reachable.
 */
public class NetworkTestHost {

    private final String host;
    private final int port;

    public NetworkTestHost(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * @return the address to connect to; the name is resolved on each call
     */
    public SocketAddress Address() {
        return new InetSocketAddress(host, port);
    }
}
