/*
 * A collected-events list page inside a host activity with an edit mode. Select, deselect and
 * delete calls go to MCActionViewModel, and the adapter is refreshed afterwards. A CollectState
 * event of type 2 either drops the selected items locally or reloads the list, and the host leaves
 * edit mode in either case. The adapter's long-click enters edit mode, and view-model load
 * completion updates the host's select-all state.
 */
package mycollection;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.model.entity.mycollection.MCActionInfo;
import com.sellavo.play.ui.user.collection.action.MCActionViewModel;

import event.CollectState;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(name = "\u6211\u7684\u6536\u85cf-\u6d3b\u52a8", path = "/page/mycollection/action")
public class MyCollectionActionFragment extends HiltCollectionFragment<MCActionViewModel> {
  @Override
  public void selectAll() {
    // Guards calls made before the view model is assigned.
    if (viewModel != null) {
      viewModel.selectAll();
      notifyAdapterChanged();
    }
  }

  @Override
  public void deselectAll() {
    if (viewModel != null) {
      viewModel.deselectAll();
      notifyAdapterChanged();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CollectState event) {
    // Only events of type 2 concern this list. Any other type leaves both the list and the edit
    // mode unchanged.
    if (event.getType() != 2) {
      return;
    }
    if (!event.isRefresh()) {
      // Drop the selected entries locally instead of reloading the list.
      List<Object> list = viewModel.getItems().getList();
      // Removing through the iterator allows deletion while walking the live list.
      Iterator<Object> iterator = list.iterator();
      while (iterator.hasNext()) {
        Object item = iterator.next();
        if (item instanceof MCActionInfo && ((MCActionInfo) item).isSelected()) {
          iterator.remove();
        }
      }
      notifyAdapterChanged();
      // If the last item was removed, the empty placeholder replaces the list.
      if (list.isEmpty()) {
        showEmpty();
      }
    } else {
      viewModel.refresh();
    }
    // Both branches end with the host leaving edit mode.
    getMyCollectionActivity().setEditMode(false);
  }

  @Override
  public void observeViewModel() {
    super.observeViewModel();
    // The observer is bound to this fragment's view lifecycle and updates the edit bar on each change.
    viewModel.getLoadComplete().observe(getViewLifecycleOwner(), changed -> onSelectionChanged(changed));
    registerBinder(new MCActionAdapter(new MCActionAdapter.OnItemListener() {
      @Override
      public void onItemLongClick(int position, MCActionInfo info) {
        // A long press selects the pressed item before the host enters edit mode.
        info.setSelected(true);
        getMyCollectionActivity().setEditMode(true);
      }

      @Override
      public void onItemClick(int position, MCActionInfo info) {
        getMyCollectionActivity().refreshSelectAllState();
      }
    }));
  }

  @Override
  public int getItemCount() {
    if (viewModel != null) {
      // Counts every list item, while getSelectedCount counts the view model's selected ids.
      return viewModel.getItems().getList().size();
    }
    return 0;
  }

  @Override
  public int getSelectedCount() {
    if (viewModel != null) {
      return viewModel.getSelectedIds().size();
    }
    return 0;
  }

  public void startEdit() {
    if (viewModel != null) {
      getMyCollectionActivity().setEditMode(true);
    }
  }

  /**
   * The host's delete button: the selected events are removed from the collection.
   */
  @Override
  public void deleteSelected() {
    if (viewModel != null) {
      viewModel.onDelete();
    }
  }

  private void onSelectionChanged(Boolean changed) {
    getMyCollectionActivity().refreshSelectAllState();
  }

  @Override
  public void showEmpty() {
    super.showEmptyRes(R.string.my_collection_action_empty);
  }

  @Override
  public void setAdapterItems(List<Object> list) {
    // Hands the list straight to the adapter with no filtering.
    adapter.setList(list);
  }
}
