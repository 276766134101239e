package cn.m4399.analy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementations fill their own fields from an already parsed object, as ApiResponse does with
 * its nested data.
 */
public interface JsonParsable {

    /**
     * Initiate the attributes from the specified JSON object.
     *
     * @param jsonObject The JSON object to initiate this object.
     * @throws JSONException if an error occurs during parsing.
     */
    void valueOfJsonObject(JSONObject jsonObject) throws JSONException;
}
