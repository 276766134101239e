/*
 * Loads pages of followed users for uid. For the signed-in user, each page is reshaped through
 * buildList. For anyone else, the repository page goes to the base class unchanged.
 */
package com.sellavo.play.ui.user.attention.user

import user.UserManager
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.Hint
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.base.PageInfo
import app.repository.UserRepository

class AttentionUserViewModel(val repository: UserRepository) : PageViewModel() {

    var uid = 0L

    override fun requestData(refresh: Boolean) {
        super.requestData(refresh)

        if (UserManager.instance().isSelf(uid)) {
            requestPageInfo(
                refresh,
                block = { repository.getMyAttentionUserList(currentCursor()) },
                function = { buildList(refresh, it) }
            )
        } else {
            requestPage(refresh) {
                repository.getTaAttentionUserList(uid, currentCursor())
            }
        }
    }

    /**
     * On refresh the list starts with a hint row, followed by the users, or by one Empty row if
     * there are none; later pages add users only. Example: a refresh with three users gives [Hint,
     * u1, u2, u3], a refresh with none gives [Hint, Empty], and a next page of two gives [u1, u2].
     */
    private fun buildList(
        refresh: Boolean,
        info: PageInfo<UserItem>
    ): MutableList<Any> {
        val list = mutableListOf<Any>()
        if (refresh) {
            list.add(Hint(ResUtils.getString(R.string.attention_user_hint)))
            if (ListUtils.isEmpty(info.list)) {
                list.add(Empty())
            } else {
                list.addAll(info.list)
            }
        } else {
            list.addAll(info.list)
        }
        return list
    }
}
