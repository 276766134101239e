/*
 * Connects a RecyclerView and a SmartRefreshLayout, both supplied by subclasses, to a list view
 * model. onCreate attaches the single shared adapter, a layout manager, an optional decoration and
 * a scroll listener, and sets up the refresh layout. It then observes the view model's load state,
 * item lists, change signal and scroll-to-top flag. Pull-to-refresh goes to viewModel.onRefresh,
 * and bottom load-more goes to viewModel.loadMore only while the adapter state is visible.
 * Load-state events end the refresh animation and switch the adapter state.
 */
package app.base.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.arch.items.ListViewModel;
import com.sellavo.play.arch.utils.ListUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.items.ItemBinder;
import app.ui.items.ItemListAdapter;
import app.ui.items.ListItems;
import app.ui.items.LoadState;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.viewbinding.ViewBinding;

import event.HideKeyboardEvent;

import java.util.List;

public abstract class BaseListActivity<VM extends ListViewModel, CVB extends ViewBinding,
        TVB extends ViewBinding> extends DualBindingViewModelActivity<VM, CVB, TVB> {

    /**
     * This one instance is the adapter bound in onCreate, so every helper below acts on the list
     * actually shown.
     */
    public final ItemListAdapter adapter = new ItemListAdapter();

    /**
     * 创建 [RecyclerView.LayoutManager]
     *
     * 默认为垂直方向的 [LinearLayoutManager]
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        // Subclasses override this for other layouts; onCreate installs whatever is returned.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    /**
     * 获取 [SmartRefreshLayout]
     */
    public abstract SmartRefreshLayout getRefreshLayout();

    /**
     * 获取列表视图
     */
    public abstract RecyclerView getItemsView();

    /**
     * 创建 [RecyclerView.ItemDecoration]
     */
    public RecyclerView.ItemDecoration createItemDecoration(RecyclerView.Adapter<?> adapter) {
        // Returning null means onCreate adds no decoration.
        return null;
    }

    /**
     * 刷新列表数据
     */
    public void refreshAdapter() {
        // Rebinds every row, so use it when many positions may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新指定位置的项
     *
     * @param index 指定的项
     */
    public void notifyItemChangedAt(int index) {
        adapter.notifyItemChanged(index);
    }

    /**
     * 更新某个指定项
     *
     * @param binder 项绑定
     */
    public void updateItem(ItemBinder<?, ?> binder) {
        // The binder's own model class is passed as the key, so callers only supply the binder.
        adapter.updateBinder(binder.getModelClass(), binder);
    }

    /**
     * 刷新列表项
     *
     * @param items 数据列表
     */
    public void setItems(List<Object> items) {
        adapter.replaceItems(items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below reads viewModel and the item views, so it runs after the base set-up.
        super.onCreate(savedInstanceState);

        //滑到底自动加载更多
        adapter.setRefreshEnabled(viewModel.isLoadMoreEnabled());
        // The adapter's refresh flag on the line above also follows isLoadMoreEnabled, not
        // isRefreshEnabled.
        adapter.setLoadMoreEnabled(viewModel.isLoadMoreEnabled());
        if (viewModel.isLoadMoreEnabled()) {
            // Without this listener the bottom of the list never calls onLoadMore.
            adapter.setOnLoadMoreListener(this::onLoadMore);
        }
        //列表布局
        getItemsView().setAdapter(adapter);
        getItemsView().setLayoutManager(createLayoutManager());
        // createItemDecoration runs twice here: once for the null check, and again for the
        // instance that is actually attached.
        if (createItemDecoration(adapter) != null) {
            getItemsView().addItemDecoration(createItemDecoration(adapter));
        }
        getItemsView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the start of a drag posts the event; flings settling and idle states are
                // ignored.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    EventBus.getDefault().post(new HideKeyboardEvent());
                }
            }
        });
        //刷新控件
        getRefreshLayout().setEnableRefresh(viewModel.isRefreshEnabled());
        // The layout's own load-more stays off because loading more is driven by the adapter
        // listener set above.
        getRefreshLayout().setEnableLoadMore(false);
        getRefreshLayout().setOnRefreshListener(this::onRefreshRequested);
        viewModel.getLoadState().observe(this, this::handleEvent);
        // Full item lists go through replaceItems, while listChanged lists go through
        // adapter.setItems.
        viewModel.getItems().observe(this, this::applyLoadedItems);
        viewModel.listChanged.observe(this, this::applyRefreshedItems);
        viewModel.scrollToTop.observe(this, this::onScrollToTopChanged);
    }

    private void onScrollToTopChanged(Boolean scrollToTop) {
        // A false value leaves the scroll position as it is.
        if (scrollToTop) {
            getItemsView().scrollToPosition(0);
        }
    }

    private void onLoadMore() {
        // After an ERROR the state is hidden, so bottom hits stop requesting pages until
        // MORE_LOAD_FINISH shows it again.
        if (adapter.isStateVisible()) {
            viewModel.loadMore();
        }
    }

    private void applyLoadedItems(ListItems result) {
        setItems(result.getList());
        if (ListUtils.isEmpty(result.getList())) {
            showEmpty();
        } else {
            showContent();
        }
    }

    private void applyRefreshedItems(ListItems result) {
        adapter.setItems(result.getList());
        // == compares references, so this branch runs when the list passed in is the same object
        // the adapter now holds.
        if (adapter.getItems() == result.getList()) {//拿到list的内存不变尝试重新刷新的方式再刷新一次
            refreshAdapter();
        }
        if (ListUtils.isEmpty(result.getList())) {
            showEmpty();
        } else {
            showContent();
        }
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        viewModel.onRefresh();
    }

    /**
     * Every state except NOTIFY_DATA_CHANGED first calls finishRefresh() on the refresh layout, and
     * some also change the adapter state.
     */
    private void handleEvent(LoadState event) {
        // Only ERROR, REFRESH_FINISH, MORE_LOAD_END and MORE_LOAD_FINISH end the refresh
        // animation; NOTIFY_DATA_CHANGED only redraws, and other states do nothing.
        switch (event) {
            case ERROR: {
                getRefreshLayout().finishRefresh();
                adapter.hideState();
                break;
            }
            case REFRESH_FINISH: {
                getRefreshLayout().finishRefresh();
                break;
            }
            case MORE_LOAD_END: {
                getRefreshLayout().finishRefresh();
                // The adapter's loadMore is called when the view model reports the end of loading
                // more.
                adapter.loadMore();
                break;
            }
            case MORE_LOAD_FINISH: {
                getRefreshLayout().finishRefresh();
                adapter.showState();
                break;
            }
            case NOTIFY_DATA_CHANGED: {
                // This case does not finish the refresh animation.
                refreshAdapter();
                break;
            }
            default:
                break;
        }
    }
}
