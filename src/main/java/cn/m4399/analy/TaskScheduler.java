/*
 * Owns a worker pool that is started when the scheduler is built, and wraps each request's options
 * in a NetworkRequest bound to this scheduler.
 */
package cn.m4399.analy;

public class TaskScheduler {
    public final WorkerPool pool;

    public TaskScheduler(int workerThreads) {
        pool = new WorkerPool(workerThreads);
        pool.start();
    }

    public NetworkRequest submit(HttpRequest options) {
        return new NetworkRequest(this, options);
    }

    public WorkerPool getPool() {
        return pool;
    }
}
