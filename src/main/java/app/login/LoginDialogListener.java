/*
 * Holds the LoginManager that the web and cancel dialogs reach through casts.
 */
package app.login;

public class LoginDialogListener implements WebLoginDialog.Listener {
    public final LoginManager manager;

    public LoginDialogListener(LoginManager manager) {
        this.manager = manager;
    }
}
