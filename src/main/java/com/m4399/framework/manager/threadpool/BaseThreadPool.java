/*
 * Thread pool base with times in milliseconds, whose idle core threads may also end; when the
 * queue is full and every max thread is busy, CallerRunsPolicy runs the task on the submitting
 * thread.
 */
package com.m4399.framework.manager.threadpool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
public abstract class BaseThreadPool extends ThreadPoolExecutor {

	public BaseThreadPool(int initThreadCount, int maxThreadCount,
			long keepAliveTime, BlockingQueue<Runnable> queues) {
		super(initThreadCount, maxThreadCount, keepAliveTime, 
				TimeUnit.MILLISECONDS, queues, new CallerRunsPolicy());
		// Core threads end after keepAliveTime idle; ThreadPoolExecutor throws
		// IllegalArgumentException here if keepAliveTime is not positive.
		this.allowCoreThreadTimeOut(true);
	}

	public BaseThreadPool(int initThreadCount, int maxThreadCount,
			long keepAliveTime, int queuesCapacity) {
		this(initThreadCount, maxThreadCount, keepAliveTime,
				new LinkedBlockingDeque<Runnable>(queuesCapacity));//采用双向队列形式
	}

	@Override
	public void execute(Runnable command) {
		super.execute(command);
	}

	@Override
	protected void beforeExecute(Thread t, Runnable r) {
		super.beforeExecute(t, r);
	}
}
