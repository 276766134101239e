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
  public void onSelectAll() {
    // viewModel can be null until it is set, and then select and unselect do nothing.
    if (viewModel != null) {
      viewModel.selectAll();
      notifySelectionChanged();
    }
  }

  @Override
  public void onUnselectAll() {
    if (viewModel != null) {
      viewModel.unselectAll();
      notifySelectionChanged();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CollectState event) {
    // Only events of type 2 concern this list; all other types are ignored.
    if (event.getType() != 2) {
      return;
    }
    if (!event.isRefresh()) {
      // Drop the selected entries locally instead of reloading the list.
      List<Object> list = viewModel.getPageData().getItems();
      // Removing through the iterator avoids a ConcurrentModificationException while walking the
      // list.
      Iterator<Object> iterator = list.iterator();
      while (iterator.hasNext()) {
        Object item = iterator.next();
        if (item instanceof MCActionInfo && ((MCActionInfo) item).isSelected()) {
          iterator.remove();
        }
      }
      notifySelectionChanged();
      // If every item was removed, show the empty text instead of a blank list.
      if (list.isEmpty()) {
        showEmpty();
      }
    } else {
      viewModel.refresh();
    }
    // Both branches leave edit mode once the event is handled.
    getCollectionHost().setEditing(false);
  }

  @Override
  public void initView() {
    super.initView();
    // The observer is bound to this fragment's lifecycle and updates the edit bar on each change.
    viewModel.getSelectionChanged().observe(this, changed -> onSelectionChanged(changed));
    setListAdapter(new MCActionAdapter(new MCActionAdapter.OnItemListener() {
      @Override
      public void onItemLongClick(int position, MCActionInfo info) {
        // The pressed item is selected before edit mode starts, so it is already counted.
        info.setSelected(true);
        viewModel.startEditMode();
      }

      @Override
      public void onItemClick(int position, MCActionInfo info) {
        getCollectionHost().refreshEditBar();
      }
    }));
  }

  @Override
  public int getTotalCount() {
    if (viewModel != null) {
      // Counts every item on the page, not only MCActionInfo entries.
      return viewModel.getPageData().getItems().size();
    }
    return 0;
  }

  @Override
  public int getSelectedCount() {
    if (viewModel != null) {
      return viewModel.getSelectedList().size();
    }
    return 0;
  }

  @Override
  public void startEdit() {
    if (viewModel != null) {
      viewModel.startEditMode();
    }
  }

  private void onSelectionChanged(Boolean changed) {
    getCollectionHost().refreshEditBar();
  }

  @Override
  public void showEmpty() {
    super.showEmptyText(R.string.my_collection_action_empty);
  }

  @Override
  public void showList(List<Object> list) {
    adapter.setList(list);
  }
}
