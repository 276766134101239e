package app.http2;

/**
 * String ids of the login SDK dialogs and errors, read from this package's R class.
 */
public final class SdkStrings {

    /**
     * Left button of the choice and confirm dialogs.
     */
    public static final int dialogLeft = R.string.cancel;

    /**
     * Right button of the dialog offered when the account is already bound elsewhere.
     */
    public static final int choiceRight = R.string.sdk_dialog_choice_right;

    public static final int confirmRight = R.string.i_see;

    /**
     * Message for a response without a body.
     */
    public static final int emptyResponse = R.string.sdk_empty_response;

    /**
     * Message of the dialog shown when login starts without a network.
     */
    public static final int networkUnavailable = R.string.network_unavailable;

    private SdkStrings() {
    }
}
