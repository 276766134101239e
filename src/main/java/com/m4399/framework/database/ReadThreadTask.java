/*
 * Gives every database read one pool key and a three-thread pool, apart from the one-thread write
 * pool.
 */
package com.m4399.framework.database;

import com.m4399.framework.manager.threadpool.BaseThreadPool;
import com.m4399.framework.manager.threadpool.BaseThreadTask;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * A database read, run on the read pool that all databases share (see ThreadPoolManager).
 */
abstract class ReadThreadTask extends BaseThreadTask {

    private static final String POOL_KEY = "database_read";
    private static final int READ_THREADS = 3;
    private static final long KEEP_ALIVE_MS = 30 * 1000L;

    @Override
    protected String getThreadPoolKey() {
        return POOL_KEY;
    }

    @Override
    protected BaseThreadPool buildThreadPool() {
        // Core and maximum sizes are both three, so at most three reads run at once; the unbounded
        // deque holds the rest.
        return new BaseThreadPool(READ_THREADS, READ_THREADS, KEEP_ALIVE_MS,
                new LinkedBlockingDeque<Runnable>()) {
        };
    }
}
