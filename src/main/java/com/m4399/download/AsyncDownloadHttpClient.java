/*
 * An AsyncHttpClient for downloads that overrides the base client's factory hooks. It supplies a
 * connection manager allowing 100 connections, a priority-queued DownloadThreadPool, and an
 * AsyncDownloadHttpRequest for each request. It keeps the manager and the pool it creates, so
 * callers can reach them and clear() can stop the pool.
 */
package com.m4399.download;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.conn.ClientConnectionManager;
import cz.msebera.android.httpclient.conn.params.ConnManagerParams;
import cz.msebera.android.httpclient.conn.params.ConnPerRouteBean;
import cz.msebera.android.httpclient.conn.scheme.SchemeRegistry;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.impl.conn.tsccm.ThreadSafeClientConnManager;
import cz.msebera.android.httpclient.params.BasicHttpParams;
import cz.msebera.android.httpclient.protocol.HttpContext;

public class AsyncDownloadHttpClient extends AsyncHttpClient {
    private DownloadThreadPool mThreadPool;
    private ThreadSafeClientConnManager manager;

    /**
     * Stops the pool with shutdownNow, which interrupts running tasks and drains the queue, and
     * then purges cancelled tasks. It does nothing if no pool has been created yet.
     */
    public void clear() {
        if (mThreadPool != null) {
            mThreadPool.shutdownNow();
            mThreadPool.purge();
        }
    }

    @Override
    protected ClientConnectionManager createConnectionManager(
            SchemeRegistry cm, BasicHttpParams params) {
        // The per-route and total limits are both 100, so a single host may use every connection.
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(100));
        ConnManagerParams.setMaxTotalConnections(params, 100);
        manager = new ThreadSafeClientConnManager(params, cm);
        return manager;
    }

    public ThreadSafeClientConnManager ThreadClientConnManager() {
        return manager;
    }

    public DownloadThreadPool ThreadPool() {
        return mThreadPool;
    }

    @Override
    protected ExecutorService getDefaultThreadPool() {
        PriorityBlockingQueue<Runnable> linkedBlockingQueue
                = new PriorityBlockingQueue<Runnable>(1000);
        mThreadPool = new DownloadThreadPool(linkedBlockingQueue);
        return mThreadPool;
    }

    @Override
    protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client,
                                                 HttpContext httpContext, HttpUriRequest uriRequest,
                                                 String contentType, ResponseHandlerInterface responseHandler,
                                                 Context context) {

        return new AsyncDownloadHttpRequest(client, httpContext, uriRequest, responseHandler);
    }
}
