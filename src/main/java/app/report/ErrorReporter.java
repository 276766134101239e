package app.report;

import java.util.Map;

import net.ReportClient;

/**
 * Sends a login-SDK error report with the common parameters of the SDK.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Map<String, Object> params, Map<String, String> commonParams, ReportClient.Callback callback) {
        ReportClient.report(params, commonParams, callback);
    }
}
