package utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Encodes request parameters as a form body: key=value pairs joined by "&", both sides URL-encoded
 * as UTF-8.
 */
public final class ParamEncoder {

    private ParamEncoder() {
    }

    public static String encode(Map<?, ?> params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                    .append('=')
                    // A null value is sent as an empty one rather than the text "null".
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()), "UTF-8"));
        }
        return builder.toString();
    }
}
