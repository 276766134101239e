/*
 * Callback pair through which LoginManager reports a login's success or its LoginError.
 */
package app.login;

import bean.LoginError;

public interface LoginResultListener {

  void onSuccess(int code, String msg);

  void onFailure(LoginError result);
}
