/*
 * Collects key-value properties in a key-sorted map and converts them into one JSONObject. Lists
 * and JSONObjects are wrapped in JsonArrayValue and JsonObjectValue when stored, and toJsonObject
 * unwraps them back into org.json types.
 */
package cn.m4399.analy.model.bean;

import cn.m4399.analy.Logger;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertiesModel implements Serializable {

  private static final long serialVersionUID = -2473195047356837222L;

  /**
   * 使用基于 {@link String#compareTo(String)} 的顺序。
   */
  private final Map<String, Object> mProperties = new TreeMap<>();

  public void put(String key, String value) {
    mProperties.put(key, value);
  }

  public void put(String key, Number value) {
    mProperties.put(key, value);
  }

  public void put(String key, boolean value) {
    mProperties.put(key, value);
  }

  public void put(Map<String, String> map) {
    for (Map.Entry<String, String> entry : map.entrySet()) {
      put(entry.getKey(), entry.getValue());
    }
  }

  public void put(String key, List<String> list) {
    // The list is kept by reference, so later changes to it show up at serialization.
    mProperties.put(key, new JsonArrayValue(list));
  }

  public void put(String key, JSONObject jsonObject) {
    // The object is stored as its text and re-parsed on output; a null object becomes a wrapper
    // with null text.
    mProperties.put(key, new JsonObjectValue(jsonObject != null ? jsonObject.toString() : null));
  }

  public void putAll(PropertiesModel propertiesModel) {
    // Later values win on equal keys, and the other model's wrapper objects are shared rather than
    // copied.
    mProperties.putAll(propertiesModel.mProperties);
  }

  @Deprecated
  public void putJson(String key, String json) {
    mProperties.put(key, new JsonObjectValue(json));
  }

  public JSONObject toJsonObject() {
    JSONObject jsonObject = new JSONObject();
    for (Map.Entry<String, Object> entry : mProperties.entrySet()) {
      String key = entry.getKey();
      Object originValue = entry.getValue();

      Object value = originValue;
      // Keys are lowercased only here, so "Level" and "level" land on one JSON key, and the one
      // later in sort order (the lowercase one) overwrites.
      String jsonKey = key.toLowerCase();
      if (value instanceof JsonArrayValue) {
        value = ((JsonArrayValue) value).toJsonArray();
      } else if (value instanceof JsonObjectValue) {
        value = ((JsonObjectValue) value).toJsonObject();
      }

      try {
        jsonObject.put(jsonKey, value);
      } catch (JSONException e) {
        // A failing entry is logged and skipped; the other entries still go out.
        Logger.error(e);
      }
    }
    return jsonObject;
  }

  public String toJsonString() {
    return toJsonObject().toString();
  }

  public static class JsonArrayValue implements Serializable {
    public final List<String> list;

    public JsonArrayValue(List<String> list) {
      this.list = list;
    }

    public JSONArray toJsonArray() {
      // A null list yields null, and an empty list yields an empty array.
      JSONArray jsonArray = null;
      if (list != null) {
        jsonArray = new JSONArray();
        if (list.size() > 0) {
          for (String i : list) {
            jsonArray.put(i);
          }
        }
      }
      return jsonArray;
    }
  }

  public static class JsonObjectValue implements Serializable {
    public final String json;

    public JsonObjectValue(String json) {
      this.json = json;
    }

    public JSONObject toJsonObject() {
      if (json != null) {
        try {
          return new JSONObject(json);
        } catch (JSONException e) {
          Logger.error(e);
        }
      }
      // Null text and text that does not parse as a JSON object both yield null.
      return null;
    }
  }
}
