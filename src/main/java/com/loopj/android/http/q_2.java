package com.loopj.android.http;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import cz.msebera.android.httpclient.NoHttpResponseException;
import cz.msebera.android.httpclient.client.HttpRequestRetryHandler;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.protocol.ExecutionContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Retries any IOException while the count allows, unless it matches the not-retried set. The
 * retried set is checked first, so it wins when an exception matches both sets.
 */
class q_2 implements HttpRequestRetryHandler {
    /**
     * Static sets, so entries added through a() or b() apply to every handler in the process.
     */
    private static final HashSet<Class<?>> c = new HashSet<Class<?>>();
    private static final HashSet<Class<?>> d = new HashSet<Class<?>>();
    private final int a;
    private final int b;
    static {
        // Retried exceptions
        c.add(NoHttpResponseException.class);
        c.add(UnknownHostException.class);
        c.add(SocketException.class);
        // Not retried exceptions
        d.add(InterruptedIOException.class);
        d.add(SSLException.class);
    }
    public q_2(int maxRetries, int sleepTimeMS) {
        this.a = maxRetries;
        this.b = sleepTimeMS;
    }
    /**
     * Uses isInstance, so a listed class also matches its subclasses.
     */
    protected boolean c(HashSet<Class<?>> set, Throwable t) {
        for(Class<?> errorClass: set){
            if (errorClass.isInstance(t)) {
                return true;
            }
        }
        return false;
    }
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        Boolean sentAttribute = (Boolean) context.getAttribute(ExecutionContext.HTTP_REQ_SENT);
        boolean sent = (sentAttribute != null && sentAttribute);
        boolean retry = true;
        // With maxRetries 3, failures with executionCount 1 to 3 may retry, and the fourth failure
        // gives up.
        if (executionCount > a) {
            // Do not retry if over max retry count
            retry =  false;
        }
        else if (c(c, exception)) {
            // Retry on exceptions in the retried list
            retry =  true;
        }
        else if (c(d, exception)) {
            // Do not retry on exceptions in the not retried list
            retry =  false;
        }
        if(retry) {
            HttpUriRequest currentReq = (HttpUriRequest)context.getAttribute( ExecutionContext.HTTP_REQUEST );
            // With no request in the context there is nothing to resend, so it gives up without
            // sleeping.
            if (currentReq == null) {
                return false;
            }
        }
        if(retry) {
            // Blocks the calling worker thread for b milliseconds before the client sends again.
            SystemClock.sleep(b);
        }
        else {
            exception.printStackTrace();
        }
        return retry;
    }

    /**
     *  Cancelled exceptions (i.e. InterruptedIOException) default to NOT
     *  retry
     * @param cls the Exception class which should not be retried
     */
    static void a(Class<?> cls) {
        d.add(cls);
    }
    /**
     * Exceptions which appear in the retried list default to ALLOW
     * retry
     * @param cls the Exception class which should be retried
     */
    static void b(Class<?> cls) {
        c.add(cls);
    }
}
