/*
 * Turns a finished list request into view state: error, empty, first page or later page. It then
 * ends load-more when loading is off and runs the callback.
 */
package com.sellavo.play.base

import callback.ActionCallback
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.base.BaseResp

abstract class ListCheckViewModel : AsyncGameStatusViewModel() {

  /**
   * 公共处理方法，统一处理所有网络返回的数据
   */
  fun handleListResponse(
    baseResp: BaseResp<*>,
    list: List<Any>?,
    action: ActionCallback?,
  ) {
    when {
      baseResp.error != null -> {
        showError()
        return
      }
      // This is checked before the page test, so an empty result on any page shows the empty view
      // and skips the callback.
      ListUtils.isEmpty(list) -> {
        // 数据为空
        showEmpty()
        return
      }
      isFirstPage() -> {
        setItems(list!!)
        finishRefresh()
      }
      else -> {
        addItems(list!!)
        loadMoreFinish()
      }
    }
    if (!isLoading()) {
      loadMoreEnd()
    }
    action?.call()
  }

}
