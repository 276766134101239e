/*
 * Game tab of a user's home page, routed by ARouter and given a userId. It lists a hint item and
 * games. On the owner's own page, a long press deletes a game after a confirm dialog: the view
 * model's delete call reports back, the row is removed, the hint count is updated and the game's
 * entry is dropped from the stored played_mini_ids list. Appointment events remove the affected
 * games, and activity-close events trigger exposure reporting and a refresh.
 */
package com.sellavo.play.ui.home.game;

import app.common.Analytics;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.home.user.ItemGameHintBean;
import com.hjq.toast.ToastUtils;

import app.event.ActivityCloseEvent;
import app.event.AppointmentChangedEvent;
import listener.OnItemLongClickListener;
import app.net.ExposureReporter;
import user.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/page/home/game", name = "个人主页-游戏")
public class HomeGameFragment extends Hilt_HomeGameFragment<HomeGameViewModel> {

    @Autowired(name = "userId", desc = "用户id")
    long userId;

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // userId must already be injected from the arguments before the view model is given it.
        viewModel.setGameId(userId);
        setupListAdapters();
    }

    private void setupListAdapters() {
        addItemBinder(new GameHintBinder());

        HomeGameAdapter adapter = new HomeGameAdapter();
        adapter.setLongClickListener((OnItemLongClickListener<GameInfo>) this::onItemDeleteClick);
        addItemBinder(adapter);
    }

    private void onItemDeleteClick(View v, int position, GameInfo item) {
        // Deleting is allowed only on the current user's own page; on other pages the long press
        // does nothing.
        if (!UserManager.getInstance().isCurrentUser(userId)) {
            return;
        }
        showDeleteDialog(position, item);
    }

    private void showDeleteDialog(int position, GameInfo item) {
        SimpleDialog dialog = new SimpleDialog();
        dialog.setContent(R.string.home_game_delete_tip);
        dialog.setLeftText(R.string.cancel);
        dialog.setRightButton(android.R.string.ok, () -> {
            confirmDelete(position, item);
        });
        dialog.show();
    }

    private void confirmDelete(int position, GameInfo item) {
        requestDeleteGame(position, item);
    }

    private void requestDeleteGame(final int position, final GameInfo item) {
        Analytics.trackEvent("homepage_game_delete");
        viewModel.deleteGame(item.getId(), (resp) -> onDeleteResult(position, item, resp));
    }

    private void onDeleteResult(int position, GameInfo item, BaseResp resp) {
        List<Object> items = viewModel.getItems().getList();
        // The server message is shown whether or not the delete succeeded.
        ToastUtils.show(resp.getMsg());
        if (!resp.isSuccess()) {
            return;
        }
        // position is the index the row had when it was long pressed; it must still point at the
        // same item when the reply arrives.
        items.remove(position);
        decrementHintNum();
        notifyAdapterChanged();

        // Entries are stored as "<gameId>|..." and joined with commas
        String gameId = "" + item.getId();
        // For example, with "12|a,34|b" and id 34, the loop below picks "34|b"; the trailing "|"
        // in the prefix keeps id 3 from matching "34|b".
        String mIds = KVUtils.get().getString("played_mini_ids");
        if (TextUtils.isEmpty(mIds)) return;
        String[] idArr = mIds.split(",");
        String deletedId = "";
        for (String id : idArr) {
            if (id.startsWith(gameId + "|")) {
                deletedId = id;
                break;
            }
        }
        if (TextUtils.isEmpty(deletedId)) return;
        // The three replaces cover an entry in the middle or at the end, one at the start, and one
        // standing alone: "12|a,34|b" becomes "12|a", and "34|b" becomes an empty string.
        String resultId = mIds.replace("," + deletedId, "")
                .replace(deletedId + ",", "")
                .replace(deletedId, "");
        KVUtils.get().putString("played_mini_ids", resultId);
    }

    private void decrementHintNum() {
        List<Object> items = viewModel.getItems().getList();
        // When the list holds a hint item at a valid index, its num is recomputed by
        // NumUtils.calculate with false after each removal.
        int hintPos = ListUtils.getTargetClassIndex(items, ItemGameHintBean.class);
        if (ListUtils.isValidPos(hintPos)) {
            ItemGameHintBean hint = (ItemGameHintBean) items.get(hintPos);
            hint.setNum(NumUtils.calculate(hint.getNum(), false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentChangedEvent event) {
        if (!UserManager.getInstance().isCurrentUser(userId)) {
            return;
        }
        final List<Object> items = viewModel.getItems().getList();
        // Cancelled changes leave the list untouched.
        if (!event.isCancelled()) {
            final List<Long> gameIds = event.getGameIds();
            final List<GameInfo> deletedList = new ArrayList<>();
            // Matches are collected first and removed afterwards, since removing while the list is
            // being looped over could disturb the iteration.
            ListUtils.loopTransformAction(items, GameInfo.class, (int index, GameInfo item) -> {
                if (gameIds.contains(item.getId())) {
                    deletedList.add(item);
                }
            });
            if (!ListUtils.isEmpty(deletedList)) {
                items.removeAll(deletedList);
                decrementHintNum();
                notifyAdapterChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        // Type 2 also reports item exposure and redraws the list; every close event refreshes the
        // view model.
        if (event.getType() == 2) {
            ExposureReporter.instance.report(viewModel.getItems().getList());
            notifyAdapterChanged();
        }
        viewModel.onRefresh();
    }

    @Override
    public void showEmpty() {
        super.showEmptyRes(R.string.home_game_empty);
    }

    @Override
    public void setAdapterItems(List<Object> list) {
        adapter.setList(list);
    }

    @Override
    public int getStateLayoutId() {
        // Returns 80dp converted to pixels via DensityUtils.
        return DensityUtils.dp2px(80.0F);
    }

}
