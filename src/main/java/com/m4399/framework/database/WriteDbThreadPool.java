package com.m4399.framework.database;

import com.m4399.framework.manager.threadpool.BaseThreadPool;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * The write pool of a database: one thread, so writes run one after another in submit order.
 */
class WriteDbThreadPool extends BaseThreadPool {

    private static final long KEEP_ALIVE_MS = 30 * 1000L;

    WriteDbThreadPool() {
        super(1, 1, KEEP_ALIVE_MS, new LinkedBlockingDeque<Runnable>());
    }
}
