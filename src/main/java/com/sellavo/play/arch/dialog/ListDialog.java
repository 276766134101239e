/*
 * Base for dialogs that show a paged list from a ListViewModel in a RecyclerView inside a
 * SmartRefreshLayout. initViews wires the adapter, layout manager, refresh and load-more switches
 * taken from the view model, then observes the view model's load state and item list.
 * Pull-to-refresh calls refresh, the adapter's load-more callback calls loadMore, and the empty
 * view's action calls retryLoad. Each LoadState then closes the refresh spinner and updates the
 * adapter's load-more footer.
 */
package com.sellavo.play.arch.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import org.greenrobot.eventbus.EventBus;

import com.sellavo.play.arch.items.ListViewModel;
import com.sellavo.play.arch.utils.DefaultViewUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.items.ItemBinder;
import app.ui.items.ItemListAdapter;
import app.ui.items.ListItems;
import app.ui.items.LoadState;

import app.view.MessageView;

import event.HideKeyboardEvent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

@SuppressWarnings({"NullableProblems", "unused"})
public abstract class ListDialog<VM extends ListViewModel, VB extends ViewBinding>
        extends ViewModelDialog<VM, VB> {
    // One adapter per dialog, created with the instance and reused. onDataLoaded replaces its
    // list, and onItemChanged registers row binders in it.
    protected final ItemListAdapter adapter = new ItemListAdapter();

    // Subclasses may override this; the default is a vertical linear list.
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        return manager;
    }

    // Returning null, as here, means no decoration is added.
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    // Passed to adapter.loadMoreEnd when the view model reports MORE_LOAD_END; the default false
    // is passed as is.
    public boolean hasMore() {
        return false;
    }

    public abstract SmartRefreshLayout getRefreshLayout();

    public abstract RecyclerView getRecyclerView();

    @Override protected void initViews() {
        // Load-more follows the view model. The listener is only set when it is enabled, so with
        // it off, onLoadMore is never wired up.
        adapter.setLoadMoreEnabled(viewModel.isLoadMoreEnabled());
        if (viewModel.isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(this::onLoadMore);
        }

        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setLayoutManager(createLayoutManager());
        // A decoration is only added when the recycler view has none, so running this setup again
        // on the same view does not stack decorations.
        if (getRecyclerView().getItemDecorationCount() < 1) {
            RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
            if (itemDecoration != null) {
                getRecyclerView().addItemDecoration(itemDecoration);
            }
        }
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        // Throws if the recycler view has no item animator. The cast assumes it is a SimpleItemAnimator.
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        getRefreshLayout().setEnableRefresh(viewModel.isRefreshEnabled());
        // The refresh layout's own load-more is always off; paging is driven only by the adapter's
        // load-more callback.
        getRefreshLayout().setEnableLoadMore(false);
        getRefreshLayout().setOnRefreshListener(this::onRefresh);

        // Both observers are bound to this dialog's lifecycle, so updates arrive only while it is
        // active.
        viewModel.getLoadState().observe(this, this::onLoadState);
        viewModel.getItems().observe(this, this::onDataLoaded);
        // Starting a drag posts a HideKeyboardEvent on the default EventBus so that a listener can
        // close the keyboard.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    EventBus.getDefault().post(new HideKeyboardEvent());
                }
            }
        });
    }

    // The list is always replaced. The empty view is set only when ListUtils reports the new list
    // empty, and this method never clears it.
    private void onDataLoaded(ListItems result) {
        adapter.setList(result.getList());

        if (ListUtils.isEmpty(result.getList())) {
            adapter.setEmptyView(getEmptyView());
        }
    }

    // The view model is asked for more only when the adapter says another page can load.
    private void onLoadMore() {
        if (adapter.canLoadMore()) {
            viewModel.loadMore();
        }
    }

    // The empty view's action retries the load through the view model.
    private void onEmptyActionClick(View view) {
        viewModel.retryLoad();
    }

    private void onLoadState(LoadState loadState) {
        // Each handled state calls finishRefresh() on the refresh layout. LoadState values not
        // listed here are ignored.
        switch (loadState) {
            case MORE_LOAD_FINISH:
                getRefreshLayout().finishRefresh();
                adapter.loadMoreComplete();
                break;
            case MORE_LOAD_END:
                getRefreshLayout().finishRefresh();
                adapter.loadMoreEnd(hasMore());
                break;
            case REFRESH_FINISH:
                getRefreshLayout().finishRefresh();
                break;
            case ERROR:
                getRefreshLayout().finishRefresh();
                adapter.loadMoreFail();
                break;
        }
    }

    // ----------------------------
    // refresh/load
    // ----------------------------

    public View getEmptyView() {
        // The default empty view is wired so that its action button calls onEmptyActionClick.
        MessageView view = DefaultViewUtils.getDefaultEmptyView(this);
        view.setActionListener(this::onEmptyActionClick);
        return view;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.refresh();
    }

    // ----------------------------
    // api
    // ----------------------------

    /**
     * 数据发生改变时更新对应条目
     */
    public void onItemChanged(ItemBinder item) {
        // The list dialogs pass their row binders here while setting up, so the binder is
        // registered for the item type it shows.
        adapter.addItemBinder(item.getItemType(), item);
    }

}
