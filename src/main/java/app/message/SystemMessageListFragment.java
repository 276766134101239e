/*
 * Shows the system messages as a paged list and handles actions on each item. Tapping a child view
 * asks the view model to mark the item read, and tapping the item opens a menu to appeal or
 * delete. Delete, refresh and read results come back through LiveData, after which the list, the
 * cached unread count and the parent's tab strip are updated. setSystemMessageFragment must
 * therefore be called before those results arrive.
 */
package app.message;

import android.annotation.SuppressLint;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.model.entity.message.ItemSystemBean;
import com.sellavo.play.ui.message.system.SystemViewModel;

import app.message3.AppCacheHolder;
import app.navigation.Navigator;

import java.util.List;

@Route(name = "主界面-消息-系统通知", path = "/page/msg/system/list")
public class SystemMessageListFragment extends BaseHiltListFragment<SystemViewModel> {

    private SystemMessageFragment systemMessageFragment;

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        bindAdapterListeners();
        observeMessageChanges();
    }

    private void bindAdapterListeners() {
        SystemMessageAdapter adapter = new SystemMessageAdapter();
        addItemBinder(adapter);

        adapter.setChildClickListener((view, position, item) -> onItemClick(view, position, item));
        adapter.setItemClickListener((view, position, item) -> showItemMenu(view, position, item));
    }

    private void showItemMenu(View view, int position, ItemSystemBean item) {
        MenuDialog menuDialog = new MenuDialog();
        // With the appeal entry shown, menu index 0 is appeal and index 1 is delete; without it,
        // delete is index 0.
        if (item.isNeedAppeal()) {
            menuDialog.addItem(getString(R.string.appeal));
        }
        menuDialog.addItem(getString(R.string.message_system_menu_delete));
        menuDialog.setItemClickListener(index -> onAppealOrDelete(item, index));
        menuDialog.showDialog();
    }

    private void onAppealOrDelete(ItemSystemBean item, int index) {
        // Without the appeal entry, every index means delete; when needAppeal is true, only index
        // 0 opens feedback and index 1 deletes.
        if (!item.isNeedAppeal()) {
            viewModel.deleteSystemMsg(item);
        } else if (index == 0) {
            Navigator.openFeedback();
        } else {
            viewModel.deleteSystemMsg(item);
        }
    }

    private void onItemClick(View view, int position, ItemSystemBean item) {
        viewModel.haveReadSystemMsg(view, (int) item.getId(), item);
    }

    private void observeMessageChanges() {
        // The observers use the view lifecycle, so they stop when the view is destroyed.
        viewModel.getDeletedItem().observe(getViewLifecycleOwner(), SystemMessageListFragment.this::onItemDeleted);
        viewModel.getRefreshDone().observe(getViewLifecycleOwner(), SystemMessageListFragment.this::scrollToTop);
        viewModel.getReadDone().observe(getViewLifecycleOwner(), SystemMessageListFragment.this::onUnreadChanged);
    }

    private void onItemDeleted(ItemSystemBean bean) {
        if (bean == null) return;

        // Removes by identity, so only the exact instance delivered by the view model is dropped.
        ListUtils.deleteTargetFromList(viewModel.getItems().getList(), ItemSystemBean.class,
                itemSystemBean -> {
                    return itemSystemBean == bean;
                }
        );
        // Only unread messages lower the cached unread count, which the tab strip reads when it is
        // redrawn below.
        if (!bean.isRead()) {
            AppCacheHolder.getInstance().reduceUnreadCount(bean.getMsgType());
        }
        notifyDataSetChanged();
        systemMessageFragment.getTabAdapter()
                .notifyDataSetChanged();

        // A list that this delete has emptied switches to the empty state.
        if (viewModel.getItems().getList().isEmpty()) showEmpty();
    }

    @SuppressLint("NotifyDataSetChanged") private void onUnreadChanged(Boolean success) {
        // The success value is ignored; the tabs are redrawn either way.
        systemMessageFragment.getTabAdapter()
                .notifyDataSetChanged();
    }

    private void scrollToTop(Boolean success) {
        // Only a successful refresh scrolls back to the first item.
        if (!success) return;

        getRecyclerView().scrollToPosition(0);
    }

    @Override public void showEmpty() {
        super.showEmptyRes(R.string.message_system_empty);
    }

    @Override
    public void setAdapterItems(List<Object> items) {
        // Replaces the adapter's data with the given list instead of appending to it.
        adapter.setNewInstance(items);
    }

    public void setSystemMessageFragment(SystemMessageFragment systemMessageFragment) {
        this.systemMessageFragment = systemMessageFragment;
    }
}
