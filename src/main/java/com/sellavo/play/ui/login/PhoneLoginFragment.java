/*
 * Runs the phone login screen: the user picks an area code, requests an SMS code, and submits
 * phone and code to the shared LoginViewModel. observeViewModel is the entry point: it hides the
 * activity's app name container, restores the saved area code and phone, binds listeners, then
 * registers result observers. The area-code list is fetched once and cached in the static
 * AppConfig.areaCodes, and after that the picker dialog opens straight from the cache. The SMS
 * countdown and the agreement check work as on the email screen.
 */
package com.sellavo.play.ui.login;

import app.common.ClickThrottle;
import common.ResultUtil;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.databinding.FragmentLoginPhoneBinding;
import com.sellavo.play.dialog.AreaCodeDialog;
import com.sellavo.play.dialog.LoginAcceptDialog;
import com.sellavo.play.model.entity.AreaCodeBean;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.base.ListResult;
import com.sellavo.play.model.entity.base.ResultEnvelope;
import com.sellavo.play.view.AgreementView;
import com.hjq.toast.ToastUtils;

import java.util.List;

@Route(path = "/page/login/phone", name = "手机登录")
public class PhoneLoginFragment extends BasePhoneLoginFragment<LoginViewModel, FragmentLoginPhoneBinding> {

    /**
     * Reused across countdowns; only cancelCountDown, which onDestroy calls, sets it to null.
     */
    private CountDownTimer codeTimer;

    /**
     * Every result re-enables the picker and hides the loading started by onAreaCodeClick. A null
     * payload or empty list stops there and leaves the cache empty, so the next click fetches
     * again; otherwise the list is cached and the dialog opens.
     */
    private void handleAreaCodes(BaseResp<ListResult<AreaCodeBean>> resp) {
        binding.areaCode.setEnabled(true);
        dismissLoading();
        ListResult<AreaCodeBean> result = ResultUtil.getData(resp);
        if (result == null) return;
        List<AreaCodeBean> areaCodes = result.getList();
        if (ListUtils.isEmpty(areaCodes)) return;
        AppConfig.areaCodes = areaCodes;
        showAreaCodeDialog();
    }

    /**
     * The throttle check runs before the field is read. The send button stays disabled until the
     * SMS result observer re-enables it.
     */
    private void onSendPhoneCodeClick(View v) {
        if (ClickThrottle.isRapidClick()) return;
        String phone = binding.phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getString(R.string.login_please_input_phone));
            return;
        }
        binding.codeBtn.setEnabled(false);
        viewModel.getSMSCode(phone);
    }

    /**
     * With no cached codes, the button is disabled, a fetch starts, and handleAreaCodes opens the
     * dialog when the list arrives. With a cache, ClickThrottle.isCalledWithin(500) blocks repeat
     * opens within its window.
     */
    private void onAreaCodeClick(View v) {
        if (ListUtils.isEmpty(AppConfig.areaCodes)) {
            binding.areaCode.setEnabled(false);
            viewModel.getAreaCodeList();
            showDefaultLoading();
        } else if (!ClickThrottle.isCalledWithin(500)) {
            showAreaCodeDialog();
        }
    }

    /**
     * Accept callback of the agreement dialog: it ticks the box first, then logs in.
     */
    private void loginAfterAgreement(String phone, String code) {
        binding.agreement.setChecked(true);
        viewModel.phoneLogin(phone, code);
    }

    /**
     * Phone and code are captured at tap time, and the dialog path logs in with those values.
     */
    private void onLoginClick(View v) {
        String phone = binding.phone.getText().toString().trim();
        String code = binding.code.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            ToastUtils.show(getString(R.string.login_please_input_phone_or_code));
            return;
        }
        boolean checked = LoginViewModel.isAgreementAccepted(binding.agreement);
        if (!checked) {
            LoginAcceptDialog dialog = new LoginAcceptDialog();
            dialog.setAcceptCallback(() -> loginAfterAgreement(phone, code));
            dialog.show();
        } else {
            viewModel.phoneLogin(phone, code);
        }
    }

    /**
     * The phone number is kept in the view model's token property, which observeViewModel reads
     * back; nulling it stops the cleared number from being restored.
     */
    private void onPhoneClearClick(View v) {
        binding.phone.setText("");
        viewModel.setToken(null);
    }

    /**
     * Stores both the bean and its code string, and the label gets a plus prefix, so code 44 shows
     * +44.
     */
    private void onAreaCodeSelected(AreaCodeBean areaCode) {
        viewModel.setAreaCodeBean(areaCode);
        String code = areaCode.getAreaCode();
        viewModel.setAreaCode(code);
        binding.areaCode.setText("+" + code);
    }

    private void observeResults() {
        // Observers follow the view lifecycle owner. The send button is re-enabled on each SMS
        // result. Success toasts and starts the countdown; failure toasts the server message, or
        // the network-error text when that message is empty.
        viewModel.getSmsCodeResult().observe(getViewLifecycleOwner(), new Observer<BaseResp<Object>>() {
            @Override
            public void onChanged(BaseResp<Object> resp) {
                binding.codeBtn.setEnabled(true);
                String msg = resp.getMsg();
                int code = resp.getCode();
                if (code == ResultEnvelope.SUCCESS) {
                    ToastUtils.show(msg);
                    startCountDown();
                } else if (TextUtils.isEmpty(msg)) {
                    ToastUtils.show(getString(R.string.network_exception));
                } else {
                    ToastUtils.show(msg);
                }
            }
        });

        // Failures also reach handleAreaCodes, so the picker is re-enabled after every fetch.
        viewModel.getAreaCodeListResult().observe(getViewLifecycleOwner(), resp -> handleAreaCodes(resp));
    }

    public AgreementView getAgreementView() {
        return binding.agreement;
    }

    private void bindListeners() {
        binding.codeBtn.setOnClickListener(v -> onSendPhoneCodeClick(v));
        binding.areaCode.setOnClickListener(v -> onAreaCodeClick(v));
        binding.login.setOnClickListener(v -> onLoginClick(v));
        binding.email.setOnClickListener(v -> onEmailLoginClick(v));
        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed number is non-empty.
                String phone = s.toString().trim();
                binding.phoneNumClear.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
            }
        });
        binding.phoneNumClear.setOnClickListener(v -> onPhoneClearClick(v));
    }

    private void showAreaCodeDialog() {
        // The dialog receives the view model's current area code, and a selection comes back
        // through onAreaCodeSelected.
        AreaCodeDialog dialog = new AreaCodeDialog(viewModel.getAreaCode());
        dialog.setListener(areaCode -> onAreaCodeSelected(areaCode));
        dialog.show();
    }

    private void startCountDown() {
        binding.codeBtn.setEnabled(false);
        // 开始60秒的验证码计时
        if (codeTimer == null) {
            // Counts one minute in 1,000 ms steps and shows whole seconds by integer division, so
            // 15,800 ms left shows 15. onFinish restores the retry label and re-enables the
            // button.
            codeTimer = new CountDownTimer(DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.codeBtn.setTextColor(getColor(R.color.text_4level));
                    binding.codeBtn.setText(String.format(getString(R.string.count_down_timer), millisUntilFinished / DateUtils.SECOND_IN_MILLIS));
                }

                @Override
                public void onFinish() {
                    binding.codeBtn.setTextColor(getColor(R.color.primary_dark));
                    binding.codeBtn.setText(getString(R.string.again_get));
                    binding.codeBtn.setEnabled(true);
                }
            };
        }
        codeTimer.start();
    }

    private void cancelCountDown() {
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        // The container is looked up in the view returned by requireActivity(), not in this fragment's binding.
        View appNameContainer = requireActivity().findViewById(R.id.app_name_container);
        appNameContainer.setVisibility(View.GONE);

        // The plus-prefixed label is set only when an area code is saved.
        String areaCode = viewModel.getAreaCode();
        if (!TextUtils.isEmpty(areaCode)) {
            binding.areaCode.setText("+" + areaCode);
        }

        // The phone is restored before bindListeners, so the TextWatcher doesn't run; the clear
        // icon is shown by hand, and the cursor moves to the end.
        String phone = viewModel.getToken();
        if (!TextUtils.isEmpty(phone)) {
            binding.phoneNumClear.setVisibility(View.VISIBLE);
            binding.phone.setText(phone);
            binding.phone.setSelection(phone.length());
        }

        bindListeners();

        observeResults();
    }

    private void onEmailLoginClick(View v) {
        // Posts 2 to the shared selected position; EmailLoginFragment posts 0 the same way.
        viewModel.getSelectedPosition().postValue(2);
    }

    @Override
    public LoginViewModel createViewModel(Class<LoginViewModel> vmClass) {
        return getActivityViewModel(LoginViewModel.class);
    }

}
