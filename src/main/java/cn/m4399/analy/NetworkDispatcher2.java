/*
 * Worker thread that takes requests from a shared blocking queue one at a time, runs each through
 * the HttpStack and hands the outcome to the ResponseDelivery. Failed attempts are retried up to
 * the request's retry count, and only the first success or the last error is delivered. The thread
 * ends once a Throwable, normally the interrupt from quit, is caught after quit has set its flag.
 */
package cn.m4399.analy;

import android.os.Process;

import cn.m4399.analy.support.network.HttpError;
import cn.m4399.analy.support.network.Request;

import java.util.concurrent.BlockingQueue;

public class NetworkDispatcher2 extends Thread{
    public final BlockingQueue<Request> queue; // 队列
    public final HttpStack httpStack; // 网络请求的调用

    public final ResponseDelivery delivery; // 响应发送类

    public volatile boolean quitRequested = false; // 是否中断，当结束该线程

    public NetworkDispatcher2(BlockingQueue<Request> queue,
                           HttpStack httpStack, ResponseDelivery delivery) {
        this.queue = queue;
        this.httpStack = httpStack;
        this.delivery = delivery;
    }

    /**
     * 结束线程，中断的方法
     */
    public void quit() {
        // The flag is set before interrupting so that the catch in run sees it and exits instead
        // of reporting a spurious interrupt.
        quitRequested = true;
        // 中断
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                // Any Throwable from processNext, not only an interrupt, is printed and the loop
                // continues unless quit was requested.
                processNext();
            } catch (Throwable throwable) {
                if (quitRequested) {
                    Thread.currentThread().interrupt();
                    return;
                }
                System.out.println("Ignoring spurious interrupt of NetworkDispatcher "
                        + "thread; use quit() to terminate it");
            }
        }
    }

    public final void processNext() throws InterruptedException {
        // Blocks until a request is available, and an interrupt here surfaces in run as
        // InterruptedException.
        final Request request = queue.take(); // 取出一个请求request

        // 当该请求已经取消，不进行网络请求
        if(request.isCanceled()) {
            // Canceled requests are finished with no network call and no delivery.
            request.finish();
            return;
        }

        // 最多尝试request的重试次数，得到响应后，直接返回
        int retry_count = 0;
        HttpError requestHttpError;
        HttpResult<?> httpResult;

        do {

            // 错误信息
            requestHttpError = null;
            httpResult = null;
            try {
                httpResult = httpStack.performRequest(request);
                if (httpResult == null) {
                    // A null result is turned into an error so that it is retried and reported
                    // like any other failure.
                    throw new HttpError("get null response !");
                }
            } catch (HttpError httpError) {
                requestHttpError = httpError;
            } catch (Exception e) {
                requestHttpError = new HttpError(e);
            }

            if (requestHttpError == null) { // 没有异常，break
                break;
            }
            // The do-while always makes one attempt, so a retry count of 0 or 1 gives a single try
            // and 3 gives up to three.
            retry_count++;
        } while (retry_count < request.getRetryCount());

        if (requestHttpError != null)
            delivery.postError(request, requestHttpError);
        else
            delivery.postResponse(request, httpResult);
    }
}
