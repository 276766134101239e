/*
 * Shows the result of an appointment and lets the user bind a phone number to it, with an optional
 * SMS code and a Wi-Fi auto-download switch. initViews fills the inputs from the static savedPhone
 * and savedAreaCode of an earlier successful bind, or else from the appointment result. It then
 * wires each button to an AppViewModel call whose callback updates the views. The first bind
 * attempt may answer 13006, which reveals the code field and makes later submits send the code; a
 * 10000 answer dismisses the dialog and saves the number for the next dialog. The latest request
 * Job and the resend countdown are released on dismiss and on ON_DESTROY.
 */
package com.sellavo.play.dialog;

import app.common.AppPackageUtils;
import app.common.ClickThrottle;
import app.common.ViewModelUtils;

import android.Manifest;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sellavo.play.AppConfig;
import com.sellavo.play.AppViewModel;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.BaseDialog;
import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.databinding.DialogAppointmentSuccessBinding;
import com.sellavo.play.model.entity.AddAppointmentResult;
import com.sellavo.play.model.entity.AreaCodeBean;
import com.sellavo.play.model.entity.base.BaseResp;
import com.hjq.toast.ToastUtils;

import java.util.Locale;
import java.util.Objects;

import kotlinx.coroutines.Job;

import download.ObbDownloadHelper;

public class AddAppointmentSuccessDialog extends BaseDialog<DialogAppointmentSuccessBinding> {

    private long appointmentId;
    private String phoneNum;
    private String areaCode;
    /**
     * Mirrors the stored auto_download_wifi preference; initViews loads it and toggleAutoDownload
     * flips it and saves it.
     */
    private boolean autoDownloadWifi = true;
    private CountDownTimer countDownTimer;

    /**
     * Set once the user taps the switch; onClose reads it to decide whether to report a default
     * choice.
     */
    private boolean userToggledAutoDownload = false;

    /**
     * Holds only the most recent bind or account-check Job, because both calls assign it, so
     * releaseResources cancels that one alone.
     */
    public Job pendingRequest;
    /**
     * Static, so a number that bound successfully carries over to every later instance in the same
     * process and takes precedence in restoreSavedInput.
     */
    public static String savedPhone;
    public static String savedAreaCode;

    /**
     * False until the server answers 13006; while it is false, submitAppointment sends an empty
     * code.
     */
    public boolean codeRequired;
    public AddAppointmentResult appointmentResult;

    public AddAppointmentSuccessDialog() {
    }

    /**
     * initViews reads appointmentResult, so it needs this constructor; the empty constructor
     * leaves it null.
     */
    public AddAppointmentSuccessDialog(long appointmentId, AddAppointmentResult appointmentResult) {
        this.appointmentId = appointmentId;
        this.areaCode = appointmentResult.getAreaCode();
        this.phoneNum = appointmentResult.getPhoneNum();
        this.appointmentResult = appointmentResult;
    }

    @Override
    protected void initViews() {
        // Runs before the text watchers are attached, so setting the restored phone does not pass
        // through them; restoreSavedInput shows the clear button directly instead.
        restoreSavedInput();
        if (appointmentResult.isAppointmentToAttention()) {
            binding.title.setText(getString(R.string.dialog_attention_success));
        } else {
            binding.title.setText(getString(R.string.dialog_appointment_success));
        }
        binding.msg.setText(StringUtils.getHtml(appointmentResult.getMsg()));
        binding.close.setOnClickListener(this::onCloseClick);
        binding.phoneClear.setOnClickListener(this::onPhoneClearClick);
        binding.codeClear.setOnClickListener(this::onCodeClearClick);
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button follows the field: visible while it holds any character, gone
                // when it is empty.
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
        binding.confirm.setOnClickListener(this::submitAppointment);
        setOnDismissListener(this::onDialogDismissed);
        binding.areaCode.setOnClickListener(this::onAreaCodeClick);
        binding.codeBtn.setOnClickListener(this::sendCode);

        // Defaults to true when the key has never been written.
        boolean autoDownload = KVUtils.get().getBoolean("auto_download_wifi", true);
        autoDownloadWifi = autoDownload;
        binding.checkbox.setSelected(autoDownload);
        binding.autoDownload.setOnClickListener(v -> onAutoDownloadClick(v));
    }

    @Override
    protected int getDialogWidth() {
        // The dialog spans 80% of the screen width; for example, 1080 px gives 864.
        return (int) (PhoneUtils.getDeviceWidth() * 0.8f);
    }

    private void setPhoneClearVisible(boolean visible) {
        if (visible) {
            binding.phoneClear.setVisibility(View.VISIBLE);
        } else {
            binding.phoneClear.setVisibility(View.GONE);
        }
    }

    private void setCodeClearVisible(boolean visible) {
        if (visible) {
            binding.codeClear.setVisibility(View.VISIBLE);
        } else {
            binding.codeClear.setVisibility(View.GONE);
        }
    }

    private void onPhoneClearClick(View view) {
        binding.phoneInput.setText("");
    }

    private void onCodeClearClick(View view) {
        binding.codeInput.setText("");
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onClose() {
        // True when the user tapped the switch or the stored preference is still on. Only when
        // both are false, meaning the preference was already off and was left untouched, is a 0
        // reported, with no callback, before closing.
        boolean hasToggledAutoDownload = userToggledAutoDownload
                || KVUtils.get().getBoolean("auto_download_wifi", true);

        if (!hasToggledAutoDownload) {
            ViewModelUtils.get(AppViewModel.class).submitAction(appointmentId, 0, null);
        }
        super.onClose();
    }

    private void submitAppointment(View view) {

        // The phone is trimmed, so input made only of spaces counts as empty and is rejected with
        // a toast.
        String phone = binding.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.dialog_appointment_phone_error);
            return;
        }

        String code = binding.codeInput.getText().toString().trim();
        if (codeRequired) {
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(R.string.dialog_appointment_code_hint);
                return;
            }
        }

        // The code is sent only after the server has asked for it; the Job is kept so that
        // dismissing cancels a request still in flight.
        pendingRequest = ViewModelUtils.get(AppViewModel.class)
                .appointmentBindPhone(appointmentId, areaCode, phone, !codeRequired ? "" : code,
                        resp -> handleAppointResult(phone, resp));
    }

    private void handleAppointResult(String phone, BaseResp resp) {
        // Every answer shows the server message, whatever its code; codes other than the two below
        // change nothing else.
        ToastUtils.show(resp.getMsg());
        switch (resp.getCode()) {
            case 13006:
                // verification code is required: show the code input
                binding.codeContainer.setVisibility(View.VISIBLE);
                codeRequired = true;
                break;
            case 10000:
                dismiss();
                // The area code and phone are saved only on this path, so a failed attempt never
                // replaces the prefill for later dialogs.
                savedAreaCode = areaCode;
                savedPhone = phone;
                break;
        }
    }

    private void sendCode(View v) {
        String phone = binding.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.dialog_appointment_phone_error);
            return;
        }

        // The button stays disabled until the send answer arrives, which blocks duplicate sends
        // while one is pending.
        binding.codeBtn.setEnabled(false);
        AppViewModel viewModel = ViewModelUtils.get(AppViewModel.class);
        viewModel.sendSmsCode(areaCode, phone, appointmentId,
                resp -> handleSendCodeResult(resp));
    }

    private void handleSendCodeResult(BaseResp resp) {
        binding.codeBtn.setEnabled(true);
        // Only a 10000 answer shows the message and starts the 60-second lockout; any other answer
        // re-enables the button at once without a toast.
        if (resp.getCode() == 10000) {
            ToastUtils.show(resp.getMsg());
            startCountDown();
        }
    }

    private void startCountDown() {
        binding.codeBtn.setEnabled(false);
        // The timer is built once and reused on resend; releaseResources nulls it so the next
        // start builds a fresh one.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60 * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks can arrive after the host activity is gone, and this check skips
                    // touching the views in that case.
                    if (ContextUtils.isActivityDeath(getActivity())) {
                        return;
                    }
                    binding.codeBtn.setTextColor(getColor(R.color.text_4level));
                    // Shows whole seconds left, rounded down; for example, 59,400 ms remaining
                    // shows 59.
                    binding.codeBtn.setText(String.format(Locale.getDefault(),
                            getString(R.string.count_down_timer), millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    if (ContextUtils.isActivityDeath(getActivity())) {
                        return;
                    }
                    binding.codeBtn.setTextColor(getColor(R.color.primary_dark));
                    binding.codeBtn.setText(R.string.dialog_appointment_code_again);
                    // The button is enabled again only once the full minute has run out.
                    binding.codeBtn.setEnabled(true);
                }
            };
        }
        countDownTimer.start();
    }

    private void onAreaCodeClick(View v) {
        // Drops rapid taps and disables the button until checkAccountState calls back, which keeps
        // a second check from starting in the meantime.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        binding.areaCode.setEnabled(false);

        pendingRequest = getActivityViewModel(AppViewModel.class)
                .checkAccountState(value -> showAreaCodeDialog(value));
    }

    /**
     * The Boolean result is not read; any callback re-enables the button and opens the picker
     * preselected with the current area code.
     */
    private void showAreaCodeDialog(Boolean value) {
        binding.areaCode.setEnabled(true);
        AreaCodeDialog dialog = new AreaCodeDialog(areaCode);
        dialog.setListener(this::onAreaCodeSelected);
        dialog.show();
    }

    private void onAreaCodeSelected(AreaCodeBean bean) {
        // Later bind and SMS calls use the new code, but it is saved for other dialogs only once a
        // bind succeeds.
        areaCode = bean.getAreaCode();
        binding.areaCode.setText("+" + areaCode);
    }

    private void restoreSavedInput() {

        String source;
        if (!TextUtils.isEmpty(savedAreaCode)) {
            source = savedAreaCode;
        } else {
            source = areaCode;
        }
        // The area code comes from the saved value first, then the appointment's, then
        // AppConfig.areaCode; for example, with savedAreaCode empty and the result giving 44, the
        // label reads +44.
        areaCode = TextUtils.isEmpty(source) ? AppConfig.areaCode : source;
        binding.areaCode.setText("+" + areaCode);

        String phone;
        if (!TextUtils.isEmpty(savedPhone)) {
            phone = savedPhone;
        } else {
            phone = phoneNum;
        }
        // The phone comes from savedPhone first, then the appointment's number; when both are
        // empty, the field and clear button stay as inflated.
        if (!TextUtils.isEmpty(phone)) {
            phoneNum = phone;
            binding.phoneClear.setVisibility(View.VISIBLE);
            binding.phoneInput.setText(phoneNum);
            // Puts the cursor after the last digit so that typing continues the number.
            binding.phoneInput.setSelection(phoneNum.length());
        }
    }

    private void onDialogDismissed(DialogInterface dialog) {
        releaseResources();
    }

    private void releaseResources() {
        // Called from both dismiss and ON_DESTROY; nulling the timer makes a second pass skip it,
        // and cancelling an already finished Job has no effect.
        if (pendingRequest != null) {
            pendingRequest.cancel(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            releaseResources();
        }
    }

    private void onAutoDownloadClick(View v) {
        toggleAutoDownload();
    }

    private void toggleAutoDownload() {
        // Marks the choice as the user's own, so onClose no longer reports a default.
        userToggledAutoDownload = true;

        if (autoDownloadWifi) {
            autoDownloadWifi = false;
        } else {
            autoDownloadWifi = true;
        }

        binding.checkbox.setSelected(autoDownloadWifi);
        // Saved before the server answers, so the local setting stays changed even if the request
        // fails.
        KVUtils.get().putBoolean("auto_download_wifi", autoDownloadWifi);

        // Reports 1 for on and 0 for off for this appointment.
        ViewModelUtils.get(AppViewModel.class).submitAction(appointmentId,
                autoDownloadWifi ? 1 : 0, resp -> handleAutoDownloadResult(resp));
    }

    private void handleAutoDownloadResult(BaseResp resp) {
        // A null or failed response keeps the saved choice but shows no toast.
        if (Objects.isNull(resp) || !resp.isSuccess()) {
            return;
        }
        if (autoDownloadWifi) {
            ToastUtils.show(R.string.wifi_auto_download_open);

            if (!AppPackageUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ObbDownloadHelper.getInstance().startDownload(
                        ActivityCollector.getInstance().getTopActivity(), null);
            }

        } else {
            ToastUtils.show(R.string.wifi_auto_download_cancel);
        }
    }
}
