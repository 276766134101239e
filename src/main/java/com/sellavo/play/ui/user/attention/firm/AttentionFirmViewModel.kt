/*
 * Loads pages of followed firms. isMe(userId) chooses between the call for one's own list, which
 * takes no id, and the call for userId's list. Both calls are passed currentCursor().
 */
package com.sellavo.play.ui.user.attention.firm

import com.sellavo.play.base.PageViewModel
import app.repository.UserRepository
import user.UserManager

class AttentionFirmViewModel(val repository: UserRepository) : PageViewModel() {

    /**
     * Stays 0 until the fragment copies its uid in during initView.
     */
    var userId: Long = 0

    override fun requestData(refresh: Boolean) {
        super.requestData(refresh)
        if (UserManager.getInstance().isMe(userId)) {
            requestPage(refresh) { repository.getMyAttentionFirmList(currentCursor()) }
        } else {
            requestPage(refresh) { repository.getTaAttentionFirmList(userId, currentCursor()) }
        }
    }
}
