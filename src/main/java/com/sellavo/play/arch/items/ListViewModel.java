/*
 * Holds a paged list's state: the current page, a ListItems LiveData and a LoadState LiveData that
 * ListFragment observes. refresh and onRefresh reset to page 1 and loadMore advances the page
 * before calling requestData, which subclasses implement; public setters let them record results
 * and states. Most state setters pick setValue on the main thread and postValue elsewhere, so they
 * can be called from background callbacks.
 */
package com.sellavo.play.arch.items;

import app.http.TaskRunner;

import androidx.lifecycle.MutableLiveData;

import app.lifecycle.event.SingleLiveEvent;

import app.ui.items.ListItems;
import app.ui.items.LoadState;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.hjq.toast.ToastUtils;

import java.util.List;

import res.ResIds;

public abstract class ListViewModel extends LifecycleViewModel {

    // 数据列表包装
    private final ListItems items = new ListItems();

    /**
     * Starts at MORE_LOADING, which ListFragment ignores, so a first observer sees no UI change.
     */
    private final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.MORE_LOADING);

    // 当前页码
    private int page = 1;

    // 是否正在加载
    private boolean loading = false;

    protected boolean firstLoad = false;

    /**
     * Read by ListFragment.handleItems and set back to true after each item emission; only
     * reloadWithoutEmpty clears it.
     */
    protected boolean showEmpty = true;

    // 数据列表变更通知
    public SingleLiveEvent<ListItems> listChanged = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> scrollToTop = new SingleLiveEvent<>();

    public boolean isFirstPage() {
        return page == 1;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Like onRefresh, this resets page to the first page.
     */
    public void refresh() {
        // Online order is page reset, loading view, the onPrepareLoad hook, then the request.
        // Offline, the page is left as it was and only the error view is shown.
        if (NetUtils.isConnected()) {
            page = 1;
            showLoading();
            onPrepareLoad();
            requestData(true);
        } else {
            showError();
        }
    }

    // 不显示空页面地重新加载
    public void reloadWithoutEmpty() {
        // Clears showEmpty so the next item emission shows content even when empty, then marks the
        // items as refreshing and calls resetLoaded.
        showEmpty = false;
        items.setRefreshing(true);
        resetLoaded();
    }

    // 更新加载列表状态
    public void loadMoreEnd() {
        // setValue is only allowed on the main thread and delivers at once; postValue hands the
        // value to the main thread later, and if several posts happen before it runs, only the
        // last is delivered.
        if (TaskRunner.isMainThread()) {
            loadState.setValue(LoadState.MORE_LOAD_END);
        } else {
            loadState.postValue(LoadState.MORE_LOAD_END);
        }
    }

    public void loadMoreFinish() {
        if (TaskRunner.isMainThread()) {
            loadState.setValue(LoadState.MORE_LOAD_FINISH);
        } else {
            loadState.postValue(LoadState.MORE_LOAD_FINISH);
        }
    }

    /**
     * Re-emits the items after their list was changed in place, so observers see the change.
     */
    public void commitItems() {
        if (TaskRunner.isMainThread()) {
            // ListItems is both the LiveData and its own value, so setting it again re-delivers
            // the same object and ListFragment rebinds through onDataLoaded.
            items.setValue(items);
        } else {
            items.postValue(items);
        }
    }

    public void notifyDataChanged() {
        if (TaskRunner.isMainThread()) {
            loadState.setValue(LoadState.NOTIFY_DATA_CHANGED);
        } else {
            loadState.postValue(LoadState.NOTIFY_DATA_CHANGED);
        }
    }

    // 上拉加载
    public void loadMore() {
        // Always posted, even on the main thread. The page moves only when online, e.g. page 2
        // becomes 3 before requestData(false); offline it stays and ERROR follows.
        loadState.postValue(LoadState.MORE_LOADING);
        if (NetUtils.isConnected()) {
            page++;
            requestData(false);
        } else {
            ToastUtils.show(ResIds.noNetwork);
            loadState.postValue(LoadState.ERROR);
        }
    }

    // 下拉刷新
    public void onRefresh() {
        loadState.postValue(LoadState.REFRESHING);
        if (NetUtils.isConnected()) {
            page = 1;
            requestData(true);
        } else {
            // Offline with content already shown, the list stays and only a toast and ERROR
            // appear; the error view replaces the page only when there is nothing to show.
            if (isListEmpty()) showError();
            ToastUtils.show(ResIds.noNetwork);
            loadState.postValue(LoadState.ERROR);
        }
    }

    // 懒加载时按需刷新
    @Override
    public void lazyLoad() {
        // Lazy loading goes through refresh, so it shows the loading view and starts at page 1;
        // returning false from shouldReloadOnResume skips it.
        if (shouldReloadOnResume()) {
            refresh();
        }
    }

    // 懒加载时是否刷新
    public boolean shouldReloadOnResume() {
        return true;
    }

    public void emitScrollToTop() {
        if (TaskRunner.isMainThread()) {
            loadState.setValue(LoadState.SCROLL_TO_TOP);
        } else {
            loadState.postValue(LoadState.SCROLL_TO_TOP);
        }
    }

    public void finishRefresh() {
        if (TaskRunner.isMainThread()) {
            loadState.setValue(LoadState.REFRESH_FINISH);
        } else {
            loadState.postValue(LoadState.REFRESH_FINISH);
        }
    }

    public void requestScrollToTop() {
        if (TaskRunner.isMainThread()) {
            scrollToTop.setValue(true);
        } else {
            scrollToTop.postValue(true);
        }
    }

    public void showLoadError() {
        if (TaskRunner.isMainThread()) {
            loadState.setValue(LoadState.ERROR);
        } else {
            loadState.postValue(LoadState.ERROR);
        }
    }

    public void onPrepareLoad() {}

    public abstract void requestData(boolean isRefresh);

    public ListItems getItems() {
        return items;
    }

    public MutableLiveData<LoadState> getLoadState() {
        return loadState;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isListEmpty() {
        return ListUtils.isEmpty(items.getList());
    }

    public void setItems(List<?> items) {
        // The raw cast lets a list of any element type through.
        this.items.setList((List) items);
    }

    public void addItems(List<?> items) {
        this.items.addList((List) items);
    }

    public boolean isRefreshing() {
        // True only while the last delivered state is REFRESHING; because onRefresh posts it, this
        // can still be false right after onRefresh returns.
        LoadState loadState = this.loadState.getValue();
        return loadState == LoadState.REFRESHING;
    }

    public void setRefreshing(boolean refreshing) {
        items.setRefreshing(refreshing);
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }
}
