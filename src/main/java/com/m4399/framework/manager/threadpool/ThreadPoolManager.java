/*
 * Lazily created singleton mapping keys to pools; addTask creates a missing pool from the task and
 * submits the task, and removeTask pulls it from that pool's queue.
 */
package com.m4399.framework.manager.threadpool;

import java.util.HashMap;

public class ThreadPoolManager {

	private static ThreadPoolManager mInstance = null;
	private final HashMap<String, BaseThreadPool> threadPoolMap = new HashMap<String, BaseThreadPool>();
	
	public static ThreadPoolManager getInstance(){
		synchronized (ThreadPoolManager.class) {
			if(mInstance == null){
				mInstance = new ThreadPoolManager();
			}
			return mInstance;
		}
	}

	/**
	 * 添加任务
	 * @param task
	 */
	public void addTask(BaseThreadTask task) {
		if (task == null) {
			return;
		}

		synchronized (threadPoolMap) {
			BaseThreadPool threadPool = threadPoolMap.get(task.getThreadPoolKey());
			if(threadPool == null){
				// Built under the map lock so tasks with the same key share one pool; later tasks'
				// buildThreadPool is not called.
				threadPool = task.buildThreadPool();
				threadPoolMap.put(task.getThreadPoolKey(), threadPool);
			}
			threadPool.execute(task);
		}
	}
	
	/**
	 * 移除指定任务
	 * @param task
	 */
	public boolean removeTask(BaseThreadTask task){
		BaseThreadPool threadPool;
		synchronized (threadPoolMap) {
			threadPool = threadPoolMap.get(task.getThreadPoolKey());
		}
		// remove works only while the task is still queued, not once it runs; an unknown key gives
		// false.
		return threadPool == null ? false : threadPool.remove(task);
	}
}
