package app.callback;

/**
 * Answer of the user to the privacy dialog.
 */
public interface PrivacyCallback {

    void onAgree();

    void onDecline();
}
