/*
 * Sends one form-encoded POST on a ThreadPool worker. It opens a configured connection through
 * UrlConnectionClient, copies the headers and writes the ParamEncoder-encoded body. It then passes
 * the response to handleResponse, which posts a success or error task. Exceptions become a posted
 * onFailure with -4001 for network errors or -4000 otherwise, and the connection is disconnected
 * on every path.
 */
package app.http2;

import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import listener.RequestCallback;
import logging.AppLog;
import utils.ParamEncoder;
import utils.ThreadHelper;

public class PostFormTask implements Runnable {

    public final String url;
    public final Map body;
    public final Map headers;
    public final RequestCallback callback;

    public final UrlConnectionClient client;

    /**
     * The parameters take headers before body, the reverse of the order in
     * UrlConnectionClient.postForm.
     */
    public PostFormTask(UrlConnectionClient client,
                        String url,
                        Map headers,
                        Map body,
                        RequestCallback callback) {
        this.client = client;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;

        try {
            final String finalUrl = this.url;
            AppLog.debug(client.tag, "requestPost url:" + finalUrl);
            connection = UrlConnectionClient.openConnection2(client, finalUrl);

            // Keys and values are cast to String, so a non-String entry throws ClassCastException
            // and is reported as -4000.
            if (headers != null && !headers.isEmpty()) {
                for (Object key : headers.keySet()) {
                    AppLog.debug(client.tag, "param key:" + key + ",value:" + (String) headers.get(key));
                    connection.setRequestProperty((String) key, (String) headers.get(key));
                }
            }
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // The encoded parameters are written as platform-charset bytes, and the stream is
            // closed before the response is read.
            String params = ParamEncoder.encode(body);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.write(params.getBytes());
            out.flush();
            out.close();
            UrlConnectionClient.handleResponse(client, connection, callback);
        } catch (final Exception exception) {
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        // IOException already covers every listed network type except
                        // TimeoutException. So any IOException or TimeoutException maps to -4001
                        // with a fixed message, and anything else, such as a NullPointerException,
                        // maps to -4000 with its own message.
                        if (exception instanceof UnknownHostException
                                || exception instanceof ConnectException
                                || exception instanceof TimeoutException
                                || exception instanceof ProtocolException
                                || exception instanceof IOException
                                || exception instanceof EOFException
                                || exception instanceof SSLException
                                || exception instanceof SSLHandshakeException) {
                            AppLog.debug(client.tag, "\u7F51\u7EDC\u8FDE\u63A5\u5F02\u5E38:" + exception.getMessage());
                            callback.onFailure(-4001, "网络连接异常");
                        } else {
                            callback.onFailure(-4000, exception.getMessage());
                        }
                    }
                }
            });
        } finally {
            // connection is still null here when openConnection2 threw, which disconnect
            // tolerates.
            UrlConnectionClient.disconnect(client, connection);
        }
    }
}
