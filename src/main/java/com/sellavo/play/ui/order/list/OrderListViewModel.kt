/*
 * Loads one page of the user's orders on the IO dispatcher, builds the rows for that page, then
 * switches to the main thread to replace or append the adapter items. A page with orders yields
 * the OrderInfo rows followed by an Empty marker. A page without orders yields an EmptyData hint,
 * the OrderRecommend block and the Empty marker. If there is no recommendation either, it shows
 * the empty state and stops.
 */
package com.sellavo.play.ui.order.list

import androidx.lifecycle.viewModelScope
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.EmptyData
import com.sellavo.play.ui.base.PageListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.UserRepository
import common.ResultUtil

class OrderListViewModel(val repository: UserRepository) : PageListViewModel() {

    override fun requestData(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = arrayListOf<Any>()
            // cursor holds the paging position from PageListViewModel and advances through
            // setCursor after each page of orders.
            val resp = repository.getOrderList(cursor)
            // On error it returns without touching the items, so neither finishRefresh nor
            // loadMoreFinish is called on this path.
            if (resp.error != null) {
                showError()
                return@launch
            }
            val info = ResultUtil.getData(resp)
            // A null payload leaves the list empty, and the main-thread block still sets or
            // appends that empty list.
            if (info != null) {
                if (!ListUtils.isEmpty(info.list)) {
                    list.addAll(info.list)
                    setCursor(info.cursor)
                    // isLoading is updated only in this branch; the empty branch keeps the
                    // previous value, which decides loadMoreEnd below.
                    isLoading = info.isHasNext
                } else {
                    // No orders: show the empty hint followed by the recommended games
                    val recommend = info.recommend
                    if (recommend?.list == null || ListUtils.isEmpty(recommend.list)) {
                        showEmpty()
                        return@launch
                    } else {
                        val data = EmptyData()
                        data.message = ResUtils.getString(R.string.no_order)
                        list.add(data)
                        // A server actionBean is reused and given the More label, so
                        // OrderRecommendBinder shows the More action. Otherwise a fresh bean has
                        // no localMore, and the action stays hidden.
                        var bean = ActionBean()
                        if (recommend.actionBean != null) {
                            bean = recommend.actionBean!!
                            bean.localMore = ResUtils.getString(R.string.more)
                        }
                        bean.localTitle = ResUtils.getString(R.string.enjoy_forever)
                        recommend.actionBean = bean
                        list.add(recommend)
                    }
                }
                // Added last, so EmptyItemBinder sees the rows already in the adapter when it
                // checks for OrderInfo.
                list.add(Empty())
            }
            // Adapter changes must run on the main thread, so the list built on IO is handed over
            // here.
            withContext(Dispatchers.Main) {
                if (isRefresh) {
                    setItems(list)
                    finishRefresh()
                } else {
                    addItems(list)
                    loadMoreFinish()
                }
                if (!isLoading) {
                    loadMoreEnd()
                }
            }
        }
    }
}
