/*
 * Image checkbox that shows, and lets the user switch, whether play time is displayed for one app
 * package. An optional text view shows the formatted time when checked and a prompt when
 * unchecked. Clicks on either view run one chain of gates: login, storage permission, device
 * limit, usage access, then either a local re-check or a view-model request to enable auto update.
 * On each lifecycle resume it registers on EventBus and fetches the device list, whose result sets
 * the state from whether this device is marked open. ON_DESTROY cancels the fetch and unregisters.
 */
package com.sellavo.play.view;

import app.common.AppPackageUtils;
import app.common.Analytics;
import app.common.ButtonStyler;
import app.common.PlayTimeUtils;
import app.common.ResponseUtils;
import app.common.ViewModelUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.sellavo.play.AppConfig;
import com.sellavo.play.AppViewModel;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.DeviceId;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.model.entity.DeviceBean;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.base.ListResult;
import com.sellavo.play.ui.game.comment.CommentEditorActivity;
import com.sellavo.play.ui.login.LoginActivity;

import user.UserManager;

import event.CheckStateEvent;
import app.navigation.Navigator;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import kotlinx.coroutines.Job;

import support.AppSettingsUtils;
import support.RefreshEvent;

/**
 * 我的游戏时长复选框。
 */
public class DurationCheckBox extends AppCompatImageView implements View.OnClickListener, LifecycleEventObserver {

    /**
     * Called with the new value on every setChecked, before the icon and text are updated.
     */
    public interface OnCheckedListener {

        void onCheck(boolean on);
    }

    /// vm.
    public AppViewModel viewModel;
    /**
     * Handle of the latest fetch started by loadDevices; each resume overwrites it, and ON_DESTROY
     * cancels only the one stored then.
     */
    public Job subscription;

    /**
     * Package whose foreground time is read when no preset duration text exists; it is the host
     * app's own package until bind replaces it.
     */
    private String packageName;
    private TextView durationView;
    /**
     * bind never leaves this empty, but setDuration may, which makes setChecked compute the time
     * itself.
     */
    private String durationText;
    private OnCheckedListener listener;

    private boolean checked;
    /**
     * Set when a click had to send the user to usage-access settings; the next device load with
     * access granted repeats the click.
     */
    private boolean pendingOpen;

    /**
     * Becomes true once a load finds this device open and is never reset; after that, enabling
     * only re-checks locally instead of asking the view model.
     */
    private boolean wasChecked;
    /**
     * List from the last fetch that returned data; a fetch with no data keeps the previous list,
     * and logout reset nulls it.
     */
    private List<DeviceBean> devices;

    public DurationCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DurationCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passes the context and this observer to ButtonStyler.observeLifecycle; no other shown
        // code subscribes this view to lifecycle events, so loading and EventBus registration
        // depend on this call.
        ButtonStyler.observeLifecycle(context, this);
        setOnClickListener(this);
        packageName = context.getPackageName();
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    public void bind(String packageName, TextView durationView, String duration) {
        this.packageName = packageName;
        // Empty input falls back to the zero-minutes string.
        this.durationText = TextUtils.isEmpty(duration)
                ? ResUtils.getString(R.string.zero_min)
                : duration;
        this.durationView = durationView;
        if (durationView != null) {
            // The label shares this handler, so tapping the time text acts like tapping the box.
            durationView.setOnClickListener(this);
        }
    }

    public void setDuration(String duration) {
        this.durationText = duration;
    }

    @Override
    public void onClick(View v) {
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.openLogin();
            return;
        }
        DeviceId.get().grantedSDPermission();
        // Unchecking skips every gate and changes only local state; the view model is not told.
        if (checked) {
            trackSwitch();
            setChecked(false);
        } else {
            // Each failing gate shows a dialog or opens settings and returns, so a gate runs only
            // after all earlier ones pass.
            if (!AppPackageUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                SimpleDialog dialog = new SimpleDialog();
                dialog.setTitle(R.string.permission_apply);
                dialog.setContent(R.string.duration_storage_permission_dialog_msg);
                dialog.setRightButton(R.string.permission_apply_continue,
                        () -> requestStoragePermission(v));
                dialog.setLeftText(R.string.permission_apply_cancel);
                dialog.show();
                return;
            }

            // Blocks enabling when this device is absent and the list already holds at least
            // AppConfig.categoryColumns entries, e.g. three other devices against a limit of
            // three; an empty list skips this gate.
            if (!hasBoundDevice()
                    && !ListUtils.isEmpty(devices)
                    && devices.size() >= AppConfig.categoryColumns) {
                SimpleDialog dialog = new SimpleDialog();
                dialog.setContent(R.string.unbind_device_dialog_msg);
                dialog.setLeftText(R.string.cancel);
                dialog.setRightButton(R.string.unbind_device_dialog_left_btn_text,
                        DurationCheckBox::openDeviceManager);
                dialog.show();
                return;
            }
            if (!AppPackageUtils.isAllowAccessPackageUsage()) {
                pendingOpen = true;
                AppPackageUtils.openUsageAccessSettings();
                return;
            }
            trackSwitch();
            // Once any load has seen this device open, re-enabling is local; otherwise the view
            // model is asked to enable auto update and the box stays unchecked here.
            if (wasChecked) {
                setChecked(true);
            } else {
                viewModel.setAutoUpdate(true);
            }
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The registration check stops repeated resumes from registering twice; devices are
        // refetched on every resume, which is also when a pending click is retried.
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            loadDevices();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (subscription != null) {
                subscription.cancel(null);
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * Starts an asynchronous fetch answered in onDevicesLoaded; logged-out users instead get the
     * list cleared and the box unchecked.
     */
    private void loadDevices() {
        if (!UserManager.getInstance().isLogin()) {
            resetDevices();
            return;
        }
        if (viewModel == null) {
            // The view model is obtained lazily on the first logged-in load; onClick uses this
            // same field.
            viewModel = ViewModelUtils.get(AppViewModel.class);
        }
        subscription = viewModel.fetchDevices(this::onDevicesLoaded);
    }

    private void resetDevices() {
        if (devices != null) {
            devices.clear();
            devices = null;
        }
        setChecked(false);
    }

    private void requestStoragePermission(View v) {
        AppPackageUtils.requestPermissions(getContext(), granted ->
                onPermissionResult(v, granted), "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * True when any listed device code equals this device's id; false for a null or empty list.
     */
    private boolean hasBoundDevice() {
        if (ListUtils.isEmpty(devices)) {
            return false;
        }
        for (DeviceBean device : devices) {
            if (DeviceId.get().getDeviceId().equals(device.getDeviceCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like hasBoundDevice, but the matching entry must also be marked open.
     */
    private boolean isCurrentDeviceOpen() {
        if (!ListUtils.isEmpty(devices)) {
            for (DeviceBean device : devices) {
                if (DeviceId.get().getDeviceId().equals(device.getDeviceCode()) && device.isOpen()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onPermissionResult(View v, Boolean ok) {
        // A grant replays the click so the remaining gates run; a denial offers app settings or a
        // help link that posts a RefreshEvent.
        if (ok) {
            DeviceId.get().grantedSDPermission();
            onClick(v);
        } else {
            SimpleDialog dialog = new SimpleDialog();
            dialog.setTitle(R.string.permission_apply_failed);
            dialog.setContent(R.string.duration_storage_permission_fail_dialog_msg);
            dialog.setShowLinkIcon(true);
            dialog.setLinkButton(R.string.permission_apply_failed_help,
                    DurationCheckBox::postRefreshEvent);
            dialog.setRightButton(R.string.permission_goto_settings, this::openAppSettings);
            dialog.setLeftText(R.string.cancel);
            dialog.show();
        }
    }

    private void onDevicesLoaded(BaseResp<ListResult<DeviceBean>> resp) {
        ListResult<DeviceBean> result = ResponseUtils.getData(resp);
        if (result != null) {
            devices = result.getList();
        }
        // Checked only when usage access is granted and this device is marked open; access granted
        // with a closed entry gives unchecked.
        boolean canAccess = AppPackageUtils.isAllowAccessPackageUsage();
        if (canAccess && isCurrentDeviceOpen()) {
            setChecked(true);
            wasChecked = true;
        } else {
            setChecked(false);
        }

        // Completes a click interrupted for usage access: performClick reaches onClick through the
        // listener set in the constructor, now past that gate. Skipped when the load already shows
        // the box checked.
        if (pendingOpen && canAccess && !checked) {
            pendingOpen = false;
            performClick();
        }
    }

    /**
     * The event gets the comment-editor label only when the host page is the comment editor,
     * otherwise an empty label.
     */
    private void trackSwitch() {
        String v = ButtonStyler.getPageName(getContext());
        Analytics.track("gameduration_switch_x",
                CommentEditorActivity.class.getSimpleName().equals(v) ? "写评价页面" : "");
    }

    /**
     * State pushed through EventBus on the main thread, received while registered between resume
     * and destroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckStateEvent event) {
        setChecked(event.isChecked());
    }

    private void setChecked(boolean value) {
        checked = value;
        if (listener != null) {
            listener.onCheck(value);
        }
        if (value) {
            setImageResource(R.drawable.ico_checkbox_checked);
            if (this.durationView != null) {
                if (!TextUtils.isEmpty(this.durationText)) {
                    PlayTimeUtils.setPlayTimeText(this.durationView, this.durationText);
                } else {
                    String zeroTime = ResUtils.getString(R.string.zero_min);
                    // Foreground time divided by 1000 before formatting, e.g. 90000 becomes 90; a
                    // negative result shows the zero-minutes string.
                    long time = PlayTimeUtils.getForegroundTime(this.packageName) / 1000;
                    String formattedTime = time >= 0 ? TimeUtils.formatPlayTime(time) : zeroTime;
                    PlayTimeUtils.setPlayTimeText(this.durationView, formattedTime);
                }
            }
        } else {
            setImageResource(R.drawable.ico_checkbox_uncheck);
            if (this.durationView != null) {
                this.durationView.setText(R.string.show_duration);
            }
        }
    }

    private static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    private void openAppSettings() {
        AppSettingsUtils.openSettings(ContextUtils.context2activity(getContext()));
    }

    /**
     * Static, so it serves as a dialog action without holding this view.
     */
    private static void openDeviceManager() {
        Navigator.openDeviceSettings();
    }
}
