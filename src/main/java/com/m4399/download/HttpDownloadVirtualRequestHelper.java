/*
 * Downloads with the parent's request logic but through its own singleton, whose client thread
 * pool is fixed at one thread, so its requests run one at a time. clearExitApp here only drops
 * that singleton and leaves the routes and the client as they are.
 */
package com.m4399.download;

import com.loopj.android.http.AsyncHttpClient;

import java.util.concurrent.ThreadPoolExecutor;

public class HttpDownloadVirtualRequestHelper extends HttpDownloadRequestHelper {

    private static HttpDownloadVirtualRequestHelper mInstance;

    public static HttpDownloadVirtualRequestHelper getInstance() {
        synchronized (HttpDownloadVirtualRequestHelper.class) {
            if (mInstance == null) {
                mInstance = new HttpDownloadVirtualRequestHelper();
            }
        }
        return mInstance;
    }

    @Override
    protected AsyncHttpClient newAsyncHttpClient() {
        AsyncDownloadHttpClient httpClient = new AsyncDownloadHttpClient();
        ThreadPoolExecutor pool = httpClient.ThreadPool();
        if(pool!=null){
            // Core and maximum are both 1, so one worker serves every request.
            pool.setCorePoolSize(1);
            pool.setMaximumPoolSize(1);
        }
        return httpClient;
    }

    @Override
    public void clearExitApp() {
        mInstance = null;
    }
}
