/*
 * Platform switch whose on state mirrors whether play-time tracking is enabled for this device,
 * set only by code, never by the touch itself. Touch-up is routed to onClick. For an on switch it
 * confirms and then asks the view model to disable auto update; for an off switch it walks the
 * same gates as the checkbox before enabling. Devices are fetched on every resume or refresh, and
 * each result sets the state, may post DeviceChangedEvent, feeds an optional raw-response callback
 * and always posts DevicesLoadedEvent. CheckStateEvent posts set the state directly.
 */
package com.sellavo.play.view;

import app.common.AppPackageUtils;
import app.common.Analytics;
import app.common.ButtonStyler;
import app.common.ResponseUtils;
import app.common.ViewModelUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;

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
import com.sellavo.play.model.entity.DeviceBean;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.base.ListResult;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.sellavo.play.ui.settings.device.DeviceActivity;

import app.mygame.installed.InstalledFragment;

import event.CheckStateEvent;
import event.DeviceChangedEvent;

import app.http.TaskRunner;
import app.navigation.Navigator;

import user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import kotlinx.coroutines.Job;

import support.AppSettingsUtils;
import support.RefreshEvent;

/**
 * 我的游戏时长开关。
 */
public class DurationSwitch extends Switch implements View.OnClickListener, LifecycleEventObserver {

    /**
     * Empty marker posted after every device load, whatever the result.
     */
    public static class DevicesLoadedEvent {

    }

    /**
     * Receives the raw fetch response after the switch has updated its own state.
     */
    public interface OnDeviceListLoadedListener {

        void onLoaded(BaseResp<ListResult<DeviceBean>> resp);
    }

    /// vm.
    public AppViewModel viewModel;
    /**
     * Latest fetch; replaced on each load and cancelled on ON_DESTROY.
     */
    public Job subscription;

    /**
     * Filled by the setOnClickListener override instead of the base view; onTouchEvent is its only
     * caller.
     */
    private View.OnClickListener clickListener;
    private List<DeviceBean> devices;
    /**
     * Set by the first onClick and never reset, which stops onDevicesLoaded from posting
     * DeviceChangedEvent for the rest of this view's life.
     */
    private boolean userClicked;
    /**
     * Set when onClick sent the user to usage-access settings; the next load with access granted
     * replays the click.
     */
    private boolean pendingOpen;

    private DurationSwitch.OnDeviceListLoadedListener deviceListCallback;

    public DurationSwitch(Context context) {
        this(context, null);
    }

    public DurationSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.switchStyle);
    }

    public DurationSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passes the context and this observer to ButtonStyler.observeLifecycle; onStateChanged's
        // loading and cleanup depend on that call.
        ButtonStyler.observeLifecycle(context, this);
        setOnClickListener(this);
        // Registered from construction and again on attach after a detach; each check avoids
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void toggle() {
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
    }

    @Override
    public void onClick(View v) {
        userClicked = true;
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.openLogin();
            return;
        }
        DeviceId.get().grantedSDPermission();
        // Turning off asks for confirmation naming the user's nickname and id, and OK calls
        // turnOff. The switch itself is not changed here; it moves only when CheckStateEvent or a
        // later load calls setChecked.
        if (isChecked()) {
            String user = UserManager.getInstance().getNickname()
                    + "（ID" + UserManager.getInstance().getUserId() + "）";
            SimpleDialog dialog = new SimpleDialog();
            dialog.setContent(String.format(
                    ResUtils.getString(R.string.dialog_game_time_close_msg), user));
            dialog.setLeftText(R.string.cancel);
            dialog.setRightButton(android.R.string.ok, this::turnOff);
            dialog.show();
        } else {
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

            // Same device-limit gate as the checkbox. Inside DeviceActivity the dialog has only an
            // acknowledge button; elsewhere it links to the device manager.
            if (!hasBoundDevice()
                    && !ListUtils.isEmpty(devices)
                    && devices.size() >= AppConfig.categoryColumns) {
                SimpleDialog dialog = new SimpleDialog();
                dialog.setContent(R.string.unbind_device_dialog_msg);
                Context context = getContext();
                if (context instanceof DeviceActivity) {
                    dialog.setRightText(R.string.i_see);
                } else {
                    dialog.setLeftText(R.string.cancel);
                    dialog.setRightButton(R.string.unbind_device_dialog_left_btn_text,
                            DurationSwitch::openDeviceManager);
                }
                dialog.show();
                return;
            }
            if (!AppPackageUtils.isAllowAccessPackageUsage()) {
                pendingOpen = true;
                AppPackageUtils.openUsageAccessSettings();
                return;
            }
            trackSwitch();
            // Enabling always goes through the view model; the shown state follows from later
            // setChecked calls.
            viewModel.setAutoUpdate(true);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Resume only loads; registration is handled by construction and attach.
        if (event == Lifecycle.Event.ON_RESUME) {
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every ACTION_UP goes to the stored listener, and returning true consumes all events, so
        // the base switch never drags its thumb or toggles.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (clickListener != null) {
                clickListener.onClick(this);
            }
        }
        return true;
    }

    /**
     * Public so hosts can reload; logged-out users get an unchecked switch and no fetch.
     */
    public void loadDevices() {
        if (!UserManager.getInstance().isLogin()) {
            resetDevices();
            return;
        }
        if (viewModel == null) {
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

    private void onDevicesLoaded(BaseResp<ListResult<DeviceBean>> resp) {
        ListResult<DeviceBean> result = ResponseUtils.getData(resp);
        if (result != null) {
            devices = result.getList();
        }
        boolean canAccess = AppPackageUtils.isAllowAccessPackageUsage();
        // On only with usage access and this device listed as open.
        setChecked(canAccess && isCurrentDeviceOpen());

        // Before any user click, an empty list or one shorter than AppConfig.categoryColumns posts
        // DeviceChangedEvent; two devices against a limit of three post it, three do not.
        if (!userClicked && (ListUtils.isEmpty(devices)
                || devices.size() < AppConfig.categoryColumns)) {
            EventBus.getDefault().post(new DeviceChangedEvent());
        }

        // Replays an interrupted enable by calling onClick directly, which also sets userClicked.
        if (pendingOpen && canAccess && !isChecked()) {
            pendingOpen = false;
            onClick(this);
        }
        if (deviceListCallback != null) {
            deviceListCallback.onLoaded(resp);
        }
        // Posted after the callback on every load, including loads with no data.
        EventBus.getDefault().post(new DevicesLoadedEvent());
    }

    public void refresh() {
        loadDevices();
    }

    /**
     * 关闭游戏时长
     */
    private void turnOff() {
        // The switch stays on until a state update arrives.
        trackSwitch();
        viewModel.setAutoUpdate(false);
    }

    private void requestStoragePermission(View v) {
        AppPackageUtils.requestPermissions(getContext(), granted ->
                onPermissionResult(v, granted), "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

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
        if (ok) {
            DeviceId.get().grantedSDPermission();
            onClick(v);
        } else {
            SimpleDialog dialog = new SimpleDialog();
            dialog.setTitle(R.string.permission_apply_failed);
            dialog.setContent(R.string.duration_storage_permission_fail_dialog_msg);
            dialog.setShowLinkIcon(true);
            dialog.setLinkButton(R.string.permission_apply_failed_help,
                    DurationSwitch::postRefreshEvent);
            dialog.setRightButton(R.string.permission_goto_settings, this::openAppSettings);
            dialog.setLeftText(R.string.cancel);
            dialog.show();
        }
    }

    private void trackSwitch() {
        // Reporting runs through TaskRunner, not on the calling thread.
        TaskRunner.execute(this::reportSwitchClick);
    }

    private void reportSwitchClick() {
        String title = "";
        String pName = ButtonStyler.getPageName(getContext());
        // Label comes from the host page name: the installed-games and my-games pages share one,
        // and the device page has another; any other page sends nothing.
        if (InstalledFragment.class.getSimpleName().equals(pName)
                || MyGameActivity.class.getSimpleName().equals(pName)) {
            title = "我的游戏安装";
        } else if (DeviceActivity.class.getSimpleName().equals(pName)) {
            title = "游戏时长绑定设备管理";
        }
        if (!TextUtils.isEmpty(title)) {
            Analytics.track("gameduration_switch_x", title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckStateEvent event) {
        setChecked(event.isChecked());
    }

    private static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    private void openAppSettings() {
        AppSettingsUtils.openSettings(ContextUtils.context2activity(getContext()));
    }

    private static void openDeviceManager() {
        Navigator.openDeviceSettings();
    }

    /**
     * Captures the listener instead of handing it to View, so the constructor stores this view
     * itself; a later call replaces it, and touches then no longer reach onClick.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    /**
     * Optional hook given each raw device response.
     */
    public void setOnDeviceListBaseRespCallback(
            DurationSwitch.OnDeviceListLoadedListener callback) {
        deviceListCallback = callback;
    }
}
