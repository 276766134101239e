package app.login;

import app.mvp.BaseView;

/** Callback interface used by LoginHandler to notify UI about status changes. */
public interface LoginCallback extends BaseView {

  void showChoiceDialog(
      String title, String leftText, int leftAction, String rightText, int rightAction);

  void showConfirmDialog(
      String message, String cancelText, int cancelAction, String okText, int okAction);

  void onLoginSuccess(CodeResult codeResult);

  void onLoginError(int errorCode, String errorMsg);
}
