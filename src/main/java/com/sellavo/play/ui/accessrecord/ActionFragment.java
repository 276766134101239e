/*
 * Activity-records tab page that sits between AccessRecordActivity and ARActionViewModel. It
 * registers adapters for action items and date rows, and it forwards counts, selection changes and
 * deletions to the view model. Item clicks ask the activity to refresh its buttons, while a
 * long-press offers a one-item delete menu. When the view model reports a finished delete, the
 * fragment clicks the host's right button to leave edit mode.
 */
package com.sellavo.play.ui.accessrecord;

import android.view.View;

import com.gallavo.play.ui.accessrecord.ARActionViewModel;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.model.entity.accessrecord.ItemActionBean;
import com.hjq.toast.ToastUtils;

import java.util.List;

@Route(path = "/page/accessrecord/action", name = "访问记录-活动")
public class ActionFragment extends HiltActionListFragment<ARActionViewModel> {

    /**
     * 处于编辑模式时, 收到 true 则退出编辑模式
     *
     * @param enabled 是否退出编辑模式
     */
    private void onEditModeChanged(Boolean enabled) {
        // performClick runs the activity's onRightClick, which flips editMode off because it is
        // currently on.
        if (enabled && AccessRecordActivity.editMode) {
            rightButton.performClick();
        }
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        setupAdapters();
        // Observed with the view lifecycle owner, so the callback stops once this fragment's view
        // is destroyed.
        viewModel.getDeleteFinished().observe(getViewLifecycleOwner(), this::onEditModeChanged);
    }

    /**
     * 设置 adapter
     */
    private void setupAdapters() {
        AccessRecordActivityAdapter adapter = new AccessRecordActivityAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::showItemMenu);
        addItemBinder(adapter);
        // Two binders are registered, one for action items and one for date rows, so the list can
        // mix both types.
        addItemBinder(new AccessRecordDateAdapter());
    }

    @Override
    public int getTotalCount() {
        // A null viewModel is reported as zero items, so the activity's empty check refuses to
        // enter edit mode.
        if (viewModel != null) {
            return viewModel.getActionCount();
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
        // Shows a toast and returns early, without calling the view model, when nothing is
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
    private void onItemClick(View itemView, int position, ItemActionBean itemActionBean) {
        // The click itself changes selection elsewhere; this only makes the activity recount and
        // update its buttons.
        getRecordActivity().refreshSelection();
    }

    /**
     * 显示操作Menu
     *
     * @param view     view
     * @param position position
     * @param bean     bean
     */
    private void showItemMenu(View view, int position, ItemActionBean bean) {
        MenuDialog dialog = new MenuDialog();
        dialog.addItem(getString(R.string.delete));
        // The menu has only the delete entry, so the clicked index is passed along but not
        // inspected.
        dialog.setItemClickListener(item -> onItemSelected(bean, item));
        dialog.show();
    }

    /**
     * Trigger a action.
     *
     * @param bean ItemActionBean
     * @param item item
     */
    private void onItemSelected(ItemActionBean bean, int item) {
        // Deletion works from the selected flags, so the bean is marked first; every entry already
        // selected is deleted along with it.
        bean.setSelected(true);
        viewModel.deleteSelected();
    }

    @Override
    public void setSelection(int selectionMode) {
        if (viewModel != null) {
            // The count is passed as-is: 0 clears the selection and the total count selects
            // everything, as the select-all handler calls it.
            viewModel.setAllSelected(selectionMode);
            notifyAdapterChanged();
        }
    }

    @Override
    public void showEmpty() {
        super.showEmptyRes(R.string.access_record_empty);
    }

    @Override
    public void onDataLoaded(List<Object> itemBeans) {
        // Replaces the adapter's items with the loaded list, which may mix action beans and date
        // entries.
        adapter.setItems(itemBeans);
    }
}
