/*
 * Owns one AsyncHttpClient per helper, made by the overridable factory and then set up by the
 * subclass's initHttpClient.
 */
package com.m4399.framework.net;

import com.loopj.android.http.AsyncHttpClient;

/**
 * http请求基类
 */
public abstract class BaseHttpRequestHelper {
	
	protected final AsyncHttpClient mHttpClient;

	protected BaseHttpRequestHelper()
	{
		mHttpClient = newAsyncHttpClient();
		// Runs in the constructor once the client exists, before subclass fields are initialized.
		initHttpClient();
	}

	/**
	 * 初始化http
	 */
	protected abstract void initHttpClient();

	/**
	 * 退出应用时清理
	 */
	protected abstract void clearExitApp();

	/**
	 * 创建异步http
	 */
	protected AsyncHttpClient newAsyncHttpClient(){
        return new AsyncHttpClient();
    }
}
