/*
 * Holds the two string paging keys for list view models and drives refreshing. A full refresh
 * first resets both keys to "0", and refresh() only starts a request when the network is
 * connected.
 */
package com.sellavo.play.ui.base;

import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.base.LoginStatusChangeViewModel;

public abstract class PageListViewModel extends LoginStatusChangeViewModel {
    public String pageKey = "0";
    public String pageToken = "0";

    @Override
    public void refresh() {
        if (NetUtils.isConnected()) {
            showLoading();
            onPrepareLoad();
            // Passing true asks requestData for a first-page load; showLoading and onPrepareLoad
            // run before it, so the loading state is already visible.
            requestData(true);
        } else {
            showError();
        }
    }

    @Override
    public void onRefresh() {
        // Both keys go back to "0" before super.onRefresh, so the reload starts from the first
        // page rather than after the last page fetched.
        pageKey = "0";
        pageToken = "0";
        super.onRefresh();
    }

    public void setPageKeys(String pageKey, String pageToken) {
        this.pageKey = pageKey;
        this.pageToken = pageToken;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    // The server names the two page keys lastId and cursor; subclasses use those names.
    public String getLastId() {
        return pageKey;
    }

    public String getCursor() {
        return pageToken;
    }

    public void setCursor(String cursor) {
        this.pageToken = cursor;
    }

    public void updateCursor(String cursor) {
        this.pageToken = cursor;
    }

    public void setLastIdAndCursor(String lastId, String cursor) {
        setPageKeys(lastId, cursor);
    }
}
