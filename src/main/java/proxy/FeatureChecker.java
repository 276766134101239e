package proxy;

import androidx.webkit.internal.WebViewFeatureInternal;

public class FeatureChecker {

    /**
     * The feature counts as supported when the framework or the WebView APK supports it.
     */
    public static boolean isFeatureSupported(String feature) {
        return WebViewFeatureInternal.isSupported(feature);
    }

}
