/*
 * Loads the fans list page by page: each request passes lastId and the base class's current cursor
 * to repository.getFansList through requestPage.
 */
package com.sellavo.play.ui.user.fans

import com.sellavo.play.base.PageViewModel
import app.repository.UserRepository

class FansViewModel(val repository: UserRepository) : PageViewModel() {

    var lastId: Long = 0

    override fun requestData(refresh: Boolean) {
        super.requestData(refresh)
        requestPage(refresh) {
            repository.getFansList(lastId, currentCursor())
        }
    }

}
