package webview;

/**
 * Page-load events of the app's web view. onRedirect has a default, since only the web view's
 * own host fallback uses it.
 */
public interface LoadListener {

    void onLoadStarted();

    void onLoadFinished();

    /** The page is being reloaded from a fallback host. */
    default void onRedirect() {
    }
}
