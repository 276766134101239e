/*
 * Turns an HttpRequest into an HttpURLConnection call and an HttpResponse. execute builds the URL,
 * then for each attempt opens a connection with the request timeout and optional SSL factory, sets
 * headers, method and body, and reads the status. The response body is read only for a 2xx status.
 * Every failure is rethrown wrapped in a new Exception after the current connection is
 * disconnected.
 */
package cn.m4399.analy;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Runs one HttpRequest over HttpURLConnection. It follows 302 redirects by hand and turns any
 * status outside 200-299 into an exception.
 */
public class HttpExecutor {
    /**
     * Applied only to https connections; null leaves the platform default.
     */
    public final SSLSocketFactory sslSocketFactory;

    public HttpExecutor() {
        this(null);
    }

    public static void prepareBody(HttpURLConnection connection, HttpRequest request)
        throws IOException {
        HttpExecutor.applyBody(connection, request);
    }

    /**
     * Content-Type comes from the body first. An explicit Content-Type header then overwrites it,
     * since setRequestProperty replaces an existing value.
     */
    public static void setHeaders(HttpURLConnection connection, HttpRequest request) {
        if (request.getBody() != null) {
            connection.setRequestProperty("Content-Type", request.getBody().getContentType());
        }
        Map<String, String> rawHeaders = request.getHeaders();
        if (rawHeaders != null && rawHeaders.size() > 0) {
            for (String key : request.getHeaders().keySet()) {
                connection.setRequestProperty(key, rawHeaders.get(key));
            }
        }
    }

    public final HttpURLConnection createConnection(URL url, HttpRequest request) throws IOException {
        HttpURLConnection connection = openConnection(url);
        // The same value bounds both connecting and each read.
        int timeoutMs = request.getTimeout();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        if ("https".equals(url.getProtocol()) && sslSocketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        }
        return connection;
    }

    public final HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Copies the global redirect default; execute later turns redirects on for each attempt.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        return connection;
    }

    public static URL buildUrl(HttpRequest request) throws MalformedURLException {
        return new URL(request.getUrl());
    }

    public static void applyBody(HttpURLConnection connection, HttpRequest request)
        throws IOException {
        // A request without a body opens no output stream.
        if (request.getBody() == null) {
            return;
        }

        if (request.getBody() != null) {
            writeBody(connection, request.getBody());
        }
    }

    public static void writeBody(HttpURLConnection connection, RequestBody request)
        throws IOException {
        // setDoOutput must precede getOutputStream. The stream is closed even when writing fails.
        connection.setDoOutput(true);
        DataOutputStream ds = new DataOutputStream(connection.getOutputStream());
        try {
            request.writeTo(ds);
        } finally {
            ds.close();
        }
    }

    /**
     * Reads the status, headers, content type and length into an HttpResponse whose body is built
     * from the open connection.
     */
    public final HttpResponse readResponse(HttpURLConnection connection) throws IOException {
        return new HttpResponse(connection.getResponseCode(),
            connection.getHeaderFields(),
            HttpResponseBody.fromConnection(connection,
                connection.getContentType(),
                connection.getContentLength()));
    }

    public static void setMethod(HttpURLConnection connection, HttpRequest request)
        throws IOException {
        connection.setRequestMethod(request.getMethod());
    }

    public HttpResponse execute(HttpRequest request) throws Exception {
        HttpURLConnection connection = null;
        try {
            URL url = buildUrl(request);
            int responseCode;
            // Counts followed 302 responses. The <= 10 test lets up to 11 be followed, and a 12th
            // 302 falls through to the status check and fails as outside 2xx.
            int redirectedCount = 0;
            do {
                connection = createConnection(url, request);
                setHeaders(connection, request);
                setMethod(connection, request);
                prepareBody(connection, request);
                connection.setInstanceFollowRedirects(true);
                // This call sends the request if needed and blocks until the status line arrives.
                responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP && redirectedCount <= 10) {
                    // Each hop uses the Location header and repeats headers, method and body on a
                    // fresh connection.
                    url = new URL(connection.getHeaderField("Location"));
                    connection.disconnect();
                    redirectedCount++;
                }
            } while (responseCode == HttpURLConnection.HTTP_MOVED_TEMP && redirectedCount <= 10);

            if (responseCode != -1) {
                // Normal responses with positive status codes.
                if (responseCode < HttpURLConnection.HTTP_OK
                    || responseCode > 299) {
                    throw new Exception("get wrong response code = " + responseCode);
                }
                return readResponse(connection);
            } else {
                // -1 could be returned from getResponseCode() to indicate
                // that there was no response code found in the response.
                throw new Exception("Could not retrieve response code from HttpUrlConnection.");
            }
        } catch (Exception e) {
            // Only the last connection is disconnected here; redirected ones were closed inside
            // the loop.
            if (connection != null) {
                connection.disconnect();
            }
            throw new Exception(e);
        }
    }

    public HttpExecutor(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }
}
