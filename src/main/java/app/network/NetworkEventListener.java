/*
 * Records per-call OkHttp timing for requests whose URL contains one of
 * AppLogManager.TRACKED_PATHS. The factory from get() runs createForCall for each call and returns
 * a new listener tagged with the first matching path, or the shared no-op EventListener.NONE when
 * nothing matches. callStart creates a NetworkTimingStats and hands it to AppLogManager. Each
 * later callback writes a millisecond wall-clock time or an error message onto that same object,
 * so the entry fills in as the call goes on. Every later callback checks stats for null, so it
 * does nothing if callStart has not run.
 */
package app.network;

import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class NetworkEventListener extends EventListener {
    /**
     * Shared by all listeners; getAndIncrement hands each started call a distinct id starting at
     * 1, and stays atomic when calls start on different threads.
     */
    private static final AtomicInteger CALL_ID_GENERATOR = new AtomicInteger(1);
    private int callId;
    /**
     * Created in callStart; the later callbacks change the same object that callStart passed to
     * AppLogManager instead of registering a new one.
     */
    private NetworkTimingStats stats;
    private String tag;

    public NetworkEventListener(String tag) {
        this.tag = tag;
    }

    /**
     * Scans TRACKED_PATHS in iteration order with String.contains on the full URL, so the first
     * match wins; with paths "/feed" then "/feed/hot", the URL ".../feed/hot?x=1" is tagged
     * "/feed".
     */
    private static EventListener createForCall(Call call) {
        String url = call.request().url().toString();
        String tag = "";
        Iterator iterator = AppLogManager.TRACKED_PATHS.iterator();

        while (iterator.hasNext()) {
            CharSequence path = (CharSequence) iterator.next();
            if (url.contains(path)) {
                tag = path.toString();
                break;
            }
        }

        // Untracked calls get EventListener.NONE, so no listener object and no stats entry is
        // created for them.
        if (!TextUtils.isEmpty(tag)) {
            return new NetworkEventListener(tag);
        } else {
            return EventListener.NONE;
        }
    }

    @Override
    public void callEnd(Call call) {
        // setTotalTime receives the raw completion time in milliseconds, not an elapsed duration.
        super.callEnd(call);
        if (this.stats != null) {
            this.stats.setTotalTime(System.currentTimeMillis());
        }
    }

    @Override
    public void callFailed(Call call, IOException e) {
        super.callFailed(call, e);
        if (this.stats != null) {
            // Overwrites any message stored earlier, for example by connectFailed; a null
            // exception message is stored as an empty string.
            this.stats.setMessage(e.getMessage() == null ? "" : e.getMessage());
        }
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        // createForCall makes one listener per call, so each instance sees a single callStart and
        // keeps a single id.
        this.callId = CALL_ID_GENERATOR.getAndIncrement();
        this.stats = new NetworkTimingStats();
        // The call id goes in the int slot and the tag is the key AppLogManager stores the entry
        // under.
        this.stats.setNetworkType(this.callId);
        this.stats.setAppVersion(this.tag);
        this.stats.setRequest_address(call.request().url().toString());
        this.stats.setStartTime(System.currentTimeMillis());
        // Registered at the start, so the entry exists even when the call later fails; the
        // remaining callbacks fill in its fields afterwards.
        AppLogManager.getInstance().putEntry(this.stats);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        if (this.stats != null) {
            // OkHttp can try several routes, so connectStart and connectEnd may fire more than
            // once and the last attempt's times are the ones kept.
            this.stats.setTcpEnd(System.currentTimeMillis());
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        if (this.stats != null) {
            // A failed route does not have to fail the call; the message is kept anyway and may be
            // replaced by a later callFailed.
            String t = e.getMessage();
            this.stats.setMessage(t == null ? "" : t);
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        if (this.stats != null) {
            this.stats.setTcpStart(System.currentTimeMillis());
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        if (this.stats != null) {
            // Fires for pooled connections too, so server_ip and proxy get filled even when no DNS
            // or connect events happen for this call.
            Route route = connection.route();
            // 去掉 "主机名/" 前缀，只保留 IP 和端口
            String address = route.socketAddress().toString();
            address = address.replace(route.socketAddress().getHostName() + "/", "");
            this.stats.setServer_ip(address);
            // For a direct connection Proxy.toString gives "DIRECT".
            this.stats.setProxy(route.proxy().toString());
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        if (this.stats != null) {
            // DNS events are skipped when a pooled connection is reused, so both DNS fields stay
            // unset for such calls.
            this.stats.setDnsEnd(System.currentTimeMillis());
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        if (this.stats != null) {
            this.stats.setDnsStart(System.currentTimeMillis());
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        if (this.stats != null) {
            this.stats.setSendEnd(System.currentTimeMillis());
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        if (this.stats != null) {
            // OkHttp fires this only for requests that have a body, so for a GET the request-end
            // field stays unset.
            this.stats.setRequestEnd(System.currentTimeMillis());
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        if (this.stats != null) {
            // Server time is counted from the end of the request headers.
            this.stats.setServerStart(System.currentTimeMillis());
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        if (this.stats != null) {
            this.stats.setRequestStart(System.currentTimeMillis());
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        if (this.stats != null) {
            this.stats.setResponseEnd(System.currentTimeMillis());
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        if (this.stats != null) {
            this.stats.setResponseStart(System.currentTimeMillis());
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        if (this.stats != null) {
            this.stats.setHeaderEnd(System.currentTimeMillis());
        }

    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        if (this.stats != null) {
            // The first response header closes the server-time window that requestHeadersEnd
            // opened.
            this.stats.setServerEnd(System.currentTimeMillis());
        }

    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        if (this.stats != null) {
            // Only TLS connections produce secure-connect events, so plain HTTP calls leave the
            // agreement fields unset.
            this.stats.setAgreementEnd(System.currentTimeMillis());
        }

    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        if (this.stats != null) {
            this.stats.setAgreementStart(System.currentTimeMillis());
        }

    }

    /**
     * Fits OkHttpClient.Builder.eventListenerFactory, which asks the factory once per call; that
     * is why each instance can keep its call's state in plain fields.
     */
    public static EventListener.Factory get() {
        return (call) -> createForCall(call);
    }
}
