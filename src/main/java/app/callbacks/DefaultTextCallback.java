package app.callbacks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pretty-prints JSON text with an indent of four; text that is not JSON comes back unchanged.
 */
public class DefaultTextCallback implements TextCallback {

    private static final int INDENT = 4;

    @Override
    public String format(String json) {
        if (json == null || json.trim().isEmpty()) {
            return json;
        }
        String trimmed = json.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(INDENT);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(INDENT);
            }
        } catch (JSONException e) {
            // Not valid JSON: shown as received.
        }
        return json;
    }
}
