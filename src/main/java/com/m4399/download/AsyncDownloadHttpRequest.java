/*
 * An AsyncHttpRequest that keeps a weak reference to its handler when that handler is a
 * DownloadResponseHandler, and replaces the base pre-process step with a no-op.
 */
package com.m4399.download;

import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import java.lang.ref.WeakReference;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.AbstractHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

public class AsyncDownloadHttpRequest extends AsyncHttpRequest {
    private WeakReference<DownloadResponseHandler> mResponseHandler;

    public AsyncDownloadHttpRequest(AbstractHttpClient client, HttpContext context,
                                    HttpUriRequest request, ResponseHandlerInterface responseHandler) {
        super(client, context, request, responseHandler);
        if (responseHandler instanceof DownloadResponseHandler) {
            DownloadResponseHandler h = (DownloadResponseHandler) responseHandler;
            mResponseHandler = new WeakReference<DownloadResponseHandler>(h);
        }
    }

    /**
     * Returns null when the handler was not a DownloadResponseHandler or has been garbage
     * collected.
     */
    public DownloadResponseHandler getResponseHandler() {
        if (mResponseHandler != null) {
            return mResponseHandler.get();
        }
        return null;
    }

    /**
     * Does nothing before the request runs, in place of the base class behaviour.
     */
    @Override
    public void onPreProcessRequest(AsyncHttpRequest client) {

    }

    @Override
    public void run() {
        super.run();
    }
}
