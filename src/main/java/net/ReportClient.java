package net;

import com.elvishew.xlog.XLog;

import org.json.JSONObject;

import java.util.Map;

/**
 * Error reports of the login SDK. The SDK has no report host of its own, so a report is written to
 * the app log as one JSON line, with the common parameters beside the report fields.
 */
public final class ReportClient {

    /**
     * Told once a report has been written.
     */
    public interface Callback {
        void onReported(JSONObject report);
    }

    private ReportClient() {
    }

    public static void report(Map<String, Object> extra, Map<String, String> commonParams, Callback callback) {
        JSONObject report = new JSONObject();
        try {
            if (commonParams != null) {
                for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                    report.put(entry.getKey(), entry.getValue());
                }
            }
            // Report fields come last, so they win over a common parameter of the same name.
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    report.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            XLog.e("sdk report: " + e.getMessage());
        }
        XLog.tag("sdk-report").i(report.toString());
        if (callback != null) {
            callback.onReported(report);
        }
    }
}
