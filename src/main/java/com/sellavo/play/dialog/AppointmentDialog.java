/*
 * Collects a phone number and area code to book the game given by gameId, and submits them through
 * AppViewModel.appointmentBindPhone. The first submit sends an empty verification code. A reply
 * code of 13006 reveals the code input and sets codeSent, so later submits require the typed code
 * and send it. The send-code button requests an SMS through sendSmsCode and, on reply code 10000,
 * locks itself in a 60-second countdown. A submit reply of 10000 closes the dialog and stores the
 * area code and phone in static fields that initInputs prefers next time; cancelPending stops the
 * request and timer on cancel and ON_DESTROY.
 */
package com.sellavo.play.dialog;

import kotlinx.coroutines.Job;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sellavo.play.AppViewModel;
import com.sellavo.play.AreaConstants;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.databinding.DialogAppointmentBinding;
import com.sellavo.play.model.entity.AreaCodeBean;
import com.sellavo.play.model.entity.base.BaseResp;
import com.hjq.toast.ToastUtils;

import java.util.Locale;

import o7.NetworkUtils;
import app.common.ViewModelUtils;

/**
 * 预约对话框
 */

public class AppointmentDialog extends BaseDialog<DialogAppointmentBinding> {

    /**
     * Game id sent with both the booking submit and the SMS request.
     */
    private long gameId;

    /**
     * Text for the msg view, passed through StringUtils.getHtml; the constructor accepts null
     * here.
     */
    @Nullable
    private String message;

    /**
     * Current area code, kept without the plus sign that the label adds. initInputs settles it,
     * onAreaCodeSelected replaces it, and both requests send it.
     */
    private String areaCode;
    /**
     * Phone given to the constructor, used only as a fallback by initInputs; the requests read the
     * input field instead.
     */
    private String phone;

    /**
     * 上次预约成功的电话区号
     */
    public static String savedAreaCode;

    /**
     * 上次预约成功的电话号码
     */
    public static String savedPhone;

    /**
     * Handle of the latest submit or account-state check. Each new call overwrites the previous
     * one, so cancelPending can cancel only the most recent.
     */
    public Job requestCall;

    // 发送验证码倒计时器
    private CountDownTimer countDownTimer;

    // 是否需要输入验证码
    public boolean codeSent;

    // 选中的区号bean
    private AreaCodeBean selectedAreaCode;

    /**
     * Only stores the arguments. The views are filled later in initViews, where values saved by an
     * earlier dialog can override areaCode and phone.
     */
    public AppointmentDialog(long gameId, @Nullable String message, String areaCode, String phone) {
        this.gameId = gameId;
        this.message = message;

        this.areaCode = areaCode;
        this.phone = phone;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onPhoneClearClick(View view) {
        binding.phoneInput.setText("");
    }

    private void onCodeClearClick(View view) {
        binding.codeInput.setText("");
    }

    /**
     * A cancel (back press or outside touch) drops the pending request and the countdown.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        cancelPending();
    }

    @Override
    protected int getDialogWidth() {
        // The width is 80% of the device width, truncated to an int; for example, 1080 px gives
        // 864.
        return (int) (PhoneUtils.getDeviceWidth() * 0.8F);
    }

    /**
     * 初始化区号和手机号
     */
    private void initInputs() {
        // Area code precedence is the saved static value, then the constructor argument, then
        // AreaConstants.DEFAULT_AREA_CODE. For example, an empty savedAreaCode and a constructor
        // value of 86 show +86.
        String areaCode = savedAreaCode;
        if (TextUtils.isEmpty(areaCode)) {
            areaCode = this.areaCode;
        }

        if (TextUtils.isEmpty(areaCode)) {
            areaCode = AreaConstants.DEFAULT_AREA_CODE;
        }
        this.areaCode = areaCode;
        binding.areaCode.setText(String.format("+%s", areaCode));

        String phone = savedPhone;
        if (TextUtils.isEmpty(phone)) {
            phone = this.phone;
        }
        // When neither phone source has a value, the input stays empty. Otherwise the number is
        // prefilled with the cursor at its end.
        if (!TextUtils.isEmpty(phone)) {
            this.phone = phone;
            // The text watcher is attached only after initInputs runs, so the clear icon must be
            // shown by hand here rather than by onTextChanged.
            binding.phoneClear.setVisibility(View.VISIBLE);
            binding.phoneInput.setText(phone);
            binding.phoneInput.setSelection(phone.length());
        }
    }

    @Override
    protected void initViews() {
        initInputs();

        binding.msg.setText(StringUtils.getHtml(message));
        binding.close.setOnClickListener(this::onCloseClick);
        binding.phoneClear.setOnClickListener(this::onPhoneClearClick);
        binding.codeClear.setOnClickListener(this::onCodeClearClick);

        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows whether the field holds any characters at all, spaces
                // included.
                setPhoneClearVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setCodeClearVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 提交 (提交区号和手机号)
        binding.confirm.setOnClickListener(this::onConfirmClick);
        binding.areaCode.setOnClickListener(this::onAreaCodeClick);
        binding.codeBtn.setOnClickListener(this::onSendCodeClick);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source,
                               @NonNull Lifecycle.Event event) {
        super.onStateChanged(source, event);

        // Only ON_DESTROY is handled here; it stops the pending request and the countdown together
        // with the dialog.
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancelPending();
        }
    }

    /**
     * 设置手机号输入框"清除"图标可见性
     */
    private void setPhoneClearVisible(boolean visible) {
        if (visible) {
            binding.phoneClear.setVisibility(View.VISIBLE);
        } else {
            binding.phoneClear.setVisibility(View.GONE);
        }
    }

    /**
     * 设置验证码输入框"清除"图标可见性
     */
    private void setCodeClearVisible(boolean visible) {
        if (visible) {
            binding.codeClear.setVisibility(View.VISIBLE);
        } else {
            binding.codeClear.setVisibility(View.GONE);
        }
    }

    /**
     * 提交预约信息
     */
    private void onConfirmClick(View view) {
        // The phone is trimmed, so an entry of only spaces counts as empty and shows the phone
        // error.
        String phone = binding.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.dialog_appointment_phone_error);
            return;
        }

        String code = binding.codeInput.getText().toString().trim();
        // A code is demanded only after a 13006 reply has set codeSent. Before that, an empty
        // string is sent whatever the field holds.
        if (codeSent && TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.dialog_appointment_code_hint);
            return;
        }

        AppViewModel vm = ViewModelUtils.get(AppViewModel.class);
        // The reply goes to onCodeSent with the trimmed phone captured here, so the number saved
        // is the one submitted even if the field changes meanwhile.
        requestCall = vm.appointmentBindPhone(
                gameId,
                areaCode,
                phone,
                codeSent ? code : "",
                resp -> onCodeSent(phone, resp)
        );
    }

    /**
     * 点击区号
     */
    private void onAreaCodeClick(View view) {
        // The click is ignored while NetworkUtils.isBusy() is true. Otherwise the label stays
        // disabled until the account-state check calls back into showAreaCodeDialog.
        if (!NetworkUtils.isBusy()) {
            binding.areaCode.setEnabled(false);
            requestCall = getViewModel(AppViewModel.class).checkAccountState(this::showAreaCodeDialog);
        }
    }

    /**
     * 显示区号选择对话框
     */
    private void showAreaCodeDialog(Boolean hasNet) {
        // Re-enables the label that onAreaCodeClick disabled, then opens the picker with the
        // current areaCode.
        binding.areaCode.setEnabled(true);

        AreaCodeDialog dialog = new AreaCodeDialog(areaCode);
        dialog.setListener(this::onAreaCodeSelected);
        dialog.show();
    }

    /**
     * 选择了区号
     */
    private void onAreaCodeSelected(AreaCodeBean bean) {
        selectedAreaCode = bean;
        // The bean's code becomes the area code sent with later submits and SMS requests.
        areaCode = selectedAreaCode.getAreaCode();
        binding.areaCode.setText(String.format("+%s", areaCode));
    }

    /**
     * 点击发送验证码
     */
    private void onSendCodeClick(View view) {
        String phone = binding.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.dialog_appointment_phone_error);
            return;
        }

        // 禁用发送验证码
        binding.codeBtn.setEnabled(false);

        AppViewModel vm = getViewModel(AppViewModel.class);
        // The button stays disabled until onSendCodeResult runs.
        vm.sendSmsCode(areaCode, phone, gameId, this::onSendCodeResult);
    }

    /**
     * 发送验证码结果
     */
    private void onSendCodeResult(BaseResp resp) {
        // The button is re-enabled on any reply, and only code 10000 disables it again through
        // startCountDown. Any other code leaves it clickable with no message shown.
        binding.codeBtn.setEnabled(true);
        int code = resp.getCode();
        if (code == 10000) {
            ToastUtils.show(resp.getMsg());
            startCountDown();
        }
    }

    /**
     * 开始验证码倒计时
     */
    private void startCountDown() {
        binding.codeBtn.setEnabled(false);
        // A timer is created only when none exists (cancelPending clears the field) and is started
        // on every call, so a code asked for again after the countdown counts down again. It runs
        // 60000 ms with 1000 ms ticks, and the label shows whole seconds truncated, so 59400 ms
        // left shows 59.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick greys the label and shows the seconds left through the
                    // count_down_timer format.
                    binding.codeBtn.setTextColor(getColor(R.color.text_4level));
                    binding.codeBtn.setText(String.format(Locale.getDefault(),
                            getString(R.string.count_down_timer),
                            millisUntilFinished / 1000
                    ));
                }

                @Override
                public void onFinish() {
                    // Finishing restores the primary colour, switches to the resend text and
                    // re-enables the button.
                    binding.codeBtn.setTextColor(getColor(R.color.primary_dark));
                    binding.codeBtn.setText(R.string.dialog_appointment_code_again);

                    binding.codeBtn.setEnabled(true);
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * @param phone 提交时输入的手机号
     */
    private void onCodeSent(String phone, BaseResp resp) {
        // The reply message is shown for every code, before the switch runs.
        ToastUtils.show(resp.getMsg());

        int code = resp.getCode();
        switch (code) {
            case 10000:
                // The statics are written from this instance's areaCode and the submitted phone,
                // so the next dialog opened prefills them.
                dismiss();
                savedAreaCode = areaCode;
                savedPhone = phone;
                break;
            case 13006:
                // 需要验证码，显示验证码输入
                binding.codeContainer.setVisibility(View.VISIBLE);
                // Setting codeSent makes onConfirmClick require and send the typed code from now
                // on.
                codeSent = true;
                break;
            // Any other code leaves the dialog open with its inputs unchanged.
            default:
                break;
        }
    }

    /**
     * 取消待处理项
     */
    private void cancelPending() {
        if (requestCall != null) {
            // The Job is cancelled without a cause, and the field is left set.
            requestCall.cancel(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field makes startCountDown build a new timer next time.
            countDownTimer = null;
        }
    }
}
