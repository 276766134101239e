/*
 * Binds a view model's paged list to a RecyclerView and an optional SmartRefreshLayout.
 * observeViewModel must run once the view exists: it attaches the shared adapter, layout manager,
 * decoration and scroll listener, then observes four view-model streams. Load states drive the
 * refresh header and the adapter's load-more footer, item emissions replace the adapter list and
 * pick the empty or content page, list-change events rebind or replace, and scroll events jump to
 * position 0. Pull-to-refresh calls the view model's onRefresh, and the adapter's load-more
 * callback reaches loadMore, closing the loop.
 */
package com.sellavo.play.arch.items;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.fragment2.ViewModelFragment;

import app.ui.items.ItemBinder;
import app.ui.items.ItemListAdapter;
import app.ui.items.ListItems;
import app.ui.items.LoadState;

import org.greenrobot.eventbus.EventBus;

import com.sellavo.play.arch.utils.ListUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

import event.HideKeyboardEvent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Objects;

public abstract class ListFragment<VM extends ListViewModel, VB extends ViewBinding> extends ViewModelFragment<VM, VB> {

    /**
     * One adapter per fragment instance; observeViewModel attaches it, and every item helper below
     * writes through it.
     */
    protected final ItemListAdapter adapter = new ItemListAdapter();

    private void onLoadMore() {
        // Forwards the adapter's load-more callback only while the adapter reports its state as
        // visible; otherwise the request is dropped and the page is not advanced.
        if (adapter.isStateVisible()) {
            viewModel.loadMore();
        }
    }

    private void handleLoadState(LoadState state) {
        // MORE_LOADING and REFRESHING are received but change nothing; ERROR, REFRESH_FINISH and
        // both load-more end states all stop the refresh header before any adapter step.
        switch (state) {
            case MORE_LOADING: // 上拉加载更多
                break;
            case REFRESHING: // 下拉刷新
                break;
            case ERROR:
                finishRefresh();
                adapter.hideState();
                break;
            case SCROLL_TO_TOP: // 滚动至顶部
                getRecyclerView().scrollToPosition(0);
                break;
            case REFRESH_FINISH:
                finishRefresh();
                break;
            case MORE_LOAD_END:
                finishRefresh();
                adapter.loadMore();
                break;
            case MORE_LOAD_FINISH:
                finishRefresh();
                adapter.showState();
                break;
            case NOTIFY_DATA_CHANGED:
                notifyAdapterChanged();
                break;
        }
    }

    private void handleItems(ListItems result) {
        // Hands the list to onDataLoaded before choosing empty or content, so the adapter already
        // holds the new list when the page switches.
        onDataLoaded(result.getList());
        // showEmpty acts as a one-shot switch: after reloadWithoutEmpty clears it, an empty
        // emission shows content instead of the empty page, and the reset below makes later empty
        // results show the empty page again.
        if (viewModel.showEmpty && ListUtils.isEmpty(result.getList())) {
            showEmpty();
        } else {
            showContent();
        }
        viewModel.showEmpty = true;
    }

    /**
     * A new list object replaces the adapter's list, while the same object changed in place only
     * needs a rebind. Unlike handleItems, this path ignores showEmpty and always shows the empty
     * page for an empty list.
     */
    private void handleListChanged(ListItems result) {
        // 同一个列表对象时只需通知刷新
        if (adapter.getData() == result.getList()) {
            notifyAdapterChanged();
        } else {
            adapter.replaceList(result.getList());
        }
        if (ListUtils.isEmpty(result.getList())) {
            showEmpty();
        } else {
            showContent();
        }
    }

    private void handleScrollToTop(Boolean scrollToTop) {
        // Only true scrolls; false emissions are ignored.
        if (scrollToTop) {
            getRecyclerView().scrollToPosition(0);
        }
    }

    protected void finishRefresh() {
        // getRefreshLayout may return null, so both helpers do nothing on screens without a
        // refresh layout.
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishRefresh();
        }
    }

    protected void finishLoadMore(int delayed) {
        if (getRefreshLayout() != null) {
            getRefreshLayout().finishLoadMore(delayed);
        }
    }

    public abstract RecyclerView getRecyclerView();

    public abstract SmartRefreshLayout getRefreshLayout();

    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public void observeViewModel() {
        // Base observation runs first. The adapter's own auto load-more is switched off and
        // load-more follows isLoadMoreEnabled, with the listener registered only when it is
        // enabled.
        super.observeViewModel();
        adapter.setAutoLoadMore(false);
        adapter.setLoadMoreEnabled(viewModel.isLoadMoreEnabled());
        if (viewModel.isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(() -> onLoadMore());
        }
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setLayoutManager(createLayoutManager());

        // 仅在没有已有分割线时添加默认分割线
        if (getRecyclerView().getItemDecorationCount() < 1) {
            // Reached only when the RecyclerView has no decoration yet, so one from the layout or
            // a subclass is not doubled; a null from createItemDecoration adds nothing.
            RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
            if (itemDecoration != null)
                getRecyclerView().addItemDecoration(itemDecoration);
        }

        // requireNonNull throws if the animator has been removed, and the cast needs a
        // SimpleItemAnimator. Turning off change animations stops notifyItemChanged from
        // cross-fading the changed row.
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        // 拖动列表时发送收起键盘事件
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 1 即 RecyclerView.SCROLL_STATE_DRAGGING
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 通知所有界面收起键盘
                    EventBus.getDefault().post(new HideKeyboardEvent());
                }
            }
        });

        // 下拉刷新
        if (getRefreshLayout() != null) {
            // The layout's own load-more stays off because paging is driven by the adapter's
            // footer callback.
            getRefreshLayout().setEnableRefresh(viewModel.isRefreshEnabled());
            getRefreshLayout().setEnableLoadMore(false);
            getRefreshLayout().setOnRefreshListener(layout -> onRefreshTriggered(layout));
        }

        // 状态监听
        viewModel.getLoadState().observe(getViewLifecycleOwner(), state -> handleLoadState(state));
        // 结果
        viewModel.getItems().observe(getViewLifecycleOwner(), value -> handleItems(value));
        // 结果变更
        viewModel.listChanged.observe(getViewLifecycleOwner(), value -> handleListChanged(value));
        // 滚动到顶部
        viewModel.scrollToTop.observe(getViewLifecycleOwner(), value -> handleScrollToTop(value));
    }

    private void onRefreshTriggered(RefreshLayout layout) {
        // Ignores the layout argument; the view model posts REFRESHING and requests page 1, and
        // the header is stopped later by a REFRESH_FINISH, ERROR or load-more end state.
        viewModel.onRefresh();
    }

    /**
     * Returns null by default, so no decoration is added unless a subclass overrides this.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public void notifyAdapterChanged() {
        // Rebinds every row; notifyItemChanged covers a single position.
        adapter.notifyDataSetChanged();
    }

    public void addItem(Object item) {
        adapter.addItem(item);
    }

    public void addItems(List<Object> items) {
        adapter.addItems(items);
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    public void prependItem(Object item) {
        adapter.prependItem(item);
    }

    public void registerBinder(ItemBinder binder) {
        // Keys the binder by the type it reports itself through getItemType.
        adapter.addItemBinder(binder.getItemType(), binder);
    }

    public void setAdapterItems(List<Object> items) {
        adapter.setList(items);
    }

    /**
     * Called with each new list from the view model; subclasses may hook in before the list is
     * shown through handleLoadedList.
     */
    public void onDataLoaded(List<Object> data) {
        handleLoadedList(data);
    }

    protected void handleLoadedList(List<Object> data) {
        // Default path for onDataLoaded: replaces the adapter's whole list with the emitted one.
        setAdapterItems(data);
    }

    // The names the list screens use for registerBinder and notifyAdapterChanged.

    public void addItemBinder(ItemBinder binder) {
        registerBinder(binder);
    }

    public void notifyDataSetChanged() {
        notifyAdapterChanged();
    }
}
