package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the handlers see it: method, path, every parameter (query string, form or
 * multipart fields, JSON body fields, path variables and the values packed into a "cdn" path
 * segment) in one map, uploaded files, and the caller's login.
 */
final class Call {

    /** One uploaded file of a multipart body. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    final String method;
    final String path;
    final Headers headers;
    final byte[] body;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();
    final Store store;
    /** Scheme, host and port the client used, so links in answers lead back to this server. */
    final String base;
    private boolean userLooked;
    private JsonObject user;

    Call(HttpExchange ex, Store store, String fallbackBase) throws IOException {
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = ex.getRequestURI().getRawPath();
        this.headers = ex.getRequestHeaders();
        this.store = store;
        String host = headers.getFirst("Host");
        this.base = host == null || host.isEmpty() ? fallbackBase : "http://" + host;
        parseForm(ex.getRequestURI().getRawQuery());
        this.body = readAll(ex.getRequestBody());
        parseBody();
    }

    /** For calls built in tests or by another handler, without a live exchange. */
    Call(String method, String path, Map<String, String> params, Store store, String base) {
        this.method = method;
        this.path = path;
        this.headers = new Headers();
        this.body = new byte[0];
        this.store = store;
        this.base = base;
        this.params.putAll(params);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void parseBody() {
        if (body.length == 0) {
            return;
        }
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(type);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        // The app's interceptor labels every call as JSON while the body is a form, so the body
        // itself decides how it is read.
        if (text.startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (RuntimeException ignored) {
                // Not JSON after all; the raw body stays readable through bodyText().
            }
        } else if (text.contains("=")) {
            parseForm(text);
        }
    }

    private void parseMultipart(String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = headers.getFirst("Content-Type").substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        // ISO-8859-1 maps bytes to chars one to one, so offsets found in the text are byte offsets.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = all.indexOf("\r\n", pos);
            if (start < 0) {
                break;
            }
            start += 2;
            int next = all.indexOf(delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = all.indexOf("\r\n\r\n", start);
            if (headEnd > 0 && headEnd < next) {
                String head = all.substring(start, headEnd);
                int dataEnd = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4;
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                if (filename != null) {
                    files.add(new Part(name, filename, data));
                } else if (name != null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String needle = key + "=\"";
        int i = head.indexOf("; " + needle);
        if (i < 0) {
            i = head.indexOf(";" + needle);
            if (i < 0) {
                return null;
            }
            i += 1;
        } else {
            i += 2;
        }
        int s = i + needle.length();
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    boolean has(String key) {
        String v = params.get(key);
        return v != null && !v.isEmpty();
    }

    String str(String key) {
        return params.get(key);
    }

    String str(String key, String def) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? def : v;
    }

    /** Reads the first present key among several spellings the endpoints use for one value. */
    String any(String... keys) {
        for (String k : keys) {
            if (has(k)) {
                return params.get(k);
            }
        }
        return null;
    }

    long lng(String key, long def) {
        try {
            return has(key) ? Long.parseLong(params.get(key).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double dbl(String key, double def) {
        try {
            return has(key) ? Double.parseDouble(params.get(key).trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int num(String key, int def) {
        return (int) lng(key, def);
    }

    /** Required numeric id; a missing or bad one is the caller's error. */
    long id(String key) {
        long v = lng(key, -1);
        if (v < 0) {
            throw ApiError.failed("Missing parameter " + key);
        }
        return v;
    }

    /** Comma separated ids such as "1001,1002"; blanks and non-numbers are skipped. */
    List<Long> ids(String key) {
        List<Long> out = new ArrayList<>();
        String v = params.get(key);
        if (v == null) {
            return out;
        }
        for (String s : v.replace("[", "").replace("]", "").split("[,;|\\s]+")) {
            try {
                if (!s.isEmpty()) {
                    out.add(Long.parseLong(s.trim()));
                }
            } catch (NumberFormatException ignored) {
                // A non-numeric entry names nothing this server knows.
            }
        }
        return out;
    }

    /** The logged-in user, or null when uid/token are missing or do not match a live login. */
    JsonObject user() {
        if (!userLooked) {
            userLooked = true;
            user = store.userByToken(params.get("token"), params.get("uid"));
        }
        return user;
    }

    long uid() {
        JsonObject u = user();
        return u == null ? 0 : Json.lng(u, "uid", 0);
    }

    /** The logged-in user; without one the call ends with the app's "not logged in" code. */
    JsonObject requireUser() {
        JsonObject u = user();
        if (u == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "Please log in first");
        }
        return u;
    }

    /** Turns a server-relative link from the data file into an absolute one. */
    String url(String link) {
        if (link == null || link.isEmpty() || link.contains("://")) {
            return link;
        }
        return base + (link.startsWith("/") ? link : "/" + link);
    }
}
