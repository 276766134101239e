/*
 * Shows a paged list of one user's fans, for the id in the "id" extra. On creation it seeds the
 * view model with that id and binds rows through UserBinder. It uses the fans_mine_fans title when
 * UserManager says the id is the signed-in user's own, and fans_ta_fans otherwise. While open, it
 * takes relation-change events of type 1 on the main thread, writes the new relation into matching
 * rows and redraws just those positions.
 */
package com.sellavo.play.ui.user.fans;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.model.entity.UserItem;

import app.event.RelationChangedEvent;
import app.ui.binder.UserBinder;
import user.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/fans", name = "我的/TA的粉丝")
public class FansActivity extends FansActivityBase<FansViewModel> {
    @Autowired(name = "id", desc = "用户id")
    long userId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RelationChangedEvent event) {
        if (event.getType() != 1) return;
        long userId = event.getUserId();
        ListUtils.loopTransformAction(
            viewModel.getItems().getList(),
            UserItem.class,
            (index, item) -> updateRelation(userId, event, index, item));
    }

    private void updateRelation(
        long userId, RelationChangedEvent event,
        int index, UserItem item
    ) {
        // Rows for other users return here without a redraw.
        if (userId != item.getUserId()) return;
        item.setRelation(event.getRelation());
        notifyItemChangedAt(index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.setLastId(userId);
        updateItem(new UserBinder());
        if (UserManager.getInstance().isSelf(userId)) {
            setTitle(R.string.fans_mine_fans);
        } else {
            setTitle(R.string.fans_ta_fans);
        }
    }

    @Override
    public void showEmpty() {
        // An empty result shows fans_empty through showErrorMessage.
        super.showErrorMessage(R.string.fans_empty);
    }
}
