/*
 * Builds string-typed network requests whose timeout, retry policy and retry count come from the
 * default RequestConfig; the two factories differ only in the HTTP method.
 */
package cn.m4399.analy;

import cn.m4399.analy.support.network.Request;

public class ConfigRequest extends Request<String> {

    /**
     * Returns a plain Request rather than a ConfigRequest, and reads RequestConfig.getDefault()
     * again on every call.
     */
    public static Request<String> createPost() {
        RequestConfig config = RequestConfig.getDefault();

        return new Request<String>()
            .setMethod("POST")
            .setTimeout(config.getTimeoutMs())
            .setRetryPolicy(config.getRetryPolicy())
            .setRetryCount(config.getRetryCount())
            .setType(Request.Type.STRING);
    }

    public static Request<String> createPut() {
        RequestConfig config = RequestConfig.getDefault();

        return new Request<String>()
            .setMethod("PUT")
            .setTimeout(config.getTimeoutMs())
            .setRetryPolicy(config.getRetryPolicy())
            .setRetryCount(config.getRetryCount())
            .setType(Request.Type.STRING);
    }
}
