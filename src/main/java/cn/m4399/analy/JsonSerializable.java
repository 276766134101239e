package cn.m4399.analy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serialize the data to JSON object.
 */
public interface JsonSerializable {
    /**
     * @return the JSON object of this data.
     * @throws JSONException The exception.
     */
    JSONObject toJsonObject() throws JSONException;
}
