/*
 * Shows the user's block list as a paged RecyclerView and lets a user be removed through a
 * confirmation dialog. Three item binders are registered after super.onCreate, and tapping a user
 * row opens the dialog, whose right button asks the view model to cancel the block. A main-thread
 * TimedInfo event either reloads the whole list or deletes the matching user locally and redraws
 * the adapter. The list and refresh views come from the shared page binding, and items go straight
 * to the adapter.
 */
package com.sellavo.play.ui.blacklist;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.databinding.ActivityPageBinding;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.ui.game.detail.comment.CommentFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import span.ClickableSpanItem;
import span.SpannableBuilder;

import event.TimedInfo;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/blacklist", name = "黑名单列表")
public class BlackListActivity extends BlackListBaseActivity<BlackListViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is set up by super.onCreate, so the load-more view and the binders are
        // attached only after that call.
        adapter.getLoadMoreModule().setLoadMoreView(new CommentFragment());
        registerBinders();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimedInfo info) {
        // Durations 2 and 4 reload the list from the first page; any other value removes only the
        // user whose id equals the event's start time, e.g. startTime 1001 removes the UserInfo
        // with userId 1001.
        switch (info.getDuration()) {
            case 2:
            case 4:
                viewModel.onRefresh();
                break;

            default:
                // Only UserInfo entries are tested, so hint and empty-state items in the same list
                // stay; refreshAdapter then redraws without a server request.
                ListUtils.deleteTargetFromList(viewModel.getItems().getList(),
                        UserInfo.class, item -> isSameUser(info, item));
                refreshAdapter();
                break;
        }
    }

    private void registerBinders() {
        // The user binder gets onItemClick, so a tap on a user row opens the removal dialog; the
        // position argument is not used.
        updateItem(new BlackListAdapter(this::onItemClick));
        updateItem(new BlackListHintBinder());
        updateItem(new EmptyBlackListBinder());
    }

    private void onItemClick(View view, int position, UserInfo info) {
        showRemoveDialog(info);
    }

    private static boolean isSameUser(TimedInfo info, UserInfo user) {
        return info.getStartTime() == user.getUserId();
    }

    private void showRemoveDialog(UserInfo user) {
        SimpleDialog dialog = new SimpleDialog();
        // The nickname is formatted into the title string and then styled as a non-underlined span
        // in the dark primary color.
        dialog.setContent(
                new SpannableStringBuilder()
                        .append(
                                SpannableBuilder.of(
                                                this,
                                                getString(
                                                        R.string.black_list_remove_dialog_title,
                                                        user.getNickname()))
                                        .addSpan(
                                                new ClickableSpanItem(
                                                                user.getNickname())
                                                        .setColor(
                                                                resolveColor(
                                                                        R.color
                                                                                .primary_dark))
                                                        .setUnderline(false))
                                        .build()));
        dialog.setLeftText(R.string.black_list_remove_dialog_left_btn_text);
        // Removal runs only from the right button's callback.
        dialog.setRightButton(
                R.string.black_list_remove_dialog_right_btn_text,
                () -> removeFromBlackList(user));
        dialog.show();
    }

    private void removeFromBlackList(UserInfo user) {
        // Only the server request is issued here; this method does not edit the local list.
        viewModel.cancelBlackList(user.getUserId());
    }

    // --- override methods ---

    @Override
    public RecyclerView getItemsView() {
        return binding.itemsView.getRecyclerView();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.itemsView.getRefreshLayout();
    }

    @Override
    public void setItems(List<Object> items) {
        adapter.setItems(items);
    }
}
