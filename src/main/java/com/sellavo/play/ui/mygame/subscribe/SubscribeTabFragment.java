/*
 * One appointment list page, selected by a tabPos value from its route arguments that it hands to
 * its view model before wiring the item binder. The parent fragment drives its counts, selection,
 * delete and edit-mode methods, and it calls the parent's refreshState on item clicks and when
 * request success reports true. EventBus appointment changes either reload everything or remove
 * matching items in place.
 */
package com.sellavo.play.ui.mygame.subscribe;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.AppViewModel;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.model.entity.mygame.ItemSubscribeBean;
import com.sellavo.play.ui.accessrecord.SelectionMode;
import com.hjq.toast.ToastUtils;

import app.event.AppointmentChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/page/mygame/subscribe/tab", name = "子tab")
public class SubscribeTabFragment extends HiltSubscribeTabFragmentBase<SubscribeTabViewModel> {

    /**
     * 0, 1 or 2 as set by the parent when it creates the page; filled from the arguments by the
     * autowired injector.
     */
    @Autowired(name = "tabPos", desc = "tab页面类型")
    int tabPos;

    private AppViewModel appViewModel;
    /**
     * Set through setParent when the parent builds its tabs; onItemClick needs it to be non-null.
     */
    private SubscribeFragment parentFragment;

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The view model receives the tab position before the binder and observers are set up.
        viewModel.setTabPos(tabPos);
        appViewModel = getAppViewModel(AppViewModel.class);
        setupAdapter();
        // Tied to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.getRequestSuccess().observe(getViewLifecycleOwner(), this::onSelectAllChanged);
    }

    private void setupAdapter() {
        MyGameSubscribeBinder binder = new MyGameSubscribeBinder();
        binder.setOnItemClickListener(this::onItemClick);
        // A long press asks for confirmation, and on OK marks the item selected and passes its id
        // to the app view model.
        binder.setOnItemLongClickListener(this::showDeleteConfirm);
        registerBinder(binder);
    }

    private void onItemClick(View view, int position, ItemSubscribeBean item) {
        parentFragment.refreshState();
    }

    private void showDeleteConfirm(View view, int position, ItemSubscribeBean item) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setContent(R.string.mygame_appointment_delete_one_game_dialog_msg);
        dialog.setLeftText(R.string.cancel);
        dialog.setRightButton(android.R.string.ok, () -> selectItem(item));
        dialog.show();
    }

    private void selectItem(ItemSubscribeBean item) {
        item.setSelected(true);
        appViewModel.fetchGameById(item.getId());
    }

    private void onSelectAllChanged(Boolean isSelectedAll) {
        // Only a true value with a parent present refreshes the parent's select-all icon and
        // delete label; a null value would throw when unboxed.
        if (isSelectedAll && parentFragment != null) {
            parentFragment.refreshState();
        }
    }

    public int getAllCount() {
        if (viewModel != null) {
            // Counts every entry in the view model's list, or 0 before the view model exists.
            return viewModel.getItems().getList().size();
        }
        return 0;
    }

    public int getSelectedCount() {
        if (viewModel != null) {
            return viewModel.getSelectedIds().size();
        }
        return 0;
    }

    public void deleteSelected() {
        // The dialog callback captures this list, so confirming acts on the ids selected when
        // delete was pressed.
        ArrayList selectedIds = viewModel.getSelectedIds();
        // With nothing selected the user gets a toast and no dialog is shown.
        if (selectedIds.size() == 0) {
            ToastUtils.show(getString(R.string.mygame_appointment_selected_empty_tip));
            return;
        }
        SimpleDialog dialog = new SimpleDialog();
        dialog.setContent(R.string.mygame_appointment_delete_game_dialog_msg);
        dialog.setLeftText(R.string.cancel);
        dialog.setRightButton(android.R.string.ok, () -> deleteItems(selectedIds));
        dialog.show();
    }

    private void deleteItems(ArrayList selectedIds) {
        appViewModel.fetchGamesByIds(selectedIds);
    }

    public void setSelectFilter(SelectionMode type) {
        if (viewModel != null) {
            // The adapter is refreshed right after the selection type changes, so checkboxes
            // reflect it at once.
            viewModel.applySelectionType(type);
            notifyAdapterChanged();
        }
    }

    public void setEditMode(boolean enabled) {
        // Before the view exists or after it is destroyed the binding is null, so the call does
        // nothing.
        if (binding != null) {
            getRefreshLayout().setEnableRefresh(enabled);
        }
    }

    @Override
    public void notifyAdapterChanged() {
        // Skips refreshing until the view model exists, so the parent can call this early without
        // failing.
        if (viewModel != null) {
            super.notifyAdapterChanged();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentChangedEvent event) {
        // A full refresh reloads the list through the view model and skips the in-place removal.
        if (event.isRefreshAll()) {
            viewModel.onRefresh();
            return;
        }
        // 局部删除
        final List targets = event.getAppIds();
        final List<Object> items = viewModel.getItems().getList();
        // Removes each ItemSubscribeBean whose download app id is in the event's list. For ids
        // [7], items with app ids 3 and 7 leave only 3.
        ListUtils.deleteTargetFromList(items, ItemSubscribeBean.class, (bean) -> {
            return targets.contains(bean.getDownloadInfo().getAppId());
        });
        notifyAdapterChanged();
        // The empty state is shown only when no load is in progress, so a pending load is not
        // covered by it.
        if (!viewModel.isLoading() && ListUtils.isEmpty(items)) {
            showEmpty();
        }
    }

    @Override
    public void setAdapterItems(List<Object> items) {
        adapter.setList(items);
    }

    @Override
    public void showEmpty() {
        super.showEmptyRes(R.string.mygame_appointment_empty);
    }

    public void setParent(SubscribeFragment parent) {
        this.parentFragment = parent;
    }
}
