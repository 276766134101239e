/*
 * Binds one followed-user row: the avatar with a default placeholder, a signature hidden when
 * blank, the follow button state and the nickname view. Tapping the row opens that user's home
 * page. The follow button's extra click listener sends a follow or unfollow analytics event with a
 * fixed page label, choosing between them from the relation value the item holds when clicked.
 */
package app.ui.binder

import android.text.TextUtils
import android.view.View
import app.common.AnalyticsTracker
import app.navigation.Navigator
import app.ui.ext.setHidden
import app.ui.ext.showWithPlaceholder
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.databinding.BinderItemUserBinding
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.bigdata.BigDataInfo

class UserBinder : ItemBinder<UserItem, BinderItemUserBinding>() {

    override fun bindItem(binding: BinderItemUserBinding, item: UserItem, position: Int) {
        binding.avatar.showWithPlaceholder(item.avatar, R.mipmap.img_default_avatar)
        binding.signature.text = item.signature
        // TextUtils.isEmpty treats null and empty text alike, so either one hides the signature.
        binding.signature.setHidden(TextUtils.isEmpty(item.signature))
        binding.attention.bindRelation(item.userId, item.relation)
        binding.attention.setExtOnClickListener {
            // relation 2 and 4 mean the user is already followed
            val eventName = if (item.relation == 2 || item.relation == 4) {
                "cancelFollow_user"
            } else {
                "follow_user"
            }
            AnalyticsTracker.getInstance().track(BigDataInfo(eventName, "关注列表-用户"))
            false
        }
        binding.nickAndIdentityView.bindUser(item)

    }

    override fun onItemClick(holder: BindingHolder<BinderItemUserBinding>, view: View, data: UserItem, position: Int) {
        Navigator.openHomePage(data.userId)
    }
}
