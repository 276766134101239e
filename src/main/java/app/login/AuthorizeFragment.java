/*
 * Launches an external authorization activity as soon as the fragment is created and sends its
 * result to the login presenter. startAuthorizeActivity builds an explicit intent that carries the
 * app key, the token, the channel and a hash built from the app signature, then starts it with
 * request code 1001. onActivityResult sends that request code through the host, cast to SdkHolder,
 * to the LoginHandler held by its LoginManager.
 */
package app.login;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import app.http2.CryptoUtils;
import app.http2.SdkConfig;
import app.util.AppUtils;
import app.util.Logger;

public class AuthorizeFragment extends Fragment {

  public ActivityHost host;

  /**
   * Returns without launching when no app key is configured, so onActivityResult receives nothing
   * in that case.
   */
  public void startAuthorizeActivity() {
    String appId = SdkConfig.getInstance().getAppKey();
    if (TextUtils.isEmpty(appId)) {
      Logger.error("login",
          "");
      return;
    }
    Intent intent = new Intent();
    intent.setComponent(new ComponentName("",
        "com.xmcy.hykb.app.ui.mine.AuthorizeUserActivity"));
    intent.putExtra("app_id", appId);
    intent.putExtra("app_name", SdkConfig.getInstance().getToken());
    intent.putExtra("app_icon", SdkConfig.getInstance().getChannel());
    String sign = AppUtils.getSignature(getActivity());
    Logger.log("", sign);
    String resultSign = "";
    resultSign = CryptoUtils.decodeText(resultSign);

    // sign_info is the MD5 of the decoded text followed by the app signature read from the hosting
    // activity.
    resultSign = CryptoUtils.hashMd5(resultSign + sign);
    intent.putExtra("sign_info", resultSign);
    intent
        .putExtra("user_info_sdk_quest", "login_from_purchasesdk");
    // This request code must match the check in onActivityResult, or the result is not forwarded.
    startActivityForResult(intent, 1001);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1001) { // 用户授权登录
      // When host is set it must be an SdkHolder whose manager's presenter is a LoginHandler, or
      // the casts throw; when host is null the result is ignored.
      if (host != null) {
        ((LoginHandler) ((SdkHolder) host).sdk.presenter)
            .handleActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startAuthorizeActivity();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  public interface ActivityHost {

  }

}
