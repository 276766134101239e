/*
 * A single shared helper that sets up the HTTP client used for downloads. getInstance creates it
 * lazily, and newAsyncHttpClient supplies an AsyncDownloadHttpClient, kept in a static field so
 * that clearExitApp can clear it. initHttpClient sets 7-second timeouts, an optional user agent
 * and TLS through the system trust store, and turns off URL encoding and redirects. It also adds a
 * request interceptor that writes each request's target host and the address actually reached into
 * HttpDownloadRequestHelper.httpRoutes, shared under that map's lock. clearExitApp drops both
 * statics, so the next getInstance call builds a fresh helper and client.
 */
package com.m4399.download;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.m4399.framework.BaseApplication;
import com.m4399.framework.net.BaseHttpRequestHelper;
import com.m4399.framework.swapper.interfaces.IHttpUserAgent;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import cz.msebera.android.httpclient.HttpRequestInterceptor;
import cz.msebera.android.httpclient.conn.routing.HttpRoute;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.impl.conn.tsccm.BasicPooledConnAdapter;
import cz.msebera.android.httpclient.protocol.ExecutionContext;

/**
 * 下载请求的专用请求类
 */
public class HttpSingleDownloadRequestHelper extends BaseHttpRequestHelper {
    /**
     * Timeouts are in milliseconds and are passed to setConnectTimeout and setResponseTimeout in
     * initHttpClient.
     */
    public static final int HTTP_CONNECT_TIMOUT = 7000;
    public static final int HTTP_RESPONSE_TIMEOUT = 7000;
    /**
     * Passed to DownloadRetryHandler as the retry limit for the underlying client.
     */
    public static final int HTTP_RETRIES_MAX = 1;
    /**
     * Separator put between the remote IP and the proxy URI in the values stored in httpRoutes.
     */
    public static String PROXY = "/proxy:";
    private static HttpSingleDownloadRequestHelper mInstance = null;
    /**
     * Holds the client made by newAsyncHttpClient so that clearExitApp can clear it, even after
     * the instance itself is dropped.
     */
    private static AsyncDownloadHttpClient httpClient = null;

    /**
     * The check and the creation happen under the class lock, so two threads can't each build a
     * helper.
     */
    public static HttpSingleDownloadRequestHelper getInstance() {
        synchronized (HttpSingleDownloadRequestHelper.class) {
            if (mInstance == null) {
                mInstance = new HttpSingleDownloadRequestHelper();
            }
        }
        return mInstance;
    }

    /**
     * Clears the client before nulling both statics; a later getInstance then starts from scratch.
     */
    @Override
    protected void clearExitApp() {
        // 每次清理都要把httpclient的内容清理
        if (httpClient != null) {
            httpClient.clear();
        }
        httpClient = null;
        mInstance = null;
    }

    @Override
    protected void initHttpClient() {
        mHttpClient.setConnectTimeout(HTTP_CONNECT_TIMOUT);
        mHttpClient.setResponseTimeout(HTTP_RESPONSE_TIMEOUT);
        // The user agent is changed only when the agent object exists and its download agent
        // string is non-empty; otherwise the client's default stays.
        IHttpUserAgent httpAgent = BaseApplication.getApplication().getHttpAgent();
        if (httpAgent != null && !TextUtils.isEmpty(httpAgent.getDownloadRequestAgent())) {
            mHttpClient.setUserAgent(httpAgent.getDownloadRequestAgent());
        }

        // The key store is loaded empty, but SSLSocketFactoryEx takes its trust from the system
        // defaults instead. Any exception here is ignored and leaves the client's previous socket
        // factory in place.
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            SSLSocketFactory sf = new SSLSocketFactoryEx(trustStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            mHttpClient.setSSLSocketFactory(sf);
        } catch (Exception e) {
        }
        // URLs go out exactly as given, and redirect responses reach the caller instead of being
        // followed.
        mHttpClient.setURLEncodingEnabled(false);
        mHttpClient.setEnableRedirects(false);
        // 通过RequestInterceptor读取目标地址和代理，记录到httpRoutes
        DefaultHttpClient client = (DefaultHttpClient) mHttpClient.getHttpClient();
        if (client != null) {
            HttpRequestInterceptor requestInterceptor = (request, context) -> {
                try {
                    // The connection is read from the execution context. If it is missing, nothing
                    // is recorded.
                    BasicPooledConnAdapter connection = (BasicPooledConnAdapter) context.getAttribute(
                            ExecutionContext.HTTP_CONNECTION);

                    if (connection == null)
                        return;
                    HttpRoute route = connection.getRoute();

                    InetAddress inetAddress = connection.getRemoteAddress();

                    String host = "";
                    String proxy = "";
                    if (route != null && route.getTargetHost() != null) {
                        host = route.getTargetHost().toHostString();
                        if (route.getProxyHost() != null) {
                            proxy = route.getProxyHost().toURI();
                        }
                    }
                    // 这里不希望去取监听到的routeInfoProxy
                    String routeInfoProxy = "";
                    String ip = "";
                    // routeInfoProxy is always empty here, so ip is the remote address text when
                    // there is one and an empty string otherwise.
                    if (inetAddress != null && TextUtils.isEmpty(routeInfoProxy)) {
                        ip = inetAddress.toString();
                    } else {
                        ip = routeInfoProxy;
                    }
                    // InetAddress.toString gives "/addr" when no host name is attached. Every
                    // slash is removed only in that case.
                    if (ip.startsWith("/")) {
                        ip = ip.replace("/", "");
                    }
                    if (TextUtils.isEmpty(proxy) == false) {
                        ip += PROXY + proxy;
                    }
                    // Requests with no known target host are not recorded. The map is locked
                    // because other threads share it.
                    if (TextUtils.isEmpty(host) == false) {
                        synchronized (HttpDownloadRequestHelper.httpRoutes) {
                            HttpDownloadRequestHelper.httpRoutes.put(host, ip);
                        }
                    }
                } catch (Exception e) {
                }
            };

            // Index 0 puts this interceptor before those already registered.
            client.addRequestInterceptor(requestInterceptor, 0);
            client.setHttpRequestRetryHandler(new DownloadRetryHandler(HTTP_RETRIES_MAX));
        }
    }

    public AsyncHttpClient getHttpClient() {
        return mHttpClient;
    }

    @Override
    protected AsyncHttpClient newAsyncHttpClient() {
        httpClient = new AsyncDownloadHttpClient();
        return httpClient;
    }

    /**
     * Sockets come from a TLS context built on the platform's default trust managers. The key
     * store passed to the parent is not used for them.
     */
    class SSLSocketFactoryEx extends SSLSocketFactory {

        SSLContext sslContext = SSLContext.getInstance("TLS");

        public SSLSocketFactoryEx(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the system's installed certificates.
            trustManagerFactory.init((KeyStore) null);

            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        }

        /**
         * Wraps an already connected socket, for example one through a proxy, and then checks the
         * host name with the verifier set in initHttpClient. A mismatch throws an IOException.
         */
        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
            getHostnameVerifier().verify(host, sslSocket);
            return sslSocket;
        }

        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }
    }

}
