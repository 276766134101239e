package app.login;

import app.dialog.CommonDialog;
import app.http2.SdkConfig;
import app.http2.SdkStrings;

/**
 * Tells the user that login needs a network connection; the caller sets the cancel action.
 */
public class NetworkErrorDialog extends CommonDialog {

    @Override
    public void onCreateContent() {
        super.onCreateContent();
        setContent(SdkConfig.getInstance().getContext().getString(SdkStrings.networkUnavailable));
    }
}
