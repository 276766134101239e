/*
 * Sends one JSON POST on a ThreadPool worker: the JSONObject's string form is written to a
 * connection from UrlConnectionClient.openConnection2, then handleResponse posts the success or
 * error task. Unlike PostFormTask, exceptions call onFailure directly on the worker thread rather
 * than through ThreadHelper.
 */
package app.http2;

import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

import listener.RequestCallback;
import logging.AppLog;

public class PostJsonTask implements Runnable {

    public final String url;
    public final JSONObject body;
    public final RequestCallback callback;

    public final UrlConnectionClient client;

    public PostJsonTask(UrlConnectionClient client,
                        String url,
                        JSONObject body,
                        RequestCallback callback) {
        this.client = client;
        this.url = url;
        this.body = body;
        this.callback = callback;

    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            AppLog.debug(client.tag, "requestPost url:" + url);
            connection = UrlConnectionClient.openConnection2(client, url);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            PrintWriter out = new PrintWriter(connection.getOutputStream());
            // A null body throws NullPointerException here, which is reported as -4000 with that
            // exception's message.
            out.write(body.toString());
            out.flush();
            // The response is read before the writer is closed; the flush above has already pushed
            // the body out.
            UrlConnectionClient.handleResponse(client, connection, this.callback);
            out.close();
        } catch (Exception e) {
            if (callback != null) {
                // Same classification as PostFormTask: any IOException or TimeoutException gives
                // -4001 with a fixed message, and everything else gives -4000 with the exception's
                // message.
                if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof TimeoutException ||
                        e instanceof ProtocolException || e instanceof IOException || e instanceof EOFException ||
                        e instanceof SSLException || e instanceof SSLHandshakeException) {
                    AppLog.debug(client.tag, "请检测网络:" + e.getMessage());
                    callback.onFailure(-4001, "请检测网络");
                } else {
                    callback.onFailure(-4000, e.getMessage());
                }
            }
        } finally {
            // Runs after any failure callback, because that callback is invoked synchronously in
            // the catch block.
            UrlConnectionClient.disconnect(client, connection);
        }
    }
}
