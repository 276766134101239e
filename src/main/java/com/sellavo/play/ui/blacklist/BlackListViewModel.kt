/*
 * Loads the blacklist page by page and removes users from it. requestData fetches the page at the
 * current cursor on the IO dispatcher and hands it to showData, whose callback fills the list
 * after showData has cleared it on a first load.
 */
package com.sellavo.play.ui.blacklist

import androidx.lifecycle.viewModelScope
import app.common.Analytics
import app.common.ResponseUtils
import app.repository.UserRepository
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.ui.base.PageListViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlackListViewModel(
    private val userRepository: UserRepository
) : PageListViewModel2() {

    /**
     * The list on screen is left as it is.
     */
    fun cancelBlackList(userId: Long) {
        Analytics.trackEvent("remove_blacklist", "黑名单列表移除")

        viewModelScope.launch(Dispatchers.IO) {
            userRepository.cancelBlackList(userId)
        }
    }

    override fun requestData(isStartupRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = userRepository.getBlackList(cursor)
            // isStartupRefresh serves as showData's first-load flag, with its startup flag fixed
            // to true, so such a load clears the list and scrolls to top; a first page with users
            // A and B becomes tip, A, B, Empty, while later pages only append users.
            showData(isStartupRefresh, resp, true) {
                val pageInfo = ResponseUtils.getData(resp)
                if (pageInfo != null) {
                    if (isStartupRefresh) {
                        listItems.add(pageInfo.tip)
                    }
                    if (!ListUtils.isEmpty(pageInfo.list)) {
                        listItems.addAll(pageInfo.list)
                    }
                    if (isStartupRefresh) {
                        listItems.add(Empty())
                    }
                }
            }
        }
    }
}
