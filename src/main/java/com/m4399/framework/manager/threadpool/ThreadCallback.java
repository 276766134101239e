package com.m4399.framework.manager.threadpool;

/**
 * Result of a task run on a framework thread pool, called on the worker thread that ran it.
 *
 * @param <T> the result type
 */
public interface ThreadCallback<T> {

    void onCompleted(T parameter);
}
