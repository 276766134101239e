/*
 * Binds one user row of the search results: avatar, signature, ID, follow button and name badges.
 * Tapping the row opens that user's home page, and tapping the follow button also sends an
 * analytics event.
 */
package app.search

import android.text.TextUtils
import android.view.View
import app.common.AnalyticsTracker
import app.navigation.Navigator
import app.ui.ext.setHidden
import app.ui.ext.showWithPlaceholder
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.BinderSearchUserBinding
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.bigdata.BigDataInfo

class SearchUserBinder : ItemBinder<UserItem, BinderSearchUserBinding>() {

    override fun bindItem(binding: BinderSearchUserBinding, item: UserItem, position: Int) {
        with(binding) {
            avatar.showWithPlaceholder(item.avatar, R.mipmap.img_default_avatar)
            signature.text = item.signature
            // TextUtils.isEmpty is true for null or empty text, so a user with no signature gets
            // no blank line.
            signature.setHidden(TextUtils.isEmpty(item.signature))
            userId.text = "ID:${item.userId}"
            attention.setFollowStatus(item.userId, item.relation)
            attention.setExtOnClickListener { _ ->
                // relation 2 and 4 report the cancel-follow event, every other relation the follow event
                val bigDataInfo = BigDataInfo(
                    if (item.relation == 2 || item.relation == 4) {
                        "cancelFollow_user"
                    } else {
                        "follow_user"
                    },
                    "搜索-结果页-用户"
                )
                AnalyticsTracker.getInstance().track(bigDataInfo)
                false
            }
            nickAndIdentityView.bindUser(item)
        }
    }

    override fun onItemClick(holder: BindingHolder<BinderSearchUserBinding>, view: View, data: UserItem, position: Int) {
        // Only the user id is used for navigation, and the row position is ignored.
        Navigator.openHomePage(data.userId)
    }

}
