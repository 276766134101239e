/*
 * Base activity offering Google and WeChat sign-in. onCreate registers the activity-result
 * launcher before any sign-in can begin. signInWithGoogle checks Play services, builds a client
 * that requests an ID token and email, and starts the sign-in intent through that launcher. The
 * result comes back to onSignInResult, which passes the account's ID token to googleLogin only
 * when the activity's view model is a LoginViewModel. shareToWeChat registers the app and sends an
 * authorization request with scope snsapi_userinfo, or shows a dialog when WeChat is not
 * installed.
 */
package ui.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.common.api.ApiException;

import app.base.activity.SingleViewModelToolbarActivity;

import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;
import com.sellavo.play.ui.login.LoginViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.common.GoogleApiAvailability;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.google.android.gms.tasks.Task;

public abstract class SocialLoginActivity<VM extends LifecycleViewModel, VB extends ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> {

    /**
     * A new client is built on every signInWithGoogle call.
     */
    private GoogleSignInClient googleSignInClient;
    /**
     * AndroidX requires result launchers to be registered before the activity reaches the started
     * state, so this is set in onCreate. It stays null until then.
     */
    private ActivityResultLauncher<Intent> signInLauncher;

    private void onSignInResult(ActivityResult result) {
        ToastHelper.logResult(result);
        // Results other than OK are dropped without any feedback.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // getSignedInAccountFromIntent wraps the returned intent in a Task. getResult with
            // ApiException.class throws that exception when the sign-in failed.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
            GoogleSignInAccount account = null;
            try {
                // A failed task surfaces as ApiException, which is shown to the user below.
                account = task.getResult(ApiException.class);
                // If the view model is not a LoginViewModel, the token is dropped and nothing else
                // happens.
                if (task.isSuccessful() && account != null) {
                    VM m = viewModel;
                    if (m instanceof LoginViewModel) {
                        ((LoginViewModel) m).googleLogin(account.getIdToken());
                    }
                }
            } catch (ApiException e) {
                e.printStackTrace();
                // The failure toast includes the API status code.
                ToastUtils.show(getString(R.string.login_google_failed, e.getStatusCode()));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerSignInLauncher();
    }

    /**
     * 使用谷歌账号登录
     */
    public void signInWithGoogle() {
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        ToastUtils.debugShow("google\u767b\u9646\uff0ccode=" + code);
        // For result code 9 a dialog is shown instead of sign-in. Any other code, success
        // included, goes on to the sign-in flow.
        if (code == 9) {
            SimpleDialog dialog = new SimpleDialog();
            dialog.setContent(R.string.dialog_google_play_uninstalled);
            dialog.setRightText(R.string.i_see);
            dialog.show();
        } else {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build();
            googleSignInClient = GoogleSignIn.getClient(this, gso);
            Intent signInIntent = googleSignInClient.getSignInIntent();
            // This depends on onCreate having registered the launcher; before that, signInLauncher
            // is null.
            signInLauncher.launch(signInIntent);
        }
    }

    /**
     * 微信授权登录
     */
    public void shareToWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // When WeChat is not installed, the dialog is shown and the method returns without
        // registering or sending anything.
        if (!api.isWXAppInstalled()) {
            SimpleDialog dialog = new SimpleDialog();
            dialog.setContent(R.string.dialog_wechat_uninstalled);
            dialog.setRightText(R.string.i_see);
            dialog.show();
            return;
        }
        // The app is registered before sendReq, and the request is sent only after registering.
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        // sendReq returns without the user's answer, and this class does not handle the reply.
        api.sendReq(req);
    }

    private void registerSignInLauncher() {
        signInLauncher = registerForActivityResult(
                new StartActivityForResult(),
                result -> onSignInResult(result));
    }

}
