/*
 * Process-wide ThreadPoolExecutor, created lazily with double-checked locking. It is sized from
 * the CPU count, uses NamedThreadFactory threads and a bounded queue, and HttpClientHolder hands
 * it to OkHttp's Dispatcher.
 */
package app.http;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppThreadPool extends ThreadPoolExecutor {

    private volatile static AppThreadPool instance;

    private AppThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                          BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        // DiscardPolicy silently drops any task that arrives when all threads are busy and the
        // 50-slot queue is full; the submitter gets no exception.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                workQueue, threadFactory, new DiscardPolicy() {});
    }

    public static AppThreadPool getInstance() {
        if (instance == null) {
            synchronized (AppThreadPool.class) {
                if (instance == null) {
                    int cpuCount = Runtime.getRuntime().availableProcessors();
                    // The core size is the CPU count minus one, capped at 5 and at least 2: 8 CPUs
                    // give 5, 4 give 3, and 1 or 2 give 2.
                    int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 5));
                    // Threads beyond the core size start only once the queue holds 50 tasks; for
                    // example, 4 CPUs allow up to 9 threads.
                    int maxPoolSize = cpuCount * 2 + 1;
                    // Threads above the core size end after 30 idle seconds.
                    int keepAliveTime = 30;
                    BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(50);
                    ThreadFactory threadFactory = new NamedThreadFactory();
                    instance = new AppThreadPool(corePoolSize, maxPoolSize, keepAliveTime,
                            TimeUnit.SECONDS, workQueue, threadFactory);
                }
            }
        }
        return instance;
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // 任务执行后的回调处理
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        // 任务执行前的回调处理
    }
}
