/*
 * Runs a fixed number of dispatcher threads that share one blocking task queue and one HTTP
 * executor. start first quits any existing workers and then creates fresh ones, so calling it
 * again replaces the threads. execute runs a request's options directly on the shared executor
 * unless the request was canceled.
 */
package cn.m4399.analy;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class WorkerPool {
    public final BlockingQueue<NetworkRequest.Delivery> taskQueue;
    public final NetworkDispatcher[] workers;
    public final HttpExecutor processor;

    public WorkerPool(int workerCount) {
        taskQueue = new LinkedBlockingDeque<>();
        workers = new NetworkDispatcher[workerCount];
        processor = new HttpExecutor();
    }

    public void start() {
        stop();

        for (int i = 0; i < workers.length; i++) {
            NetworkDispatcher worker = new NetworkDispatcher(taskQueue, processor);
            workers[i] = worker;
            worker.start();
        }
    }

    public void stop() {
        for (NetworkDispatcher worker : workers) {
            if (worker != null) {
                worker.quit();
            }
        }
    }

    public HttpResponse execute(NetworkRequest task) throws Exception {
        if (task.isCanceled()) {
            throw new Exception("canceled");
        }
        return processor.execute(task.getOptions());
    }

}
