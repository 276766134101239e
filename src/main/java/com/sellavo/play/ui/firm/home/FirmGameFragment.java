/*
 * Lists a firm's games inside the firm home activity, under a firm info header and a sort bar,
 * with an empty-state row. After the base list is observed, it gives the ViewModel the firm id and
 * the host's head info, registers the row binders and starts watching scrolling and loading.
 * Choosing a sort updates the host's tabs, reports analytics, stores the sort type, redraws the
 * sort bar and refreshes. Scrolling to the game section makes the host show its own sort bar.
 * Appointment and close events from the event bus update rows and login state.
 */
package com.sellavo.play.ui.firm.home;

import kotlin.Unit;

import app.common.Analytics;
import app.common.AppointmentHelper;
import app.common.ButtonStyler;
import app.event.ActivityCloseEvent;
import app.event.AppointmentChangedEvent;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.ui.game.detail.comment.CommentFragment;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/page/firm/home/game", name = "厂商主页-游戏")
public class FirmGameFragment extends FirmGameBaseFragment<FirmGameViewModel> {

  @Autowired(name = "firmId", desc = "用户id")
  long firmId;
  /**
   * The first visible position last seen, so the host is told only when it changes; starts at 0.
   */
  private int lastFirstVisiblePosition = 0;

  /**
   * Adds binders for the header, the sort bar, game rows and the empty row; sort bar clicks are
   * routed to onSortChanged.
   */
  private void bindAdapterItems() {
    addItemBinder(new FirmHomeInfoBinder());

    FirmSortBarBinder firmSortBarBinder = new FirmSortBarBinder();
    firmSortBarBinder.setClickListener(this::onSortChanged);
    addItemBinder(firmSortBarBinder);

    addItemBinder(new FirmGameItem());
    addItemBinder(new FirmGameEmptyItem());
  }

  /**
   * Returns null as the Kotlin Unit result. The host's tabs are updated before sortGamesByType
   * runs, so they change even when it stops for lack of network.
   */
  private Unit onSortChanged(View view, Integer integer) {
    getFirmHomeActivity().updateTabs(integer);
    sortGamesByType(integer);
    return null;
  }

  private void onLoadingChanged(Boolean loading) {
    // Each time loading turns true, the ViewModel's total game count is pushed to the host
    // activity.
    if (loading) {
      ((FirmHomeActivity) getActivity()).setGameNum(viewModel.getTotalNum());
    }
  }

  // Shows the host's sort bar once the list has scrolled past the game section start.
  private void updateSortBarVisibility() {
    RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
    // The cast assumes the list uses a LinearLayoutManager.
    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
    if (lastFirstVisiblePosition != firstVisibleItemPosition) {
      // Example: with the game section at index 2, a first visible position of 1 hides the host
      // bar, and 2 or more shows it.
      getFirmHomeActivity().showSortBar(firstVisibleItemPosition >= viewModel.getGameIndex());
      lastFirstVisiblePosition = firstVisibleItemPosition;
    }
  }

  private void setupListeners() {
    getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scrolling while the list has no items never touches the host's sort bar.
        if (ListUtils.isEmpty(viewModel.getListItems())) {
          return;
        }
        updateSortBarVisibility();
      }
    });

    // Tied to the view lifecycle owner, so the observer is removed when the fragment's view is
    // destroyed.
    viewModel.getLoadingState().observe(getViewLifecycleOwner(), this::onLoadingChanged);
  }

  public void sortGamesByType(int type) {
    // With no network, only a toast is shown; the sort type, the sort bar and the data stay as
    // they were.
    if (!NetUtils.isConnected()) {
      ToastUtils.show(R.string.default_network_error);
      return;
    }

    // Types 1, 2 and 3 report the update, hot and score events; any other type is still applied,
    // with no report.
    switch (type) {
      case 1:
        Analytics.report("factory_game_update");
        break;
      case 2:
        Analytics.report("factory_game_hot");
        break;
      case 3:
        Analytics.report("factory_game_score");
        break;
    }

    viewModel.setSortType(type);

    // Only the sort bar row is redrawn, as a partial update with payload 1; if no sort bar row is
    // found, this step is skipped.
    int index = ListUtils.getTargetClassIndex(viewModel.getListItems(), FirmSortBarBinder.class);
    if (ListUtils.isValidPos(index)) {
      adapter.notifyItemChanged(index, 1);
    }

    // The refresh runs after setSortType, so the reload uses the new type.
    viewModel.onRefresh();
  }

  /**
   * Selected: a 4dp rounded white background with a text_5level border dp05 wide, and text_2level
   * text. Unselected: 4dp radius with zero colour and stroke, and text_3level text.
   */
  public void setSortTextStyle(KipoTextView childAt, boolean selected) {
    if (selected) {
      ButtonStyler.setRoundBackground(childAt, DensityUtils.dp2px(4.0F), ResUtils.getColor(R.color.white_bg),
          ResUtils.getDimensionPixelSize(R.dimen.dp05), ResUtils.getColor(R.color.text_5level));
      childAt.setTextColor(ResUtils.getColor(R.color.text_2level));
    } else {
      ButtonStyler.setRoundBackground(childAt, DensityUtils.dp2px(4.0F), 0, 0, 0);
      childAt.setTextColor(ResUtils.getColor(R.color.text_3level));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ActivityCloseEvent event) {
    viewModel.onLoginStatusChanged(event.getStatus());
  }

  @Override
  public void observeViewModel() {
    super.observeViewModel();

    // A CommentFragment is used as the load-more footer view.
    adapter.getLoadMoreModule().setLoadMoreView(new CommentFragment());
    getRecyclerView().setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    getRecyclerView().setScrollBarSize(0);

    viewModel.setFirmId(firmId);
    // The head info comes from the host activity's ViewModel, so the host must already be a
    // FirmHomeActivity.
    viewModel.setHomeInfo(getFirmHomeActivity().getViewModel().getHeadInfo());

    bindAdapterItems();
    setupListeners();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AppointmentChangedEvent event) {
    // AppointmentHelper updates the current list items from the event.
    AppointmentHelper.updateAppointmentState(viewModel.getItems().getList(), event);
  }

  @Override
  public void showEmpty() {
    super.showEmptyRes(R.string.no_content);
  }

  public FirmHomeActivity getFirmHomeActivity() {
    // Throws ClassCastException under any other host, and returns null before attach.
    return (FirmHomeActivity) getActivity();
  }

  @Override
  public int getStateLayoutId() {
    return DensityUtils.dp2px(80.0F);
  }
}
