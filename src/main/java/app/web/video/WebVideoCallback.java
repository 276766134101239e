/*
 * Receives a web view's video shown, loaded and title events.
 */
package app.web.video;

import com.tencent.smtt.sdk.WebView;

public interface WebVideoCallback {
    void onVideoShow();

    void onVideoLoaded(WebView webView, String url, boolean isVideoUrl);

    void onVideoTitle(String title);

}
