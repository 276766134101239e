/*
 * Message notification settings screen with a red-dot reminder switch, a game notification switch
 * and a list of per-game entries that can be toggled or removed. The view model's config LiveData
 * drives both switches through updateSwitches. While it runs, updateSwitches raises applyingConfig
 * so that the switch listeners only adjust visibility and do not write back. A toggle made by the
 * user first checks connectivity and flips the switch back when offline; otherwise it pushes the
 * new value to the view model. A long press on a game entry opens a confirmation dialog that asks
 * the view model to remove that game's notifications.
 */
package com.sellavo.play.ui.settings.message;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ToolbarGrayBinding;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.databinding.ActivitySettingsMessageBinding;
import com.sellavo.play.model.entity.message.MsgGame;
import com.sellavo.play.model.entity.message.MsgSettingsConfig;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.events.ActionCallback;

import event.MsgGameRemovedEvent;

import java.util.List;

import callback.ResponseCallback;

/**
 * 消息设置
 */
@Route(
        path = "/app/settings/message",
        name = "消息设置"
)
public class SettingsMessageActivity extends BaseSettingsMessageActivity<SettingsMessageViewModel, ActivitySettingsMessageBinding, ToolbarGrayBinding> {

    /**
     * True only while updateSwitches applies a loaded config; the listeners read it to skip both
     * the connectivity check and the view model writes.
     */
    private boolean applyingConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.itemsView.init();
        binding.itemsView.setGotoTopEnable(false);
        viewModel.getConfigLiveData().observe(this, this::updateSwitches);
        binding.pointSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onRedPointChanged(buttonView, isChecked));
        binding.gameSwitch.setOnCheckedChangeListener((compoundButton, b) -> onGameSwitchChanged(compoundButton, b));
        // Per-game toggles go straight to the view model through onItemToggled, with no
        // connectivity check.
        MsgGameAdapter itemBinder = new MsgGameAdapter((id, isChecked) -> onItemToggled(id, isChecked));
        adapter.addItemBinder(itemBinder.getModelClass(), itemBinder);
        // Returning true marks the long press as handled.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            confirmRemoveItem(adapter.getData().get(position));
            return true;
        });
    }

    private void confirmRemoveItem(Object item) {
        // Only MsgGame entries get the dialog; any other list item is ignored.
        if (item instanceof MsgGame) {
            MsgGame game = (MsgGame) item;
            SimpleDialog dialog = new SimpleDialog();
            dialog.setContent(R.string.dialog_meg_setting_remove_item_msg);
            dialog.setLeftText(R.string.dialog_meg_setting_remove_item_left_btn_text);
            dialog.setRightButton(R.string.dialog_meg_setting_remove_item_right_btn_text, new ActionCallback() {
                @Override
                public void onCallback() {
                    viewModel.removeGameNotify(game.getGid(), new ResponseCallback<Boolean>() {
                        @Override
                        public void call(Boolean isSuccess) {
                            if (isSuccess) {
                                // The entry is dropped locally only after the view model reports
                                // success, so a failed removal leaves the list unchanged.
                                viewModel.getItems().getList().remove(game);
                                refreshAdapter();
                                // The removed game's id is broadcast on EventBus so that other
                                // screens can react to the removal.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new MsgGameRemovedEvent(game.getGid()));
                            }
                        }
                    });
                }
            });
            dialog.show();
        }
    }

    private void updateSwitches(MsgSettingsConfig config) {
        applyingConfig = true;
        // A null value counts as off, 1 means on and any other number means off; for example,
        // redRemind 2 leaves the switch unchecked.
        if (config.getRedRemind() != null) {
            // When the state changes, setChecked also fires the switch listeners. While the config
            // is applied, the listeners only update visibility and do not write to the view model.
            binding.pointSwitch.setChecked(config.getRedRemind() == 1);
        } else {
            binding.pointSwitch.setChecked(false);
        }
        if (config.getGame() != null) {
            binding.gameSwitch.setChecked(config.getGame() == 1);
        } else {
            binding.gameSwitch.setChecked(false);
        }
        // Cleared once both switches are set, so later changes are handled as the user's own
        // again.
        applyingConfig = false;
    }

    private void onRedPointChanged(CompoundButton buttonView, boolean isChecked) {
        // During config application the network check is skipped, so a loaded config is shown even
        // offline; an offline user change is flipped back before any visibility or view model
        // update.
        if (!applyingConfig && !NetUtils.isConnected()) {
            ToastUtils.show(R.string.network_exception);
            binding.pointSwitch.setChecked(!isChecked);
            return;
        }
        // The red dot preview follows the switch in both cases; only changes made by the user
        // reach the view model.
        binding.redPoint.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (!applyingConfig) {
            viewModel.setRedRemind(isChecked);
        }
    }

    private void onGameSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (!applyingConfig && !NetUtils.isConnected()) {
            ToastUtils.show(R.string.network_exception);
            binding.gameSwitch.setChecked(!isChecked);
            return;
        }
        /// item shows when checked.
        setItemsVisible(isChecked);
        // The subtitle shares the checked state with the divider and the game list; the view model
        // write for this switch happens inside setItemsVisible.
        binding.subTitle.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * This pushes the game setting to the view model as well as changing visibility, except while
     * a loaded config is being applied.
     */
    private void setItemsVisible(boolean visible) {
        if (!applyingConfig) {
            viewModel.setGameNotify(visible);
        }
        if (visible) {
            binding.divider.setVisibility(View.VISIBLE);
            binding.itemsView.setVisibility(View.VISIBLE);
        } else {
            binding.divider.setVisibility(View.GONE);
            binding.itemsView.setVisibility(View.GONE);
        }
    }

    /**
     * gameId and isChecked come from the MsgGameAdapter callback registered in onCreate.
     */
    private void onItemToggled(long gameId, boolean isChecked) {
        viewModel.resetGameSettings(gameId, isChecked);
    }

    /**
     * Replaces the adapter's whole list with the given items instead of appending them.
     */
    @Override
    public void setItems(List<Object> items) {
        adapter.setList(items);
    }

    /**
     * Tells the base class that its state display targets the items view.
     */
    @Override
    public View getStateTargetView() {
        return binding.itemsView;
    }

    /**
     * The empty state reuses the error message display with a text specific to an empty list.
     */
    @Override
    public void showEmpty() {
        super.showErrorMessage(R.string.settings_message_empty);
    }

    /**
     * The RecyclerView and the refresh layout both come from the same items view, so the base
     * class works against one widget.
     */
    @Override
    public RecyclerView getItemsView() {
        return binding.itemsView.getRecyclerView();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.itemsView.getRefreshLayout();
    }
}
