/*
 * Spreads requests across a fixed number of worker threads that all take from one blocking queue
 * and share one HttpUrlStack and one ResponseDelivery. enqueue only adds to the queue, so requests
 * wait there until start has created workers.
 */
package cn.m4399.analy;

import cn.m4399.analy.support.network.Request;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class RequestDispatcher {
    public final NetworkDispatcher2[] workers;
    public final BlockingQueue<Request> requestQueue;
    public final ResponseDelivery delivery;
    public final HttpStack cache;

    /**
     * 创建网络调度器实例
     *
     * @param maxWorker 工作线程数
     */
    public RequestDispatcher(int maxWorker) {
        // The deque is created without a capacity argument, so add does not reject a request for
        // lack of room under normal use.
        this.requestQueue = new LinkedBlockingDeque<>();
        this.delivery = new ResponseDelivery();
        this.cache = new HttpUrlStack();
        this.workers = new NetworkDispatcher2[maxWorker];
    }

    /**
     * 开始调度
     */
    public void start() {
        // 首先，停止已有的调度线程
        stop();

        // 循环创建(扩增)并开启新的调度线程
        for (int i = 0; i < workers.length; i++) {
            // Each start puts new threads into the array slots; stopped threads are not reused,
            // and all of them share the same queue, stack and delivery.
            NetworkDispatcher2 worker = new NetworkDispatcher2(requestQueue, cache, delivery);
            workers[i] = worker;
            worker.start();
        }
    }

    /**
     * 停止执行中的调度线程
     */
    public void stop() {
        for (NetworkDispatcher2 worker : workers) {
            if (worker != null) {
                // Slots stay null until the first start, so they are skipped here.
                worker.quit();
            }
        }
    }

    /**
     * 添加请求单元
     *
     * @param request 需要执行的请求
     * @return 添加后的请求
     */
    public Request enqueue(Request request) {

        // 添加到阻塞队列
        requestQueue.add(request);

        return request;
    }
}
