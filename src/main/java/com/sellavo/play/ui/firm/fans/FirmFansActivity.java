/*
 * Shows a paged list of users who follow a firm. The routed firm id is handed to the ViewModel
 * before user rows are bound. Event-bus handlers run on the main thread. A relation change updates
 * the matching user's relation in place and redraws that row, and a close event passes its status
 * on to the ViewModel.
 */
package com.sellavo.play.ui.firm.fans;

import android.os.Bundle;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.model.entity.UserItem;

import app.event.ActivityCloseEvent;
import app.event.RelationChangedEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.binder.UserBinder;

@Route(path = "/app/firmFans", name = "厂商粉丝")
public class FirmFansActivity extends FirmFansBaseActivity<FirmFansViewModel> {
  @Autowired(name = "id", desc = "厂商id")
  long firmId;


  /**
   * Only the row whose user id equals the event's user id changes, and it is redrawn at the
   * position ListUtils passed in.
   */
  private void updateUserRelation(long triggerUserId, RelationChangedEvent event, int position, UserItem item) {
    if (triggerUserId == item.getUserId()) {
      item.setRelation(event.getRelation());
      notifyItemChangedAt(position);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // firmId is already filled from the intent when this runs, so the ViewModel gets the routed
    // id.
    viewModel.setFirmId(firmId);
    updateItem(new UserBinder());
    setTitle(R.string.fans_firm_fans);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(RelationChangedEvent event) {
    // Relation events of any type other than 1 leave this list untouched.
    if (event.getType() != 1) {
      return;
    }
    long triggerUserId = event.getUserId();
    // Walks the current list and calls back only for UserItem entries, with each entry's position.
    ListUtils.loopTransformAction(viewModel.getItems().getList(), UserItem.class,
        (position, item) -> updateUserRelation(triggerUserId, event, position, item));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ActivityCloseEvent event) {
    viewModel.loginStatusChange(event.getStatus());
  }

  @Override
  public void showEmpty() {
    // The empty list goes through the error-message state, showing the fans-empty text.
    super.showErrorMessage(R.string.fans_empty);
  }
}
