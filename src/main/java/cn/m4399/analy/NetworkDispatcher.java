package cn.m4399.analy;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

/**
 * Worker thread that takes deliveries from the queue and executes them one at a time.
 */
public class NetworkDispatcher extends Thread {
    public final BlockingQueue<NetworkRequest.Delivery> queue;

    public final HttpExecutor executor;

    public volatile boolean quitting = false;

    public NetworkDispatcher(
        BlockingQueue<NetworkRequest.Delivery> queue, HttpExecutor executor) {
        this.queue = queue;
        this.executor = executor;
    }

    public final void processNext() throws InterruptedException {
        NetworkRequest.Delivery delivery = queue.take();
        HttpRequest request = delivery.getRequest();

        try {
            // A canceled request is dropped without a network call or any callback.
            if (delivery.request.isCanceled()) return;
            HttpResponse response = executor.execute(request);
            if (response != null) {
                delivery.deliverResponse(response);
            } else {
                throw new Exception("get null response !");
            }
        } catch (Exception e) {
            delivery.deliverError(e);
        }
    }

    /**
     * Forces this dispatcher to quit immediately. If any requests are still in
     * the queue, they are not guaranteed to be processed before the thread
     * exits.
     */
    public void quit() {
        // quitting must be set before interrupt, so run() treats the resulting exception as a
        // stop.
        quitting = true;
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                processNext();
            } catch (Throwable e) {
                if (quitting) {
                    Thread.currentThread().interrupt();
                    return;
                }
                System.out
                    .println("Ignoring spurious interrupt of NetworkDispatcher thread; "
                        + "use quit() to terminate it");
            }
        }
    }
}
