/*
 * Click listener for a dialog's confirm button; each click passes its stored action code to
 * LoginDialog.handleAction.
 */
package app.login;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final LoginDialog dialog;
    public final int actionCode;

    public ConfirmClickListener(LoginDialog dialog, int action) {
        this.dialog = dialog;
        this.actionCode = action;
    }

    @Override
    public void onClick(View view) {
        LoginDialog.handleAction(dialog, actionCode);
    }
}
