/*
 * On a login status change, it empties items.list and then commits and notifies. For status 1,
 * ListCleaner clears with viewModelScope, and the commit runs in its callback.
 */
package com.sellavo.play.base

import androidx.lifecycle.viewModelScope
import net.ListCleaner
import com.sellavo.play.arch.items.ListViewModel

/**
 * 登录状态变化时处理列表数据
 */
abstract class LoginStatusChangeViewModel : ListViewModel() {

  open fun onLoginStatusChanged(loginStatus: Int) {
    val list = items.list
    if (loginStatus == 1) {
      ListCleaner.clearWithCallback(viewModelScope, list) {
        commitItems()
        notifyDataChanged()
      }
    } else {
      ListCleaner.clear(list)
      commitItems()
      notifyDataChanged()
    }
  }

}
