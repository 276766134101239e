/*
 * Binds each DeviceBean to a row that shows the phone value and the formatted bind time. Each row
 * has an unbind button, and its clicks are forwarded to the listener set by the owning activity.
 * Long clicks are reported as not handled.
 */
package com.sellavo.play.ui.settings.device;

import app.common.ButtonStyler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.databinding.ItemDeviceBinding;
import com.sellavo.play.model.entity.DeviceBean;

import java.util.List;

import binding.adapter.BindingAdapter;

import divider.AdapterCallbacks;

import listener.OnItemClickListener;

public class DeviceAdapter extends BindingAdapter<DeviceBean, ItemDeviceBinding>
    implements AdapterCallbacks.OnItemLongClickListener {

    private OnItemClickListener<DeviceBean> onItemActionListener;

    public DeviceAdapter (List<DeviceBean> data) {
        super(data);
    }

    @Override
    protected void bindItem(ItemDeviceBinding binding, DeviceBean bean, int position) {
        // With exactly one item the button is filled gray and disabled, so the only remaining
        // device cannot be unbound here. With two or more items it is outlined and enabled.
        if (getData().size() == 1) {
            ButtonStyler.applyFilled(binding.unbind, 200, getColor(R.color.gray_light_bg));
            binding.unbind.setEnabled(false);
            binding.unbind.setTextColor(getColor(R.color.text_4level));
        } else {
            ButtonStyler.applyOutlined(binding.unbind, 200,
                ResUtils.getDimensionPixelOffset(R.dimen.dp05), getColor(R.color.outline));
            binding.unbind.setEnabled(true);
            binding.unbind.setTextColor(getColor(R.color.text_3level));
        }
        // The click handler is set again on every bind and captures that bind's position, so
        // positions stay correct only if the adapter is rebound after a removal.
        binding.unbind.setOnClickListener(view -> dispatchUnbindClick(position, bean, view));
        binding.name.setText(bean.getPhone());
        // Inserts the formatted bind time into the localized bind-time template.
        binding.time.setText(String.format(ResUtils.getString(R.string.bind_device_time),
            TimeUtils.formatTime9(bean.getTime())));
    }

    /**
     * 解綁按鈕點擊事件監聽
     */
    private void dispatchUnbindClick(int position, DeviceBean bean, View view) {
        // Clicks are dropped until the activity sets a listener.
        if (onItemActionListener != null) {
            onItemActionListener.onItemClick(view, position, bean);
        }
    }

    /**
     * 綁定解綁按鈕操作
     */
    public void setOnItemActionListener(OnItemClickListener<DeviceBean> listener) {
        onItemActionListener = listener;
    }

    @Override
    public boolean onItemLongClick(int position, RecyclerView recyclerView) {
        // Returns false so the long click is not consumed.
        return false;
    }
}
