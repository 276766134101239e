package app.login;

import app.result.ErrorResult;

public interface LoginResultListener {

  void onSuccess(int code, String msg);

  void onFailure(ErrorResult result);
}
