package stubs.server;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A reply sent as is rather than inside the JSON envelope: images, downloads, web pages and the
 * analytics hosts' own JSON.
 */
final class Raw {

    /** Writes the body; large downloads stream their bytes instead of holding them. */
    interface Body {
        void write(OutputStream out) throws IOException;
    }

    final int status;
    final String contentType;
    final long length;
    final Body body;
    final Map<String, String> headers = new LinkedHashMap<>();

    Raw(int status, String contentType, long length, Body body) {
        this.status = status;
        this.contentType = contentType;
        this.length = length;
        this.body = body;
    }

    static Raw bytes(int status, String contentType, byte[] data) {
        return new Raw(status, contentType, data.length, out -> out.write(data));
    }

    static Raw json(String json) {
        return bytes(200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static Raw html(String html) {
        return bytes(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    Raw header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
