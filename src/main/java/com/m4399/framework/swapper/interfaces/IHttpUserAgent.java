package com.m4399.framework.swapper.interfaces;

/**
 * Supplies the user agent the download requests are sent with.
 */
public interface IHttpUserAgent {

    /**
     * @return the user agent for download requests; empty keeps the HTTP client's own
     */
    String getDownloadRequestAgent();
}
