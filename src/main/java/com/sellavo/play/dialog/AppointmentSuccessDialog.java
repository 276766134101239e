/*
 * Shows a dialog after an appointment that collects a phone number and, when the server asks for
 * it, an SMS code, then binds them to the appointment through AppViewModel. initViews fills the
 * inputs from static fields holding the last values bound with code 10000, falling back to the
 * constructor values, and then wires the buttons. The first submit sends an empty code. A 13006
 * reply reveals the code row and sets codeRequired, while a 10000 reply closes the dialog and
 * stores the number for the next instance. The pending job and the 60-second resend timer are
 * cancelled on dismiss and on ON_DESTROY.
 */
package com.sellavo.play.dialog;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sellavo.play.AppViewModel;
import com.sellavo.play.DefaultConstants;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.databinding.DialogAppointmentSuccessBinding;
import com.sellavo.play.model.entity.AreaCodeBean;
import com.sellavo.play.model.entity.base.BaseResp;
import com.hjq.toast.ToastUtils;

import java.util.Locale;

import kotlinx.coroutines.Job;

import com.sellavo.play.arch.utils.ClickUtils;
import app.common.ViewModelUtils;

public class AppointmentSuccessDialog extends BaseDialog<DialogAppointmentSuccessBinding> {

    private long appointmentId;
    private String message;
    private String areaCode;
    private String phone;

    /**
     * Shared by every instance and written only after a bind reply with code 10000; restoreInput
     * prefers these over the constructor arguments.
     */
    public static String previousAreaCode;
    public static String previousPhone;
    private CountDownTimer countDownTimer;
    /**
     * Holds the latest job from checkAccountState or appointmentBindPhone; each new request
     * replaces it, so cancelPending cancels only the most recent one.
     */
    public Job requestHandle;

    /**
     * Starts false, so the first submit sends an empty code and accepts an empty code field;
     * onCodeResult sets it on a 13006 reply.
     */
    public boolean codeRequired;

    /**
     * Leaves appointmentId at 0 and the strings null; restoreInput then falls back to
     * DefaultConstants.AREA_CODE and leaves the phone field empty unless previousPhone is set.
     */
    public AppointmentSuccessDialog() {
    }

    public AppointmentSuccessDialog(long appointmentId, String message, String areaCode, String phone) {
        this.appointmentId = appointmentId;
        this.message = message;
        this.areaCode = areaCode;
        this.phone = phone;
    }

    @Override
    protected int getDialogWidth() {
        // For example, a device 1080 pixels wide gives a dialog 864 pixels wide; the cast drops
        // any fraction.
        return (int) (0.8f * PhoneUtils.getDeviceWidth());
    }

    @Override
    protected void initViews() {
        // Runs before the text watchers are attached, so restoring the phone text does not reach
        // updatePhoneClear; restoreInput shows the clear button itself.
        restoreInput();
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
                // The clear button shows only while the field holds at least one character.
                updatePhoneClear(s.length() > 0);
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
                updateCodeClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.confirm.setOnClickListener(this::submit);
        // Dismissing by any path, including the close button, cancels the pending job and the
        // timer.
        setOnDismissListener(this::onDialogDismiss);
        binding.areaCode.setOnClickListener(this::onAreaCodeClick);
        binding.codeBtn.setOnClickListener(this::requestCode);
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

    private void onDialogDismiss(DialogInterface dialog) {
        cancelPending();
    }

    private void onAreaCodeClick(View view) {
        // Rapid repeat taps, as judged by ClickUtils.isFast, are ignored.
        if (ClickUtils.isFast()) {
            return;
        }
        // Stays disabled until the callback from checkAccountState runs; showAreaCodeDialog enables it again.
        binding.areaCode.setEnabled(false);
        requestHandle = getViewModel(AppViewModel.class).checkAccountState(this::showAreaCodeDialog);
    }

    private void showAreaCodeDialog(Boolean enable) {
        binding.areaCode.setEnabled(true);
        // Passes the current area code to AreaCodeDialog; the selection comes back through
        // onAreaCodeSelected.
        AreaCodeDialog dialog = new AreaCodeDialog(areaCode);
        dialog.setListener(this::onAreaCodeSelected);
        dialog.show();
    }

    private void onAreaCodeSelected(AreaCodeBean areaCodeBean) {
        this.areaCode = areaCodeBean.getAreaCode();
        // Only the field and the label change here; previousAreaCode is updated later, after a
        // bind reply with code 10000.
        binding.areaCode.setText("+" + areaCode);
    }

    private void requestCode(View view) {
        // Reads the typed text, trimmed, rather than the phone field, so input made only of spaces
        // counts as empty.
        String phone = binding.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.dialog_appointment_phone_error);
            return;
        }
        // Disabled while the SMS request runs; onRequestCodeResult enables it again, and
        // startCountDown disables it for the countdown.
        binding.codeBtn.setEnabled(false);
        getViewModel(AppViewModel.class).sendSmsCode(areaCode, phone, appointmentId, this::onRequestCodeResult);
    }

    private void onRequestCodeResult(BaseResp resp) {
        binding.codeBtn.setEnabled(true);
        // Only a 10000 reply starts the resend countdown; any other code leaves the button enabled
        // for another try.
        if (resp.getCode() == 10000) {
            ToastUtils.show(resp.getMsg());
            startCountDown();
        }
    }

    private void submit(View view) {
        String phone = binding.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.dialog_appointment_phone_error);
            return;
        }
        String code = binding.codeInput.getText().toString().trim();
        if (codeRequired && TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.dialog_appointment_code_hint);
            return;
        }
        // The trimmed phone captured here is handed to onCodeResult, so it, and not later field
        // text, becomes previousPhone.
        requestHandle = ViewModelUtils.get(AppViewModel.class)
                .appointmentBindPhone(appointmentId,
                        areaCode, phone,
                        codeRequired ? code : "", resp -> onCodeResult(phone, resp));
    }

    private void onCodeResult(String phone, BaseResp resp) {
        ToastUtils.show(resp.getMsg());
        int code = resp.getCode();
        // 13006: the server asks for a verification code before accepting the phone number
        if (code == 13006) {
            binding.codeContainer.setVisibility(View.VISIBLE);
            // From now on submit rejects an empty code and sends the typed one.
            codeRequired = true;
        } else if (code == 10000) {
            dismiss();
            // Set after dismiss so the next dialog instance opens with this area code and number
            // through restoreInput.
            previousAreaCode = areaCode;
            previousPhone = phone;
        }
    }

    private void updateCodeClear(boolean visible) {
        if (visible) {
            binding.codeClear.setVisibility(View.VISIBLE);
        } else {
            binding.codeClear.setVisibility(View.GONE);
        }
    }

    private void updatePhoneClear(boolean visible) {
        if (visible) {
            binding.phoneClear.setVisibility(View.VISIBLE);
        } else {
            binding.phoneClear.setVisibility(View.GONE);
        }
    }

    private void restoreInput() {
        // Takes the first non-empty of previousAreaCode, the constructor area code and
        // DefaultConstants.AREA_CODE; with no previous value and a null constructor value, the
        // default is used.
        String areaCode = TextUtils.isEmpty(previousAreaCode) ? this.areaCode : previousAreaCode;
        areaCode = TextUtils.isEmpty(areaCode) ? DefaultConstants.AREA_CODE : areaCode;
        this.areaCode = areaCode;
        binding.areaCode.setText("+" + areaCode);
        // The phone likewise prefers previousPhone; if both are empty, the input keeps its layout
        // state and this.phone is left as it was.
        String phone = TextUtils.isEmpty(previousPhone) ? this.phone : previousPhone;
        if (!TextUtils.isEmpty(phone)){
            this.phone = phone;
            binding.phoneClear.setVisibility(View.VISIBLE);
            binding.phoneInput.setText(phone);
            // Puts the cursor after the restored text.
            binding.phoneInput.setSelection(phone.length());
        }
    }

    private void startCountDown() {
        binding.codeBtn.setEnabled(false);
        // Built once and reused on later starts; cancelPending nulls it, so a fresh timer is built
        // after a cancel.
        if (countDownTimer == null) {
            // Runs 60 seconds in one-second ticks; the label shows whole seconds left, so 45,300
            // ms left gives 45.
            countDownTimer = new CountDownTimer(60 * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Skips view updates when ContextUtils reports the hosting activity dead.
                    if (ContextUtils.isActivityDeath(getActivity())) {
                        return;
                    }
                    binding.codeBtn.setTextColor(getColor(R.color.text_4level));
                    binding.codeBtn.setText(String.format(Locale.getDefault(),
                            getString(R.string.count_down_timer),
                            millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    if (ContextUtils.isActivityDeath(getActivity())) {
                        return;
                    }
                    binding.codeBtn.setTextColor(getColor(R.color.primary_dark));
                    binding.codeBtn.setText(R.string.dialog_appointment_code_again);
                    // After the full 60 seconds the button can request a code again.
                    binding.codeBtn.setEnabled(true);
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
        // Also cancels on destroy, which does not go through the dismiss listener.
        if (event == Lifecycle.Event.ON_DESTROY) {
            cancelPending();
        }
    }

    private void cancelPending() {
        if (requestHandle != null) {
            // cancelPending can run both on dismiss and on ON_DESTROY; cancelling a job that has
            // already completed has no effect.
            requestHandle.cancel(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulled so that startCountDown builds a new timer next time.
            countDownTimer = null;
        }
    }
}
