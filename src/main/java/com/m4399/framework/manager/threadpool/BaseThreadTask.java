/*
 * Runnable that ThreadPoolManager runs on a pool shared by key; the first task with a given key
 * builds that pool.
 */
package com.m4399.framework.manager.threadpool;

public abstract class BaseThreadTask implements Runnable{

	/**任务名称*/
	protected String taskName = null;
	
	public BaseThreadTask() {
		this.taskName = this.toString();
	}

	protected abstract String getThreadPoolKey();
	
	protected abstract BaseThreadPool buildThreadPool();

	/**
	 * 启动任务
	 */
	public void start(){
		ThreadPoolManager.getInstance().addTask(this);
	}
	
	/**
	 * 取消任务
	 */
	public void cancel(){
		ThreadPoolManager.getInstance().removeTask(this);
	}
}
