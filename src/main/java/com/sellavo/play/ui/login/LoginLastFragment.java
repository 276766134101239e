/*
 * Shows the account from the previous login and lets the user log in with it again or switch
 * methods. observeViewModel reads the stored login info as JSON and fills the icon, avatar and
 * nickname. It then wires the buttons, all of which write to a LoginViewModel taken from
 * getActivityViewModel. The login button checks the agreement box first: if it is unchecked, a
 * dialog is shown, and accepting it ticks the box and continues. loginWay 3 sets loading, 4 sets
 * submitting, and any other value does nothing.
 */
package com.sellavo.play.ui.login;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.databinding.FragmentLoginLastBinding;
import com.sellavo.play.dialog.LoginAcceptDialog;
import com.sellavo.play.model.entity.LoginInfo;
import com.sellavo.play.view.AgreementView;

import user.UserManager;

@Route(
    name = "上次登录",
    path = "/page/login/last"
)
public class LoginLastFragment extends BaseLoginLastFragment<LoginViewModel, FragmentLoginLastBinding> {
  /**
   * Runs from the dialog's accept callback; it ticks the agreement before dispatching, so the box
   * matches the user's acceptance.
   */
  private void handleLoginWay(int loginWay) {
    binding.agreement.setChecked(true);
    if (loginWay == 3) {
      viewModel.getLoading().setValue(true);
    } else if (loginWay == 4) {
      viewModel.getSubmitting().setValue(true);
    }
  }

  private void onLoginClicked(LoginInfo info, View view) {
    int loginWay = info.getLoginWay();
    // Read on each click, so it reflects the box as it is when the button is pressed, not when the
    // fragment was set up.
    boolean accepted = LoginViewModel.Companion.isAgreementAccepted(binding.agreement);
    if (!accepted) {
      LoginAcceptDialog dialog = new LoginAcceptDialog();
      // loginWay is captured here, so the deferred callback acts on the same value the click saw.
      dialog.setAcceptCallback(() -> handleLoginWay(loginWay));
      dialog.show();
    } else if (loginWay == 3) {
      viewModel.getLoading().setValue(true);
    } else if (loginWay == 4) {
      viewModel.getSubmitting().setValue(true);
    }
  }

  private void bindClickListeners() {
    // Mobile writes selected position 0 and email writes 2 on the ViewModel.
    binding.mobile.setOnClickListener(v -> onMobileClicked(v));
    binding.email.setOnClickListener(v -> onEmailClicked(v));
  }

  @Override
  public void observeViewModel() {
    super.observeViewModel();
    // Looks the view up in the host activity's layout, so that layout must contain
    // app_name_container.
    requireActivity().findViewById(R.id.app_name_container).setVisibility(View.VISIBLE);
    // 获取上一次登录信息
    String loginInfoJson = KVUtils.get().getString("current_login_info");
    // The stored info is read once per observeViewModel call; the login click reuses this same
    // instance.
    LoginInfo info = JsonUtils.json2object(loginInfoJson, LoginInfo.class);
    binding.thirdPlatformIcon.setImageResource(UserManager.getInstance().getLoginWayIcon(info.getLoginWay()));
    ImageUtils.show(binding.avatar, info.getAvatar());
    binding.nick.setText(info.getNickname());
    bindClickListeners();
    setupNoOp();
    // 监听登录按钮
    binding.login.setOnClickListener(v -> onLoginClicked(info, v));
  }

  private void onMobileClicked(View view) {
    viewModel.getSelectedPosition().setValue(0);
  }

  private void onEmailClicked(View view) {
    viewModel.getSelectedPosition().setValue(2);
  }

  private void setupNoOp() {
  }

  @Override
  public LoginViewModel createViewModel(Class<LoginViewModel> viewModelClass) {
    return getActivityViewModel(LoginViewModel.class);
  }

  /**
   * Exposes the agreement checkbox to code outside this fragment.
   */
  public AgreementView getAgreementView() {
    return binding.agreement;
  }
}
