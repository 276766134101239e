package com.sellavo.play.ui.base

import app.common.ResponseUtils
import com.sellavo.play.base.LoginStatusChangeViewModel
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.PageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class PageListViewModel2 : LoginStatusChangeViewModel() {

    private var pageKey = "0"
    var cursor = "0"

    /**
     * Cursors are reset before the base refresh, so the request that refresh starts begins from
     * the first page.
     */
    override fun onRefresh() {
        onPrepareLoad()
        super.onRefresh()
    }

    override fun onPrepareLoad() {
        pageKey = "0"
        cursor = "0"
    }

    val listItems get() = items.list

    suspend fun <T> showData(
        isFirstLoad: Boolean, resp: BaseResp<out PageInfo<T>>,
        isStartupRefresh: Boolean, addOtherItem: () -> Unit
    ) = withContext(Dispatchers.Main) {
        if (isFirstLoad) {
            finishRefresh()
        } else {
            loadMoreFinish()
        }
        // On error the list is left as it was, and only the error state is shown.
        if (resp.error != null) {
            // A load that is not the first one is a load-more.
            if (!isFirstLoad) {
                isRefreshing = false
            }
            showError()
            return@withContext
        }
        // The page state leaves LOADING (set by refresh) once data is in; the search tabs read it
        // to tell a loaded page from one still waiting for its first resume.
        showContent()
        val list = items.list
        // A first load replaces all rows. Later pages append after the existing ones.
        if (isFirstLoad) {
            list.clear()
        }
        addOtherItem()
        val pageInfo = ResponseUtils.getData(resp)
        pageInfo?.let {
            // isLoading holds hasNext. When it is false, the footer below switches to end-of-list.
            isLoading = pageInfo.isHasNext
            cursor = pageInfo.cursor
        }
        listChanged.value = items
        if (isFirstLoad && isStartupRefresh) {
            requestScrollToTop()
        }
        if (!isLoading) {
            loadMoreEnd()
        } else {
            if (isFirstLoad) {
                loadMoreFinish()
            }
        }
    }
}
