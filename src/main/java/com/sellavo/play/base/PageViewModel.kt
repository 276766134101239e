/*
 * A cursor-paged list view model. requestPageInfo collects a Flow of ApiResult, stores the
 * returned cursor for the next call, and sets or appends items. The loading flag doubles as a
 * has-next flag: it is set from each page's isHasNext, so load-more calls stop once a page reports
 * no next page.
 */
package com.sellavo.play.base

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import common.showToast
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.PageInfo
import java.util.function.Function
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

abstract class PageViewModel : ListViewModel() {

  private var cursor = "0"

  override fun requestData(isFirstLoad: Boolean) {
    // A first load starts again from cursor "0".
    if (isFirstLoad) cursor = "0"
  }

  fun currentCursor(): String {
    return cursor
  }

  fun updateCursor(cursor: String) {
    this.cursor = cursor
  }

  fun <T : PageInfo<*>> requestPage(
    isFirstLoad: Boolean,
    block: suspend () -> Flow<ApiResult<T>>,
  ) {
    requestPageInfo(isFirstLoad, block) { info ->
      info.list as List<Any>
    }
  }

  fun <T : PageInfo<*>> requestPageInfo(
    isFirstLoad: Boolean,
    block: suspend () -> Flow<ApiResult<T>>,
    function: Function<T, List<Any>>,
  ): Job? {
    when {
      isFirstLoad -> setLoading(true)
      // For load-more, isLoading false means the last page reported no next page, so it ends
      // load-more and returns null without a request. For example, isHasNext false on page 3 makes
      // a page-4 call do nothing.
      !isLoading() -> {
        loadMoreEnd()
        return null
      }
    }
    return viewModelScope.launch {
      block.invoke()
        .catch {
          // catch handles only exceptions from the upstream flow built by block, not exceptions
          // thrown inside collect.
          showLoadError()
          showError()
        }
        .collect { response ->
          if (response.isSuccess) {
            val pageInfo = response.result
            if (pageInfo != null) {
              cursor = if (TextUtils.isEmpty(pageInfo.cursor)) {
                "0"
              } else {
                "" + pageInfo.cursor
              }
              val list = function.apply(pageInfo).toList()
              if (isFirstLoad) {
                setItems(list)
                finishRefresh()
              } else {
                addItems(list)
                loadMoreFinish()
              }
              setLoading(pageInfo.isHasNext)
              if (!isLoading()) loadMoreEnd()
            } else {
              finishRefresh()
              loadMoreEnd()
            }
          } else {
            response.msg.showToast()
            showLoadError()
            showError()
            if (isRefreshing) setRefreshing(false)
          }
        }
    }
  }

}
