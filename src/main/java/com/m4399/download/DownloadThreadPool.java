package com.m4399.download;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The download client's pool. Its queue is a priority queue: each task takes the priority set
 * by {@link #setPriority} before it was submitted; higher priorities run first, equal ones in
 * submit order.
 */
public class DownloadThreadPool extends ThreadPoolExecutor {

    // Downloads that run at once; the rest wait in the queue.
    private static final int DOWNLOAD_THREADS = 3;
    private static final long KEEP_ALIVE_SECONDS = 60L;

    private final AtomicLong mSequence = new AtomicLong();
    private volatile int mPriority;

    public DownloadThreadPool(BlockingQueue<Runnable> queue) {
        super(DOWNLOAD_THREADS, DOWNLOAD_THREADS, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, queue);
    }

    /**
     * The priority of the tasks submitted from now on.
     */
    public void setPriority(int priority) {
        mPriority = priority;
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return new PriorityTask<>(runnable, value, mPriority, mSequence.getAndIncrement());
    }

    @Override
    public void execute(Runnable command) {
        // The priority queue compares its entries, so plain runnables are wrapped too.
        if (!(command instanceof PriorityTask)) {
            command = new PriorityTask<Void>(command, null, mPriority, mSequence.getAndIncrement());
        }
        super.execute(command);
    }

    private static final class PriorityTask<T> extends FutureTask<T>
            implements Comparable<PriorityTask<?>> {
        private final int priority;
        private final long sequence;

        PriorityTask(Runnable runnable, T value, int priority, long sequence) {
            super(runnable, value);
            this.priority = priority;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(PriorityTask<?> other) {
            if (priority != other.priority) {
                return priority > other.priority ? -1 : 1;
            }
            return Long.compare(sequence, other.sequence);
        }
    }
}
