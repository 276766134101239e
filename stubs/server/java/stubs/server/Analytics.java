package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the analytics SDK's hosts: the event node ("/event/{appId}"), the session gateway
 * ("/cg/sdk/getSid"), the media config and A/B test nodes and the debug-filter node. It keeps every
 * upload as received and decodes the events of each batch.
 *
 * <p>A batch arrives as form fields gzip=1, encrypt_key and data_list. data_list is Base64 of the
 * gzipped JSON array of events; with the SDK's cipher on (its only mode) the gzip bytes are first
 * run through AES/CFB/NoPadding, a 16-byte IV in front, under a per-run session key that the SDK
 * sends only RSA-wrapped. The server cannot unwrap that key, so a batch stays encrypted until the
 * key is supplied through {@link BackendServer#analyticsKey(String)} (a test reads it from the SDK in
 * the same process); a batch without the cipher decodes at once.
 */
final class Analytics {

    private final List<JsonObject> batches = new ArrayList<>();
    private final List<JsonObject> profiles = new ArrayList<>();
    private volatile String aesKey;

    synchronized void aesKey(String key) {
        this.aesKey = key;
    }

    synchronized List<JsonObject> batches() {
        return new ArrayList<>(batches);
    }

    synchronized List<JsonObject> profiles() {
        return new ArrayList<>(profiles);
    }

    /** Every event decodable so far, oldest first, each with its batch's app id added. */
    synchronized List<JsonObject> events() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : batches) {
            JsonArray events = decode(Json.str(b, "data_list", ""), aesKey);
            if (events == null) {
                continue;
            }
            for (JsonElement e : events) {
                if (e.isJsonObject()) {
                    JsonObject ev = e.getAsJsonObject().deepCopy();
                    ev.addProperty("$app_id", Json.str(b, "app_id", ""));
                    out.add(ev);
                }
            }
        }
        return out;
    }

    /** POST /event/{appId}: keeps the batch and answers as the event node does. */
    synchronized Raw upload(Call c) {
        String appId = c.path.substring(c.path.lastIndexOf('/') + 1);
        JsonObject b = Json.obj("app_id", appId, "gzip", c.str("gzip", ""), "encrypt_key", c.str("encrypt_key", ""),
                "data_list", c.str("data_list", ""), "received", System.currentTimeMillis());
        batches.add(b);
        JsonArray events = decode(Json.str(b, "data_list", ""), aesKey);
        b.addProperty("decoded", events != null);
        if (events != null) {
            b.addProperty("count", events.size());
        }
        return Raw.json(Json.obj("code", 1, "message", "ok").toString());
    }

    /** POST /cg/sdk/getSid: the device profile in, a session id out. */
    synchronized Raw session(Call c) {
        JsonObject profile = parse(c.bodyText());
        profiles.add(profile);
        String sid = c.store.newToken();
        // Kept beside the profile so a test can match the sid its events carry.
        profile.addProperty("issued_sid", sid);
        return Raw.json(Json.obj("code", 1, "message", "ok", "data", Json.obj("sid", sid)).toString());
    }

    Raw mediaConfig(Call c) {
        JsonObject conf = Json.child(c.store.data, "analytics_config");
        return Raw.json(Json.obj("code", 1, "message", "ok", "data", conf == null ? new JsonObject() : conf).toString());
    }

    Raw abTest(Call c) {
        JsonArray tests = Json.list(c.store.data, "abtests");
        // Every layer served is named as updated, so the SDK takes the served groups over its cache.
        JsonArray layers = new JsonArray();
        for (JsonElement t : tests) {
            layers.add(Json.str(t.getAsJsonObject(), "layer", ""));
        }
        return Raw.json(Json.obj("code", 1, "message", "ok", "data",
                Json.obj("abtestInfo", tests, "updateMemory", layers, "timeStamp", System.currentTimeMillis())).toString());
    }

    Raw debugFilter(Call c) {
        return Raw.json(Json.obj("code", 100, "message", "ok").toString());
    }

    private static JsonObject parse(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : Json.obj("body", text);
        } catch (RuntimeException ex) {
            return Json.obj("body", text);
        }
    }

    /**
     * Base64, then gzip straight away, or AES/CFB first when a key is known. The SDK turns the gzip
     * bytes into text as ISO-8859-1 and back into bytes with the platform charset (UTF-8) before
     * ciphering, so the clear bytes are mapped back the same way.
     */
    static JsonArray decode(String dataList, String key) {
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(dataList);
        } catch (IllegalArgumentException e) {
            return null;
        }
        JsonArray plain = gunzipEither(bytes);
        if (plain != null || key == null || bytes.length <= 16) {
            return plain;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Arrays.copyOf(bytes, 16)));
            byte[] clear = cipher.doFinal(bytes, 16, bytes.length - 16);
            return gunzipEither(clear);
        } catch (Exception e) {
            return null;
        }
    }

    /** Tries the bytes as sent, then as the SDK's charset round trip leaves them. */
    private static JsonArray gunzipEither(byte[] b) {
        JsonArray a = gunzipJson(b);
        return a != null ? a : gunzipJson(unmangle(b));
    }

    private static byte[] unmangle(byte[] utf8OfLatin1) {
        return new String(utf8OfLatin1, StandardCharsets.UTF_8).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static JsonArray gunzipJson(byte[] gz) {
        if (gz.length < 2 || (gz[0] & 0xFF) != 0x1F || (gz[1] & 0xFF) != 0x8B) {
            return null;
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(gz))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            JsonElement e = JsonParser.parseString(out.toString(StandardCharsets.UTF_8));
            return e.isJsonArray() ? e.getAsJsonArray() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
