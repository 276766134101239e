/*
 * Wraps one serialized data payload and posts it to the SDK report URL, sending the gzip flag, the
 * encryption key and the payload as parameters. The retry count comes from the SDK listener, and
 * any error that reaches the callback is logged, not rethrown.
 */
package cn.m4399.analy;

import cn.m4399.analy.support.network.HttpError;
import cn.m4399.analy.support.network.Request;

public class DataUploader {
    public final String data;

    public DataUploader(String data) {
        this.data = data;
    }

    public static DataUploader of(String data) {
        return new DataUploader(data);
    }

    public void upload() {
        String url = AnalyticsSdk.getReportUrl();
        int retryCount = AnalyticsSdk.getListener().getNetworkRetryCount();
        String encryptKey = AnalyticsSdk.getEncryptedKey();

        ConfigRequest.createPost()
                .url(url)
                .retryCount(retryCount)
                .param("gzip", "1")
                .param("encrypt_key", encryptKey)
                .param("data_list", data)
                .onError(new Request.ErrorCallback() {
                    @Override
                    public void onError(Request request, HttpError error) {
                        Logger.logStackTrace(error);
                    }
                })
                .send();
    }
}
