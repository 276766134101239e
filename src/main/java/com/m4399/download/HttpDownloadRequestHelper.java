/*
 * Issues app downloads as HTTP GETs through a shared async client and records which server each
 * host actually connected to. The public request overloads wrap a model into DownloadData. The
 * private request runs on the main thread: it reuses or creates the model's response handler, and
 * it switches to the main host when the URL is a bare IP with no host. It then starts the GET,
 * either on the single-download helper's client or on its own client, registers the new handle,
 * releases the handler's startWait and cancels the previous handle. initHttpClient sets timeouts,
 * the user agent and TLS for older systems, and adds an interceptor that fills httpRoutes;
 * getServerIpByHostName reads that map when APM logs are built. clearExitApp empties the map and
 * drops the singleton and client so that they are rebuilt later.
 */
package com.m4399.download;

import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.m4399.download.Kidnap.KidnapHandler;
import com.m4399.download.utils.DownloadUtils;
import com.m4399.framework.BaseApplication;
import com.m4399.framework.net.BaseHttpRequestHelper;
import com.m4399.framework.swapper.interfaces.IHttpUserAgent;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.LinkedHashMap;

import javax.net.ssl.SSLContext;

import logging.AppLog;

import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.HttpRequestInterceptor;
import cz.msebera.android.httpclient.conn.routing.HttpRoute;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.impl.conn.tsccm.BasicPooledConnAdapter;
import cz.msebera.android.httpclient.protocol.HttpContext;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

/**
 * http 单例请求 帮助类
 */
public class HttpDownloadRequestHelper extends BaseHttpRequestHelper {

    /**
     * Connect and response timeouts are both 7 seconds.
     */
    public static final int HTTP_RESPONSE_TIMEOUT = 7 * 1000;
    public static final int HTTP_CONNECT_TIMOUT = 7 * 1000;
    /**
     * Passed to DownloadRetryHandler, which allows a retry while the execution count is at most
     * this value.
     */
    public static final int HTTP_RETRIES_MAX = 1;
    public static String downloadUrl = "";

    private static String[] VERIFY_HOST_NAME_ARRAY = new String[]{};
    private static HttpDownloadRequestHelper mInstance;
    private static AsyncDownloadHttpClient httpClient;
    /**
     * Maps a target host to the address last connected for it, with PROXY and the proxy URI
     * appended when a proxy was used. A later request overwrites the entry. All access
     * synchronizes on the map itself because the interceptor writes from request threads.
     */
    public final static LinkedHashMap<String, String> httpRoutes=new LinkedHashMap<String, String>();
    /**
     * Separates the server IP from the proxy URI in httpRoutes values, and sendApmLog splits on
     * it.
     */
    public static  String PROXY = "/proxy:";

    /**
     * Created lazily under the class lock; after clearExitApp the next call builds a fresh helper.
     */
    public static HttpDownloadRequestHelper getInstance() {
        synchronized (HttpDownloadRequestHelper.class) {
            if (mInstance == null) {
                mInstance = new HttpDownloadRequestHelper();
            }
        }
        return mInstance;
    }

    @Override
    public void clearExitApp() {
        synchronized (httpRoutes) {
            httpRoutes.clear();
        }
        if(httpClient!=null) {
            httpClient.clear();
        }
        // Both are nulled so that the next getInstance and newAsyncHttpClient build new objects
        // instead of reusing the cleared client.
        mInstance = null;
        httpClient = null;
    }

    /**
     * 旧版系统使用的 TLS 套接字工厂
     */
    class SSLSocketFactoryEx extends SSLSocketFactory {
        /**
         * Initialized with nulls, so the platform's default key managers, trust managers and
         * random source are used. The truststore given to the constructor only goes to the
         * superclass.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public SSLSocketFactoryEx(KeyStore truststore)
                throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // 使用系统默认的证书校验
            sslContext.init(null, null, null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port,
                                   boolean autoClose) throws IOException {
            // Both createSocket overloads delegate to the TLS context's factory instead of the
            // superclass's.
            return sslContext.getSocketFactory().createSocket(socket, host,
                    port, autoClose);
        }

        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }
    }

    public String getServerIpByHostName(String url){
        String serverIp="";
        try {
            LinkedHashMap<String, String> routes = httpRoutes;
            synchronized (httpRoutes) {
                // Returns "" when no route has been recorded or parsing fails, and null when the
                // URL's host has no entry.
                if(routes!=null&&routes.size()>0){
                    Uri uri=Uri.parse(url);
                    if(uri!=null) {
                        serverIp=routes.get(uri.getHost());
                    }
                }
            }
        } catch(Exception e){
        }

        return serverIp;
    }
    @Override
    protected void initHttpClient() {
        mHttpClient.setConnectTimeout(HTTP_CONNECT_TIMOUT);
        mHttpClient.setResponseTimeout(HTTP_RESPONSE_TIMEOUT);
        IHttpUserAgent userAgent = BaseApplication.getApplication().getHttpAgent();
        if (userAgent != null && !TextUtils.isEmpty(userAgent.getDownloadRequestAgent())) {
            mHttpClient.setUserAgent(userAgent.getDownloadRequestAgent());
        }
        // API levels above 22 keep the client's default TLS setup. Older levels install
        // SSLSocketFactoryEx, and if that setup throws, the default is kept silently.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            AppLog.log("下载代理已关闭");
        } else {
          try {
                    KeyStore trustStore = KeyStore.getInstance(KeyStore
                            .getDefaultType());
                    trustStore.load(null, null);
                    SSLSocketFactory sf = new SSLSocketFactoryEx(trustStore);
                    sf.setHostnameVerifier(NetUtils
                            .getX509HostnameVerifier(VERIFY_HOST_NAME_ARRAY));
                    mHttpClient.setSSLSocketFactory(sf);
                } catch (Exception e) {

                }
              AppLog.log("下载代理已开启");
        }
        // Download URLs are sent as given, and redirects are not followed by the client.
        mHttpClient.setURLEncodingEnabled(false);
        mHttpClient.setEnableRedirects(false);
        DefaultHttpClient httpClient = (DefaultHttpClient) mHttpClient.getHttpClient();
        if (null != httpClient) {
            // 记录每个请求实际连接的服务器地址和代理
            httpClient.addRequestInterceptor(new HttpRequestInterceptor() {
                @Override
                public void process(HttpRequest request, HttpContext context) {
                    try {
                        BasicPooledConnAdapter connAdapter = (BasicPooledConnAdapter) context.getAttribute("http.connection");
                        if(connAdapter!=null) {
                            String host = "";
                            String serverIp = "";
                            String proxyAddrs = "";
                            HttpRoute route = connAdapter.getRoute();
                            InetAddress targetaddress = connAdapter.getRemoteAddress();
                            if (null != route) {
                                if (route.getTargetHost() != null) {
                                    host = route.getTargetHost().toHostString();
                                }
                                if(route.getProxyHost()!=null){
                                    proxyAddrs=route.getProxyHost().toURI();
                                }


                            }
                            if(targetaddress!=null&&TextUtils.isEmpty(serverIp)){
                                serverIp=targetaddress.toString();
                            }
                            if(serverIp.startsWith("/")){
                                serverIp=serverIp.replace("/","");
                            }
                            if(!TextUtils.isEmpty(proxyAddrs)){
                                serverIp=serverIp+PROXY+proxyAddrs;
                            }
                            // A route is recorded only when the target host is known, keyed by its
                            // host string.
                            if (!TextUtils.isEmpty(host)){
                                synchronized (httpRoutes) {
                                    httpRoutes.put(host,serverIp);
                                }
                                Log.d("httpclient", "HttpRoute: " + host + serverIp);
                            }
                        }
                    }catch (Exception e){

                    }
                }
            }, 0);
            httpClient.setHttpRequestRetryHandler(new DownloadRetryHandler(HTTP_RETRIES_MAX));
        }
    }

    /**
     * Plain request with default cancel handle, priority and flags.
     */
    public void request(DownloadModel downloadModel) {
        DownloadData data = new DownloadData();
        data.setDownloadModel(downloadModel);
        request(data);
    }

    /**
     * Used for host switches: requestHandle is the old request, which is cancelled only after the
     * new one has started.
     */
    public void request(DownloadModel downloadModel, RequestHandle requestHandle, int priority) {
        DownloadData data = new DownloadData();
        data.setDownloadModel(downloadModel);
        data.setCancelHandler(requestHandle);
        data.setPriority(priority);
        request(data);
    }

    /**
     * isSinglePattern sends the GET through HttpSingleDownloadRequestHelper's client, and
     * isRemoveWait drops the model from DownloadManager's wait-for-Wi-Fi list.
     */
    public void request(DownloadModel downloadModel, boolean isSinglePattern, boolean isRemoveWait) {
        DownloadData data = new DownloadData();
        data.setDownloadModel(downloadModel);
        data.setRemoveWait(isRemoveWait);
        data.setRun(isSinglePattern);
        request(data);
    }

    private void request(final DownloadData data) {
        if (data == null || data.getDownloadModel() == null) {
            return;
        }
        // Calls from other threads are re-posted to the main thread through Rx and then return, so
        // the rest always runs on the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Observable.just(data).observeOn(AndroidSchedulers.mainThread()).subscribe(downloadData -> request(downloadData));
            return;
        }
        try {
            DownloadModel downloadInfo = data.getDownloadModel();
            DownloadResponseHandler responseHandler = downloadInfo.getDownloadResponseHandler();
            // A recorded file that no longer exists clears the file name. Without a cancel handle
            // the old handler is also cancelled and discarded, so a new handler is built below;
            // with one, the current handler is kept.
            if (!TextUtils.isEmpty(downloadInfo.getFileName()) && !new File(downloadInfo.getFileName()).exists()) {
                downloadInfo.setFileName("");
                if (data.getCancelHandler() == null && responseHandler != null) {
                    responseHandler.cancel();
                    responseHandler=null;
                }
            }
            if (responseHandler == null) {
                responseHandler = new DownloadResponseHandler(downloadInfo);
            }
            // A bare-IP URL needs a host; changeDownloadHost(1) on the model switches back to the
            // main domain before the request.
            if(KidnapHandler.isIPUrl(downloadInfo.getDownloadUrl()) && TextUtils.isEmpty(downloadInfo.getHost())){
                DownloadUtils.printApmLog(downloadInfo.getAppName(),"ip访问并且host丢失");
                DownloadUtils.printApmLog(downloadInfo.getAppName(),"准备替换成主域名访问");

                downloadInfo.changeDownloadHost(1);
            }
            // The request is logged only when the stored "test_env_config" value is 1, which is
            // also the default.
            if(KVUtils.get().getInt("test_env_config",1)==1) {
                DownloadUtils.printApmLog(downloadInfo.getAppName(),"HttpClient request发起请求: " + downloadInfo.getDownloadUrl());
            }

            // The priority is set on the client's thread pool before the GET, so it applies to
            // this request.
            RequestHandle requestHandle = null;
            ((AsyncDownloadHttpClient) mHttpClient).ThreadPool().setPriority(data.getPriority());
            if (data.getRun()) {
                requestHandle = HttpSingleDownloadRequestHelper.getInstance().getHttpClient().get(downloadInfo.getDownloadUrl(), responseHandler);
            } else {
                requestHandle = mHttpClient.get(downloadInfo.getDownloadUrl(), responseHandler);
            }
            requestHandle.setTag(downloadInfo.getAppName());
            responseHandler.setRequestHandle(requestHandle);
            if(data.getRemoveWait()){
                DownloadManager.getInstance().removeTaskWaitWifi(downloadInfo);
            }

            // Releases a startWait() that is blocking on this handler.
            responseHandler.finishWait();
            // The previous handle is cancelled only after the new request has been issued, and
            // only when isCancelled() returns false.
            if(data.getCancelHandler()!=null){
                if (!data.getCancelHandler().isCancelled()){
                    data.getCancelHandler().cancel(true);
                }
                data.setCancelHandler(null);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected AsyncHttpClient newAsyncHttpClient() {
        // Kept in the static field so that clearExitApp can clear this client.
        httpClient = new AsyncDownloadHttpClient();
        return httpClient;
    }
}
