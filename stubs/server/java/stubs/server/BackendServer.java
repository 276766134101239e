package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's REST backend (the app, api, user, comment, search and mall hosts of
 * app.network.ServerConfig, the login SDK hosts of app.http2) and for the analytics SDK's hosts
 * (the analytics SDK copied into the tree), on 127.0.0.1 only. Answers are computed from data.json and from what earlier
 * calls changed; see README.md for the list of routes and how to point the app here.
 *
 * <p>From a test: {@code BackendServer s = BackendServer.start(0); ... s.baseUrl() ... s.stop();}.
 * By hand: {@code java -cp <classes>:gson-2.10.1.jar stubs.server.BackendServer 8080 [data.json]}.
 */
public final class BackendServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();
    private final Analytics analytics = new Analytics();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean verbose;

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        Routes.registerAll(router, analytics);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the data.json found by {@link Store#loadDefault()}. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, Store.loadDefault());
    }

    /** Starts with the given data file. */
    public static BackendServer start(int port, Path data) throws IOException {
        return new BackendServer(port, Store.load(data));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Prints each request line to standard output. */
    public BackendServer verbose(boolean on) {
        this.verbose = on;
        return this;
    }

    /** Analytics events received so far, decoded from their batches (see {@link Analytics}). */
    public List<JsonObject> analyticsEvents() {
        return analytics.events();
    }

    /** Analytics batches as received: app_id, gzip, encrypt_key, data_list, decoded, count. */
    public List<JsonObject> analyticsBatches() {
        return analytics.batches();
    }

    /** Device profiles the SDK posted to get a session id. */
    public List<JsonObject> analyticsProfiles() {
        return analytics.profiles();
    }

    /** The SDK's session AES key, which lets ciphered batches be decoded. */
    public void analyticsKey(String key) {
        analytics.aesKey(key);
    }

    /**
     * The verification code last issued for an account ("email", "area mobile" such as "+1 5550101",
     * or "bind area mobile"), as an inbox or phone would show it; null if none is pending.
     */
    public String issuedCode(String account) {
        synchronized (store) {
            return store.codes.get(account);
        }
    }

    /**
     * Marks an order paid, as the payment provider would; only a test calls this, the app never can.
     * Returns false when there is no such unpaid order.
     */
    public boolean markPaid(String orderId) {
        synchronized (store) {
            for (JsonObject o : store.orders) {
                if (orderId.equals(Json.str(o, "orderid", "")) && Json.num(o, "status", 0) == 0) {
                    o.addProperty("status", 1);
                    store.purchases.add(Store.pair(Json.lng(o, "uid", 0), Json.lng(o, "gid", 0)));
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Makes the newer build in data.json's "app_next" the latest one and adds the update popup the
     * main screen asks for, as a release would; only a test calls this, so other starts see no
     * update.
     */
    public void offerAppUpdate() {
        synchronized (store) {
            store.data.add("app", Json.copy(Json.child(store.data, "app_next")));
            Json.list(store.data, "popups").add(Json.obj("type", 1));
        }
    }

    /**
     * While on, each file download sends its first block and then waits, as a slow network
     * would, so a test can pause it; turning it off lets waiting downloads finish.
     */
    public void holdDownloads(boolean on) {
        Files.held = on;
    }

    /**
     * While on, each file download breaks off after its first block, as a failing network would,
     * so a test sees the download fail; turning it off lets a retry finish.
     */
    public void dropDownloads(boolean on) {
        Files.dropped = on;
    }

    /** "METHOD path -> route" lines of every request, oldest first. */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Names of every route this server answers. */
    public List<String> routes() {
        return router.names();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Call c = new Call(ex, store, baseUrl());
            Object out = null;
            Raw raw = null;
            int status = 200;
            Router.Handler h = router.find(c);
            String line = c.method + " " + ex.getRequestURI() + (h == null ? " -> none" : "");
            log.add(line);
            if (verbose) {
                System.out.println(line);
            }
            if (h == null) {
                status = 404;
                out = envelope(ApiError.FAILED, "Unknown endpoint " + c.path + " " + c.str("m", "") + "/"
                        + c.str("c", "") + "/" + c.str("a", ""), null);
            } else {
                // One lock over the data keeps a read from seeing half a change.
                synchronized (store) {
                    try {
                        Object r = h.handle(c);
                        if (r instanceof Raw) {
                            raw = (Raw) r;
                        } else {
                            out = r instanceof Reply
                                    ? envelope(((Reply) r).code, ((Reply) r).msg, ((Reply) r).result)
                                    : envelope(10000, "success", r);
                        }
                    } catch (ApiError e) {
                        out = envelope(e.code, e.getMessage(), null);
                    }
                }
            }
            // Files go out after the lock is released, so a long download holds up no one.
            if (raw != null) {
                send(ex, c, raw);
                return;
            }
            byte[] body = Json.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            send(ex, c, new Raw(status, "application/json;charset=UTF-8", body.length, o -> o.write(body)));
        } catch (Exception e) {
            if (ex.getResponseCode() != -1) {
                // The answer had started (a client that dropped a download midway, or a download
                // cut off on purpose): the server then closes the connection, ending the body early.
                throw new IOException(e);
            }
            e.printStackTrace();
            byte[] body = Json.GSON.toJson(envelope(ApiError.FAILED, "Server error: " + e, null))
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(500, body.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        } finally {
            ex.close();
        }
    }

    /** The app's response envelope: code 10000 is success; result carries the payload. */
    static JsonObject envelope(int code, String msg, Object result) {
        JsonObject o = Json.obj("code", code, "msg", msg);
        if (result != null) {
            o.add("result", Json.tree(result));
        }
        return o;
    }

    private static void send(HttpExchange ex, Call c, Raw r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.contentType);
        for (Map.Entry<String, String> h : r.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean head = "HEAD".equals(c.method);
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(r.length));
        }
        ex.sendResponseHeaders(r.status, head || r.length == 0 ? -1 : r.length);
        if (!head && r.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                r.body.write(o);
            }
        }
    }

    /** Starts the server: {@code BackendServer <port> [data.json] [-v]}; prints the base URL. */
    public static void main(String[] args) throws IOException {
        int port = 0;
        Path data = null;
        boolean verbose = false;
        for (String a : args) {
            if ("-v".equals(a)) {
                verbose = true;
            } else if (a.matches("\\d+")) {
                port = Integer.parseInt(a);
            } else {
                data = Path.of(a);
            }
        }
        BackendServer s = data == null ? start(port) : start(port, data);
        s.verbose(verbose);
        System.out.println(s.baseUrl());
        System.out.flush();
    }
}
