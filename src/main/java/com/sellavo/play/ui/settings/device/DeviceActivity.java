/*
 * Manages the list of devices bound for duration use. Device lists arrive through the
 * durationSwitch view's response callback, go through onDeviceListLoaded and then showDevices, and
 * end up in a DeviceAdapter. Unbinding takes two requests: the first, with confirm set, only shows
 * the server's message, and the dialog's confirm button sends the second request, which removes
 * the row. The switch is refreshed when a DurationRefreshEvent arrives, when the view model's
 * connected state turns true, and after the current device is unbound. An ActivityCloseEvent with
 * code 2 closes the screen.
 */
package com.sellavo.play.ui.settings.device;

import app.action.ActionDispatcher;
import app.common.H5UrlBuilder;
import app.common.ResponseUtils;
import app.event.ActivityCloseEvent;
import event.DurationRefreshEvent;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ToolbarGrayBinding;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.DeviceId;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.ActivityDeviceBinding;
import com.sellavo.play.model.entity.DeviceBean;
import com.sellavo.play.model.entity.base.BaseResp;
import com.hjq.toast.ToastUtils;

import app.decoration.SimpleFlexibleDecoration;

import java.util.List;

import callback.ResponseCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 遊戲時長設備管理頁
 */
@Route(path = "/app/settings/device", name = "遊戲時长綁定設備管理")
public class DeviceActivity extends DeviceBaseActivity<DeviceViewModel, ActivityDeviceBinding, ToolbarGrayBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes every device-list response from the switch view into onDeviceListLoaded, which is
        // the only place the list is filled.
        bindDurationSwitchCallback();
        binding.instruction.setOnClickListener(this::onInstructionClick);
        binding.duration.setOnClickListener(DeviceActivity::onDurationClick);
        // Each change of the connected state is passed on; only true triggers a refresh of the
        // switch.
        viewModel.getConnectedState().observe(this, this::onDurationEnabledChanged);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        // Only close code 2 finishes this screen; events with any other code are ignored.
        if (event.getCode() == 2) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DurationRefreshEvent event) {
        binding.durationSwitch.refresh();
    }

    private void onInstructionClick(View view) {
        showUnbindTipDialog();
    }

    private static void onDurationClick(View view) {
        ActionDispatcher.openUrl(H5UrlBuilder.buildH5Url(4));
    }

    private void onDurationEnabledChanged(Boolean enabled) {
        if (enabled) {
            binding.durationSwitch.refresh();
        }
    }

    private void bindDurationSwitchCallback() {
        binding.durationSwitch.setOnDeviceListBaseRespCallback(this::onDeviceListLoaded);
    }

    private void onDeviceListLoaded(BaseResp resp) {
        // Any error replaces the list with the empty state, and the response body is not read.
        if (resp.getError() != null) {
            showEmpty();
            return;
        }
        showContent();
        List<DeviceBean> list = ResponseUtils.extractList(resp);
        showDevices(list);
    }

    /**
     * Replaced on every successful load; the unbind callback reads and edits the data of whichever
     * adapter is current.
     */
    private DeviceAdapter adapter;

    private RecyclerView.ItemDecoration decoration;

    private void showDevices(List<DeviceBean> list) {
        // An empty list only hides the device container and does not switch to the empty state.
        if (ListUtils.isEmpty(list)) {
            binding.deviceContainer.setVisibility(View.GONE);
            return;
        }
        binding.deviceContainer.setVisibility(View.VISIBLE);
        adapter = new DeviceAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        final int padding = ResUtils.getDimensionPixelSize(R.dimen.horizontal_margin);
        // Removing the previous decoration first keeps dividers from stacking: without this step,
        // a second load would draw two dividers under each row.
        if (decoration != null) {
            binding.recyclerView.removeItemDecoration(decoration);
        }
        decoration = new SimpleFlexibleDecoration.Builder(this)
                .setColor(ContextCompat.getColor(this, R.color.outline))
                .setSize(ResUtils.getDimensionPixelSize(R.dimen.dp05))
                .margin(padding, padding)
                .setAdapter(adapter)
                .build();
        binding.recyclerView.addItemDecoration(decoration);
        // The listener is attached to the new adapter only, so every load needs this call again.
        adapter.setOnItemActionListener((view, position, bean) -> onUnbindClick(view, position, bean));
    }

    private void showUnbindTipDialog() {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setTitle(R.string.device_tip_dialog_title);
        dialog.setContent(R.string.device_tip_dialog_msg);
        // Informational dialog with a single button and no action.
        dialog.setRightButton(R.string.device_tip_dialog_left_btn_text, null);
        dialog.show();
    }

    private void onUnbindClick(View view, int position, DeviceBean bean) {
        unbindDevice(position, bean, true);
    }

    // the first request (confirm == true) only shows the server message in a dialog; the actual unbind follows on confirmation
    private void unbindDevice(int position, DeviceBean bean, boolean confirm) {
        // The callback is shared by both steps, and the captured confirm flag decides which step a
        // response belongs to.
        viewModel.unbindDevice(bean.getDeviceCode(), confirm, new ResponseCallback<BaseResp<Object>>() {
            @Override
            public void call(BaseResp<Object> resp) {
                if (confirm) {
                    SimpleDialog dialog = new SimpleDialog();
                    dialog.setContent(resp.getMsg());
                    // Confirming reissues the request for the same position and bean with confirm
                    // set to false, which performs the actual unbind.
                    dialog.setRightButton(R.string.device_cancel_bind, () -> retryUnbind(position, bean));
                    dialog.setLeftButton(R.string.cancel, null); // 取消按鈕
                    dialog.show();
                } else {
                    if (resp.isSuccess()) {
                        ToastUtils.show(resp.getMsg());
                        List<DeviceBean> list = adapter.getData();
                        // Removes the row at the position captured when it was bound.
                        // notifyDataSetChanged then rebinds all rows, so with two devices,
                        // removing one leaves one, and its unbind button is disabled by the
                        // adapter.
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        // Unbinding this device itself changes its duration state, so the switch
                        // reloads.
                        if (DeviceId.get().getDeviceId().equals(bean.getDeviceCode())) { // 如果解綁的是當前設備
                            binding.durationSwitch.refresh();
                        }
                        // The last row removed switches the screen to the empty state.
                        if (ListUtils.isEmpty(list)) {
                            showEmpty();
                        }
                    } else {
                        int code = resp.getCode();
                        // Code 15004 gets a dialog that needs an acknowledgement; every other
                        // failure is only shown as a toast.
                        if (code == 15004) {
                            SimpleDialog dialog = new SimpleDialog();
                            dialog.setContent(resp.getMsg());
                            dialog.setRightText(R.string.i_see);
                            dialog.show();
                        } else {
                            ToastUtils.show(resp.getMsg());
                        }
                    }
                }
            }

            // Lives in the callback so that the dialog's lambda can start the second,
            // non-confirming request.
            private void retryUnbind(int position, DeviceBean bean) {
                unbindDevice(position, bean, false);
            }
        });
    }
}
