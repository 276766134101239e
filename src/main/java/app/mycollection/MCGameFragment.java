/*
 * Game tab of the collection screen, reached by the route "/page/mycollection/game". Select,
 * deselect and delete requests go to the view model, and the list is redrawn afterwards. The count
 * queries return 0 until the view model exists. After the view model is observed, loading changes
 * and row selections refresh the host activity's select-all state. A CollectState event of type 1
 * either drops the selected games locally or reloads them, then leaves edit mode.
 */
package app.mycollection;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.model.entity.mycollection.MCGameInfo;
import com.sellavo.play.ui.user.collection.game.MCGameViewModel;

import event.CollectState;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(name = "我的收藏-游戏", path = "/page/mycollection/game")
public class MCGameFragment extends HiltCollectionFragment<MCGameViewModel> {

    @Override
    public void selectAll() {
        if (viewModel == null) return;
        viewModel.selectAll();
        notifyDataSetChanged();
    }

    @Override
    public void deselectAll() {
        if (viewModel == null) return;
        viewModel.unselectAll();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts every list entry, including entries that are not MCGameInfo.
        return viewModel != null ? viewModel.getItems().getList().size() : 0;
    }

    @Override
    public int getSelectedCount() {
        return viewModel != null ? viewModel.getSelectedGameIds().size() : 0;
    }

    @Override
    public void deleteSelected() {
        if (viewModel == null) return;
        viewModel.delete();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        // The loading value itself is ignored, so every emission re-syncs the select-all state.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::refreshList);

        registerBinder(new MyCollectionBinder(new MyCollectionBinder.CollectionListener() {
            @Override
            public void onSelect(int position, MCGameInfo info) {
                getMyCollectionActivity().refreshSelectAllState();
            }

            @Override
            public void onDelete(int position, MCGameInfo info) {
                // Marks the row selected before delete(), so the uncollect branch of onEvent,
                // which removes selected games, also removes this row.
                info.setSelected(true);
                viewModel.delete();
            }
        }));
    }

    private void refreshList(Boolean selected) {
        getMyCollectionActivity().refreshSelectAllState();
    }

    @Override
    public void showEmpty() {
        super.showEmptyRes(R.string.my_collection_game_empty);
    }

    @Override
    public void setAdapterItems(List<Object> items) {
        adapter.setItems(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectState event) {
        // Events of any other type return early and leave both the list and edit mode unchanged.
        if (event.getType() != 1) return;

        if (!event.isCollected()) {
            // Drop the games that were just removed from the collection.
            List<Object> items = viewModel.getItems().getList();
            // Iterator.remove allows removal while traversing, where list.remove inside a for-each
            // would throw ConcurrentModificationException. For example, [A selected, B, C
            // selected] becomes [B], and entries that are not MCGameInfo are kept.
            for (Iterator<Object> iterator = items.iterator(); iterator.hasNext(); ) {
                Object item = iterator.next();
                if (item instanceof MCGameInfo) {
                    MCGameInfo info = (MCGameInfo) item;
                    if (info.isSelected()) iterator.remove();
                }
            }
            notifyDataSetChanged();
            // The empty view appears only when the removals left no entries.
            if (items.isEmpty()) showEmpty();
        } else {
            viewModel.onRefresh();
        }
        // Edit mode is turned off after both the removal and the reload branch.
        getMyCollectionActivity().setEditMode(false);
    }
}
