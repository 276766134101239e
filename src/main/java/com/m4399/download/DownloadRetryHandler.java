package com.m4399.download;

import com.m4399.download.utils.NetworkStatusManager;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashSet;

import cz.msebera.android.httpclient.NoHttpResponseException;
import cz.msebera.android.httpclient.client.HttpRequestRetryHandler;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.protocol.ExecutionContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Retry policy for the download client. It retries while executionCount ≤ maxRetries, subject to
 * the exception lists, a current request and an available network.
 */
public class DownloadRetryHandler implements HttpRequestRetryHandler {
    private static final HashSet<Class<?>> exceptionWhitelist = new HashSet<Class<?>>();
    private static final HashSet<Class<?>> exceptionBlacklist = new HashSet<Class<?>>();
    private final int maxRetries;

    static {
        // Retry if the server dropped connection on us
        exceptionWhitelist.add(NoHttpResponseException.class);
        // retry on host lookup failures
        exceptionWhitelist.add(UnknownHostException.class);
        // retry on socket errors
        exceptionWhitelist.add(SocketException.class);
        // retry if caught a socket timeout
        exceptionWhitelist.add(SocketTimeoutException.class);
        // never retry interrupted I/O
        exceptionBlacklist.add(InterruptedIOException.class);
    }

    public DownloadRetryHandler(int retryCount) {
        maxRetries = retryCount;
    }

    /**
     * isInstance also matches subclasses of the listed classes.
     */
    protected boolean isInList(HashSet<Class<?>> list, Throwable error) {
        for (Class<?> aList : list) {
            if (aList.isInstance(error))
                return true;
        }
        return false;
    }

    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        Boolean b = (Boolean) context.getAttribute(ExecutionContext.HTTP_REQ_SENT);
        boolean sent = (b != null && b);
        // executionCount starts at 1. With HTTP_RETRIES_MAX = 1, the first failure may retry and
        // the second may not.
        boolean retry = (executionCount <= maxRetries);
        // Do not retry if over max retry count,
        // or if the exception is blacklisted and not whitelisted
        if (retry && !isInList(exceptionWhitelist, exception)) {
            if (isInList(exceptionBlacklist, exception)) {
                // if the exception is in the black list, do not retry.
                retry = false;
            }
        }
        // End of the first round check, if it is satisfied, then continue.
        if (retry) {
            HttpUriRequest currentReq = (HttpUriRequest) context
                    .getAttribute(ExecutionContext.HTTP_REQUEST);
            // No retry without a request in the context.
            if (currentReq == null) {
                return false;
            }
            // no retry without network
            boolean hasNetwork = NetworkStatusManager.checkIsAvailable();
            if (!hasNetwork) {
                return false;
            }
        }
        // 打印出异常信息
        if (!retry) {
            exception.printStackTrace();
        }
        return retry;
    }
}
