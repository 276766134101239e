/*
 * JSONObject subclass that keeps keys in insertion order and adds static lookup helpers. The
 * constructor reaches org.json's private nameValuePairs field by reflection and swaps in a
 * LinkedHashMap when the map is of another kind. A reflection failure is printed, and the object
 * then behaves as a plain JSONObject. The get…OrDefault helpers return the default only for an
 * absent key.
 */
package cn.m4399.analy;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeJsonObject extends JSONObject {
    public SafeJsonObject() {
        try {
            Field field = JSONObject.class.getDeclaredField("nameValuePairs");
            field.setAccessible(true);
            Object object = field.get(this);
            if (!(object instanceof LinkedHashMap)) {
                // The swap happens while the object is still empty, so no entries are lost.
                field.set(this, new LinkedHashMap());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public SafeJsonObject(Map<String, ?> params) throws JSONException {
        this();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // putOpt skips null keys and values, so a map entry with a null value adds no key.
            this.putOpt(entry.getKey(), entry.getValue());
        }
    }

    public static void putAll(JSONObject joTarget, JSONObject joSource) throws JSONException {
        for (Iterator<String> it = joSource.keys(); it.hasNext(); ) {
            String key = it.next();
            // Target keys with the same name are overwritten by the source value.
            joTarget.put(key, joSource.get(key));
        }
    }

    public static String getStringOrDefault(JSONObject json, String key, String def) throws JSONException {
        // A key holding JSON null still counts as present, so the default is not used and the
        // typed getter decides the result or throws.
        if (json.has(key)) {
            return json.getString(key);
        }
        return def;
    }

    public static Integer getIntOrDefault(JSONObject json, String key, Integer def) throws JSONException {
        if (json.has(key)) {
            return json.getInt(key);
        }
        return def;
    }

    public static Long getLongOrDefault(JSONObject json, String key, Long def) throws JSONException {
        if (json.has(key)) {
            return json.getLong(key);
        }
        return def;
    }

    public static Boolean getBooleanOrDefault(JSONObject json, String key, Boolean def) throws JSONException {
        if (json.has(key)) {
            return json.getBoolean(key);
        }
        return def;
    }
}
