/*
 * Executes a Request over HttpURLConnection: performRequest builds the URL, opens and configures
 * the connection, copies headers, sets the method, writes a body for POST and requires a 2xx
 * status. parseResponse then turns the body into a String, byte array, Bitmap or open stream
 * according to the request's Type, reading through readFully and the shared ByteArrayPool.
 * Non-STREAM connections are disconnected as soon as performRequest ends; a successful STREAM
 * result hands back a ConnectionInputStream that disconnects when the caller closes it. Every
 * failure is rethrown as an HttpError carrying only the original message.
 */
package cn.m4399.analy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.m4399.analy.support.network.HttpError;
import cn.m4399.analy.support.network.Request;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * The SSL factory and the byte pool are the only state, both set once at construction.
 */
public class HttpUrlStack implements HttpStack {
    /**
     * An SSL socket factory used for custom SSL validation or null if no custom validation is
     * required.
     */
    public final SSLSocketFactory sslSocketFactory;

    /**
     * Supplies the 1024-byte read buffer in readFully and backs each PooledByteStream; 4096 is
     * passed straight to the ByteArrayPool constructor.
     */
    public final ByteArrayPool byteArrayPool;

    public HttpUrlStack() {
        // With no custom factory, HTTPS connections use the platform default.
        this(null);
    }

    /**
     * Create a HttpUrlStack.
     *
     * @param sslSocketFactory SSL factory to use for HTTPS connections
     */
    public HttpUrlStack(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
        this.byteArrayPool = new ByteArrayPool(4096);
    }

    @Override
    public HttpResult<?> performRequest(Request<?> request) throws HttpError {
        // Declared outside the try so catch and finally can disconnect it; it is still null when
        // buildUrl throws and is passed on as is.
        HttpURLConnection urlConnection = null;
        try {
            URL url = buildUrl(request);
            Map<String, String> headers = request.getHeaders();
            urlConnection = createConnection(url, request);
            // Headers must be set before setMethod and the body write, because request properties
            // cannot change once the connection has started.
            for (String headerName : headers.keySet()) {
                urlConnection.setRequestProperty(headerName, headers.get(headerName));
            }

            setMethod(urlConnection, request);
            // For POST, getOutputStream in writeBytes connects, so every property must already be
            // in place at this point.
            addBodyIfPost(urlConnection, request);

            // Initialize HttpResponse with data from the HttpURLConnection.
            int statusCode = urlConnection.getResponseCode();
            // getResponseCode gives -1 when the reply is not valid HTTP.
            if (-1 == statusCode) {
                throw new HttpError("Could not retrieve response code from HttpUrlConnection.");
            }

            // Only 2xx passes: a 304 or 404 becomes an HttpError; followed redirects report the
            // final status.
            if (statusCode < 200 || statusCode > 299) {
                throw new HttpError("get wrong response code = " + statusCode);
            }
            return parseResponse(urlConnection, request.getType());
        } catch (Exception e) {
            if (request.getType() == Request.Type.STREAM) {
                FileIoUtils.disconnectQuietly(urlConnection);
            }
            // Only the message survives the wrap, so the original type and stack are lost and the
            // message can be null.
            throw new HttpError(e.getMessage());
        } finally {
            // A STREAM request that fails before the stream is returned is disconnected in the catch.
            if (request.getType() != Request.Type.STREAM) {
                // 不是 STREAM 类型，就立即断开连接
                FileIoUtils.disconnectQuietly(urlConnection);
            }
        }
    }

    /**
     * The comparison is exact, so "post" or "PUT" sends no body.
     */
    public static void addBodyIfPost(HttpURLConnection connection, Request request)
            throws IOException {
        if (!"POST".equals(request.getMethod())) {
            return;
        }

        writeBody(connection, request);
    }

    public static URL buildUrl(Request<?> request) throws MalformedURLException {
        if ("POST".equals(request.getMethod()) || request.getParams().isEmpty()) {
            // post 方法和没有请求参数的，url 直接使用原始的即可
            return new URL(request.getUrl());
        }
        String encodedParams = encodeUrlParams(request.getParams());
        String url;
        if (!request.getUrl().contains("?")) {
            url = request.getUrl() + "?" + encodedParams;
        } else {
            url = request.getUrl() + "&" + encodedParams;
        }
        return new URL(url);
    }

    /**
     * Null or empty params give null, so writeBody never opens the output stream; the encoded text
     * is plain ASCII, so the default charset used by getBytes() does not change the bytes.
     */
    public static byte[] encodeBody(String contentType, Map<String, String> params) {
        if (params != null && params.size() > 0) {
            String encodedParams = encodeParamsFor(contentType, params);
            return encodedParams.getBytes();
        }
        return null;
    }

    public static InputStream getResponseStream(HttpURLConnection connection) {
        return getInputOrErrorStream(connection);
    }

    /**
     * getInputStream throws for error statuses, so the error stream is used instead; it is null
     * when there is no body, which readFully turns into HttpError("ServerError").
     */
    public static InputStream getInputOrErrorStream(HttpURLConnection connection) {
        InputStream inputStream;
        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            inputStream = connection.getErrorStream();
        }
        return inputStream;
    }

    /**
     * Opens an {@link HttpURLConnection} with parameters.
     *
     * @param url url
     * @return an open connection
     * @throws IOException exception
     */
    public final HttpURLConnection createConnection(URL url, Request request) throws IOException {
        HttpURLConnection urlConnection = openConnection(url);

        // 使用相同的超时设置
        int timeoutMs = request.getTimeout();
        urlConnection.setConnectTimeout(timeoutMs);
        urlConnection.setReadTimeout(timeoutMs);

        // 某些情况下 cache 的内容可能会影响结果，所以 Get 方法不引发使用缓存
        urlConnection.setUseCaches(false);

        urlConnection.setDoInput(true);

        // use caller-provided custom SSLSocketFactory, if any, for HTTPS
        if ("https".equals(url.getProtocol()) && sslSocketFactory != null) {
            ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslSocketFactory);
        }

        return urlConnection;
    }

    /**
     * Opens an {@link HttpURLConnection} with parameters.
     *
     * @param url url
     * @return an open connection
     * @throws IOException exception
     */
    public final HttpURLConnection openConnection(URL url) throws IOException {
        // A URL whose scheme is not HTTP(S) fails this cast with ClassCastException, which
        // performRequest wraps as HttpError.
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // 自动跳转
        urlConnection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());

        return urlConnection;
    }

    /**
     * The header is looked up by the exact key "Content-Type", so a lower-case "content-type"
     * falls back to form encoding.
     */
    public static void writeBody(HttpURLConnection connection, Request<?> request) throws IOException {
        String contentType = request.getHeaders().get("Content-Type");
        byte[] body = encodeBody(contentType, request.getParams());
        if (body != null) {
            writeBytes(connection, body);
        }
    }

    /**
     * setDoOutput(true) has to come before getOutputStream; closing the stream in finally ends the
     * body before the response code is read.
     */
    public static void writeBytes(HttpURLConnection connection, byte[] body) throws IOException {
        connection.setDoOutput(true);
        DataOutputStream out = new DataOutputStream(connection.getOutputStream());
        try {
            out.write(body);
        } finally {
            out.close();
        }
    }

    /**
     * 编码请求参数
     *
     * @param params 请求参数
     * @return 编码后的 URL-encoded 参数，如: key1=value1&key2=value2
     */
    public static String encodeUrlParams(Map<String, String> params) {
        // Every pair, the last included, ends in '&': {a=1, b=x y} gives "a=1&b=x+y&", since
        // URLEncoder turns a space into '+'; a null key or value throws IllegalArgumentException.
        StringBuilder encodedParams = new StringBuilder();
        try {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new IllegalArgumentException(String.format("Request#getParams() or Request#getPostParams() returned a map containing a null key or value: (%s, %s). All keys and values must be non-null.", entry.getKey(), entry.getValue()));
                }

                encodedParams.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                encodedParams.append('&');
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            // Java platforms must support UTF-8, so this branch is not expected to run.
            throw new RuntimeException("Encoding not supported: UTF-8", uee);
        }
    }

    public static void setMethod(HttpURLConnection connection, Request request) throws IOException {
        // setRequestMethod throws ProtocolException for a method HttpURLConnection does not know,
        // such as PATCH.
        connection.setRequestMethod(request.getMethod());
    }

    /**
     * Encodes the request parameters using the provided encoding scheme.
     *
     * @param contentType content type
     * @param params      The parameters to use in the request.
     * @return The encoded request parameters.
     */
    public static String encodeParamsFor(String contentType, Map<String, String> params) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            // Keys and values are URL-encoded and quoted, so every value becomes a JSON string:
            // {a=1, b=x y} gives {"a":"1","b":"x+y"}.
            if ("application/json".equals(contentType)) {
                encodedParams.append("{");
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    if (entry.getKey() == null || entry.getValue() == null) {
                        throw new IllegalArgumentException(String.format("Request#getParams() or Request#getPostParams() returned a map containing a null key or value: (%s, %s). All keys and values must be non-null.", entry.getKey(), entry.getValue()));
                    }

                    encodedParams.append("\"");
                    encodedParams.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    encodedParams.append("\"");
                    encodedParams.append(':');
                    encodedParams.append("\"");
                    encodedParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    encodedParams.append("\"");
                    encodedParams.append(',');
                }

                // Removes the ',' written after the last pair before closing the object.
                int len = encodedParams.length();
                if (len > 0) {
                    encodedParams.deleteCharAt(len - 1);
                }
                encodedParams.append("}");
            } else {
                // Any other content type, a null one included, gets the same form encoding as
                // encodeUrlParams, trailing '&' and all.
                Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    if (entry.getKey() == null || entry.getValue() == null) {
                        throw new IllegalArgumentException(String.format("Request#getParams() or Request#getPostParams() returned a map containing a null key or value: (%s, %s). All keys and values must be non-null.", entry.getKey(), entry.getValue()));
                    }

                    encodedParams.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    encodedParams.append('=');
                    encodedParams.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    encodedParams.append('&');
                }
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: UTF-8", uee);
        }
    }


    // Disconnects the connection when the response stream is closed.
    public static class ConnectionInputStream extends FilterInputStream {
        /**
         * Kept so that close() can disconnect it.
         */
        public final HttpURLConnection connection;

        public ConnectionInputStream(HttpURLConnection connection) {
            // Wraps the input stream, or the error stream when getInputStream throws.
            super(getResponseStream(connection));
            this.connection = connection;
        }

        @Override
        public void close() throws IOException {
            // Closes the response stream first, then disconnects, so a STREAM caller releases the
            // connection just by closing.
            super.close();
            connection.disconnect();
        }
    }

    public final HttpResult<?> parseResponse(HttpURLConnection connection, Request.Type responseType)
            throws IOException, HttpError {
        // Created for every type; for the buffered types readFully closes it, which also
        // disconnects.
        ConnectionInputStream inputStream = new ConnectionInputStream(connection);
        if (responseType == Request.Type.STRING) {
            // getContentLength is -1 when unknown; it only sizes the PooledByteStream.
            byte[] data = readFully(inputStream, connection.getContentLength());
            // Decoded as UTF-8 whatever charset the response declares.
            return new HttpResult<>(new String(data, "UTF-8"),
                    connection.getResponseCode(), connection.getHeaderFields());
        } else if (responseType == Request.Type.BYTES) {
            byte[] data = readFully(inputStream, connection.getContentLength());
            return new HttpResult<>(data, connection.getResponseCode(),
                    connection.getHeaderFields());
        } else if (responseType == Request.Type.BITMAP) {
            byte[] data = readFully(inputStream, connection.getContentLength());
            // decodeByteArray returns null for data it cannot decode, so the result can carry a
            // null bitmap.
            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            return new HttpResult<>(bmp, connection.getResponseCode(),
                    connection.getHeaderFields());
        } else if (responseType == Request.Type.STREAM) {
            // The stream stays open; the connection is released only when the caller closes it.
            return new HttpResult<>(inputStream, connection.getResponseCode(),
                    connection.getHeaderFields());
        } else {
            // An unknown type gives null, and the connection is then disconnected by the finally
            // in performRequest.
            return null;
        }
    }

    /**
     * Reads the contents of HttpURLConnection and parse them into a byte[].
     *
     * @param in input stream
     * @param reportedLength length
     * @throws IOException io stream exception
     * @throws HttpError remote error
     */
    public final byte[] readFully(InputStream in, int reportedLength) throws IOException, HttpError {
        // reportedLength only sets the starting capacity, so -1 or a wrong length still reads the
        // whole body.
        PooledByteStream bytes = new PooledByteStream(byteArrayPool, reportedLength);
        byte[] buffer = null;
        try {
            // A null stream comes from the error-stream fallback with no body.
            if (in == null) {
                throw new HttpError("ServerError");
            }
            // The borrowed buffer is handed back in finally even when a read throws; it is still
            // null there if the stream was null.
            buffer = byteArrayPool.obtain(1024);
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            // Closing a ConnectionInputStream here also disconnects it.
            FileIoUtils.closeQuietly(in);
            // Return buffers back to the pool
            byteArrayPool.recycle(buffer);
            bytes.close();
        }
    }
}
