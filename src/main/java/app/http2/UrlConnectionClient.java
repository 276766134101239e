/*
 * HttpClient backed by HttpURLConnection. postForm and postJson queue a PostFormTask or
 * PostJsonTask on ThreadPool. Those tasks call back into the static helpers here to open a
 * configured connection, turn the response into a posted SuccessTask or ErrorTask, and disconnect.
 * A single shared instance is exposed as DEFAULT.
 */
package app.http2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

import http.HttpClient;
import listener.RequestCallback;
import utils.ThreadHelper;
import utils.ThreadPool;

public class UrlConnectionClient extends HttpClient {

    public static final HttpClient DEFAULT = new UrlConnectionClient();

    @Override
    public void postForm(final String url, final Map<String, Object> body, final Map<String, String> headers, final RequestCallback callback) {
        ThreadPool.execute(new PostFormTask(this, url, headers, body, callback));
    }

    @Override
    public void postJson(final String url, final JSONObject body, final RequestCallback callback) {
        ThreadPool.execute(new PostJsonTask(this, url, body, callback));
    }

    public static HttpURLConnection openConnection2(UrlConnectionClient client, String url) throws IOException {
        URL urlObject = new URL(url);
        HttpURLConnection connection2 = (HttpURLConnection) urlObject.openConnection();

        if (url.toUpperCase().startsWith("HTTPS")) {
            HttpsURLConnection httpsConnection2 = (HttpsURLConnection) connection2;
            connection2 = httpsConnection2;
            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance("SSL");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            // null trust managers: the platform's default certificate validation applies
            try {
                sslContext.init(null, null, new SecureRandom());
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
            httpsConnection2.setSSLSocketFactory(sslContext.getSocketFactory());
        }
        // Redirect following copies the global HttpURLConnection default as it stands at the time
        // of this call.
        connection2.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());

        // The connect and read timeouts are both 7000 ms; exceeding either raises an IOException
        // subtype, which the tasks report as -4001.
        connection2.setConnectTimeout(7000);
        connection2.setReadTimeout(7000);
        connection2.setRequestProperty("Connection", "Keep-Alive");
        connection2.setUseCaches(false);
        return connection2;
    }

    public static void disconnect(UrlConnectionClient client, HttpURLConnection connection) {
        // connection is null when opening failed before it was assigned.
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * Only status 200 counts as success, so 201 or 204 also go to ErrorTask. An exception from
     * getResponseCode propagates to the calling task.
     */
    public static void handleResponse(UrlConnectionClient client, HttpURLConnection connection, RequestCallback callback) throws Exception {
        int code = connection.getResponseCode();
        boolean codeSuccess = code == HttpURLConnection.HTTP_OK;
        if (codeSuccess) {
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String txt;
            StringBuffer sb = new StringBuffer();
            // readLine strips line terminators and lines are appended without separators, so a
            // body with the two lines "a" and "b" arrives as "ab".
            while ((txt = reader.readLine()) != null) {
                sb.append(txt);
            }
            reader.close();
            String result = sb.toString();
            ThreadHelper.post(new SuccessTask(client, callback, result));
        } else {
            ThreadHelper.post(new ErrorTask(client, callback, code, connection));
        }
    }

}
