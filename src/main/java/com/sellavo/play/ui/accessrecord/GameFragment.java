/*
 * Games tab page of the browsing-record screen, backed by ARGameViewModel. It registers binders
 * for game items and date rows, and it passes counts, select-all and deletion to the view model.
 * Item clicks make the activity recount its buttons, and a long-press offers a delete menu for
 * that single item. A true value on the view model's refresh LiveData leaves edit mode by clicking
 * the host's right button. ActivityCloseEvent posts on the EventBus are forwarded to the view
 * model as login status changes.
 */
package com.sellavo.play.ui.accessrecord;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.model.entity.accessrecord.ItemGameBean;
import com.hjq.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.event.ActivityCloseEvent;

@Route(path = "/page/accessrecord/game", name = "访问记录-游戏")
public class GameFragment extends HiltGameListFragment<ARGameViewModel> {

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        setupAdapters();
        // Unlike ActionFragment, this fragment listens to getRefreshLiveData to end edit mode.
        viewModel.getRefreshLiveData().observe(getViewLifecycleOwner(), this::onEditModeChanged);
    }

    /**
     * 设置 adapter
     */
    private void setupAdapters() {
        AccessRecordGameAdapter adapter = new AccessRecordGameAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::showItemMenu);
        addItemBinder(adapter);
        // The date-row binder is registered alongside the game binder so the list can hold both
        // row types.
        addItemBinder(new AccessRecordDateAdapter());
    }

    /**
     * 处于编辑模式时, 收到 true 则退出编辑模式
     *
     * @param editable 是否退出编辑模式
     */
    private void onEditModeChanged(Boolean editable) {
        if (editable && AccessRecordActivity.editMode) {
            // Clicking the button reaches the activity's onRightClick, which turns edit mode off.
            rightButton.performClick();
        }
    }


    /**
     * 设置选择
     *
     * @param selectionMode 选中数量, 0 为全不选
     */
    @Override
    public void setSelection(int selectionMode) {
        if (viewModel != null) {
            // Selection goes through toggleSelectAll with the raw count, so 0 clears everything
            // and the total selects everything.
            viewModel.toggleSelectAll(selectionMode);
            notifyAdapterChanged();
        }
    }

    @Override
    public int getTotalCount() {
        // When the view model is not yet available the count is 0, which stops the activity from
        // entering edit mode.
        if (viewModel != null) {
            return viewModel.getItemCount();
        } else {
            return 0;
        }
    }

    @Override
    public int getSelectedCount() {
        if (viewModel != null) {
            return viewModel.getSelectedCount();
        } else {
            return 0;
        }
    }

    /**
     * 删除选中的
     */
    @Override
    public void deleteSelected() {
        // Shows a toast and stops there, without asking the view model to delete, when nothing is
        // selected.
        if (viewModel.getSelectedCount() == 0) {
            ToastUtils.show(getString(R.string.access_record_unselected_toast));
            return;
        }
        viewModel.deleteSelected();

    }

    /**
     * 点击 item
     */
    private void onItemClick(View view, int pos, ItemGameBean bean) {
        // Only refreshes the activity's select-all and delete buttons; the view model holds the
        // selection state.
        getRecordActivity().refreshSelection();
    }

    /**
     * 显示操作Menu
     *
     * @param view     view
     * @param position position
     * @param bean     bean
     */
    private void showItemMenu(View view, int position, ItemGameBean bean) {
        MenuDialog dialog = new MenuDialog();
        dialog.addItem(getString(R.string.delete));
        // Only one menu entry exists, so the item index does not change the outcome.
        dialog.setItemClickListener(item -> onItemSelected(bean, item));
        dialog.show();
    }

    /**
     * Trigger a action.
     *
     * @param bean ItemGameBean
     * @param item item
     */
    private void onItemSelected(ItemGameBean bean, int item) {
        // The bean is marked selected so deleteSelected removes it, together with any items that
        // were already selected.
        bean.setSelected(true);
        viewModel.deleteSelected();
    }

    @Override
    public void showEmpty() {
        super.showEmptyRes(R.string.access_record_empty);
    }

    /**
     * Request the view model to handle the evet.
     *
     * @param event Object
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        viewModel.onLoginStatusChanged(event.getStatus());
    }

    @Override
    public void onDataLoaded(List<Object> itemBeans) {
        // The loaded list, which holds both game beans and date entries, replaces the adapter's
        // current items.
        adapter.setItems(itemBeans);
    }
}
