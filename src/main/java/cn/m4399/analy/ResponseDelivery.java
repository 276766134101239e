package cn.m4399.analy;

import android.os.Handler;
import android.os.Looper;

import cn.m4399.analy.support.network.HttpError;
import cn.m4399.analy.support.network.Request;

import java.util.concurrent.Executor;

public class ResponseDelivery {
    /** Used for posting responses to the main thread. */
    public final Executor executor;

    public ResponseDelivery() {
        // Make an Executor that just wraps the handler.
        final Handler handler = new Handler(Looper.getMainLooper());
        this.executor =
                new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                };
    }

    /**
     * Posts a successful result.
     *
     * @param request the request
     * @param result the result
     */
    public void postResponse(Request request, HttpResult<?> result) {
        executor.execute(new DeliveryRunnable(request, result));
    }

    /**
     * Posts a failed result.
     *
     * @param request the request
     * @param error the error
     */
    public void postError(Request request, HttpError error) {
        HttpResult<?> result = HttpResult.errorResult(error);
        executor.execute(new DeliveryRunnable(request, result));
    }

    /** A Runnable used for delivering network responses to a listener on the main thread. */
    public static class DeliveryRunnable implements Runnable {
        public final Request request;
        public final HttpResult<?> response;

        public DeliveryRunnable(Request request, HttpResult<?> response) {
            this.request = request;
            this.response = response;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            // If this request has canceled, finish it and don't deliver.
            if (request.isCanceled()) {
                request.finish();
                return;
            }

            // Deliver a normal response or error, depending.
            if (response.isSuccess()) {
                request.deliverResponse(response);
            } else {
                request.deliverError(response.error);
            }

            request.finish();
        }
    }
}
