/*
 * Runs the email login screen: the user requests a verification code, then submits email and code
 * to the shared LoginViewModel. observeViewModel is the entry point: it hides the activity's app
 * name container, restores any saved email, binds listeners, then subscribes to the code-request
 * result. A successful request starts a reusable one-minute countdown that keeps the send button
 * disabled until it ends, and onDestroy cancels it. Login goes straight to the view model when the
 * agreement is already accepted, otherwise only after the user accepts in a LoginAcceptDialog.
 */
package com.sellavo.play.ui.login;

import app.common.ClickThrottle;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.databinding.FragmentLoginEmailBinding;
import com.sellavo.play.dialog.LoginAcceptDialog;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.base.ResultEnvelope;
import com.sellavo.play.view.AgreementView;
import com.hjq.toast.ToastUtils;

@Route(path = "/page/login/email", name = "邮件登录")
public class EmailLoginFragment extends BaseLoginFragment<LoginViewModel, FragmentLoginEmailBinding> {

    /**
     * Created by the first countdown and reused by later ones; only cancelCountDown sets it back
     * to null.
     */
    private CountDownTimer codeTimer;

    public AgreementView getAgreementView() {
        return binding.agreement;
    }

    /**
     * The button is disabled before the request so it can't be pressed again while the request
     * runs; the result observer re-enables it. Rapid clicks and an empty trimmed email return
     * before any request.
     */
    private void onSendEmailCodeClick(View v) {
        String email = binding.email.getText().toString().trim();
        if (ClickThrottle.isRapidClick()) return;
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(getString(R.string.login_please_input_email));
            return;
        }
        binding.codeBtn.setEnabled(false);
        viewModel.getEmailCode(email);
    }

    /**
     * Accept callback of the agreement dialog: sends the login first, then ticks the agreement
     * box.
     */
    private void loginAfterAgreement(String email, String code) {
        viewModel.emailLogin(email, code);
        binding.agreement.setChecked(true);
    }

    /**
     * Whitespace-only input counts as empty after trim. The dialog path logs in with the email and
     * code captured at tap time, even if the fields change before acceptance.
     */
    private void onLoginClick(View v) {
        String email = binding.email.getText().toString().trim();
        String code = binding.code.getText().toString().trim();
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(code)) {
            ToastUtils.show(getString(R.string.login_please_input_email_or_code));
            return;
        }
        boolean checked = LoginViewModel.isAgreementAccepted(binding.agreement);
        if (!checked) {
            LoginAcceptDialog dialog = new LoginAcceptDialog();
            dialog.setAcceptCallback(() -> loginAfterAgreement(email, code));
            dialog.show();
        } else {
            viewModel.emailLogin(email, code);
        }
    }

    /**
     * Nulling the saved email in the view model keeps observeViewModel from restoring it when the
     * view is recreated.
     */
    private void onEmailClearClick(View v) {
        binding.email.setText("");
        viewModel.setEmail(null);
    }

    private void bindListeners() {
        binding.codeBtn.setOnClickListener(v -> onSendEmailCodeClick(v));
        binding.login.setOnClickListener(v -> onLoginClick(v));
        binding.phone.setOnClickListener(v -> onPhoneLoginClick(v));

        binding.email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed text is non-empty; for example,
                // three spaces hide it.
                String email = s.toString().trim();
                binding.emailClear.setVisibility(TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE);
            }
        });
        binding.emailClear.setOnClickListener(v -> onEmailClearClick(v));
    }

    private void startCountDown() {
        binding.codeBtn.setEnabled(false);
        // 开始60秒的验证码计时
        if (codeTimer == null) {
            // Counts down from DateUtils.MINUTE_IN_MILLIS (60,000 ms) with a tick every 1,000 ms.
            // Each tick shows whole seconds by integer division, so 42,700 ms left shows 42.
            codeTimer = new CountDownTimer(DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.codeBtn.setTextColor(getColor(R.color.text_4level));
                    binding.codeBtn.setText(String.format(getString(R.string.count_down_timer), millisUntilFinished / DateUtils.SECOND_IN_MILLIS));
                }

                @Override
                public void onFinish() {
                    binding.codeBtn.setTextColor(getColor(R.color.primary_dark));
                    binding.codeBtn.setText(R.string.again_get);
                    binding.codeBtn.setEnabled(true);
                }
            };
        }
        codeTimer.start();
    }

    /**
     * Cancelling and dropping the timer stops later ticks from touching the binding; the next
     * startCountDown builds a new timer.
     */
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
        View appNameContainer = requireActivity().findViewById(R.id.app_name_container);
        appNameContainer.setVisibility(View.GONE);

        // The email is restored before bindListeners runs, so the TextWatcher doesn't fire for it;
        // the clear icon is therefore shown by hand, and the cursor moves to the end.
        String email = viewModel.getEmail();
        if (!TextUtils.isEmpty(email)) {
            binding.emailClear.setVisibility(View.VISIBLE);
            binding.email.setText(email);
            binding.email.setSelection(email.length());
        }

        bindListeners();
        observeEmailCodeResult();
    }

    private void onPhoneLoginClick(View v) {
        // Posts 0 to the view model's selected position; PhoneLoginFragment posts 2 the same way.
        viewModel.getSelectedPosition().postValue(0);
    }

    private void observeEmailCodeResult() {
        // Bound to the view lifecycle owner, so the observer goes away with the view. Every result
        // re-enables the send button. Success toasts the message and starts the countdown; failure
        // toasts the server message, or the network-error text when that message is empty.
        viewModel.getEmailCodeResult().observe(getViewLifecycleOwner(), new Observer<BaseResp<Object>>() {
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
    }

    @Override
    public LoginViewModel createViewModel(Class<LoginViewModel> vmClass) {
        return getActivityViewModel(LoginViewModel.class);
    }

}
