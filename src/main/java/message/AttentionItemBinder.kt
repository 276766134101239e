/*
 * Binds one interaction message to a list row and handles taps on it. A tap first notifies the
 * optional child click listener. It then hides the unread dot and either opens the sender's home
 * page or toasts the item's clickMsg. A long press only forwards to the long-click listener.
 */
package message

import android.text.TextUtils
import android.view.View
import app.navigation.Navigator
import app.ui.ext.show
import app.ui.items.ItemBinder
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.BinderMsgAttentionBinding
import com.sellavo.play.model.entity.message.ItemInteractionMsgBean
import com.hjq.toast.ToastUtils
import listener.OnItemClickListener
import listener.OnItemLongClickListener

class AttentionItemBinder : ItemBinder<ItemInteractionMsgBean, BinderMsgAttentionBinding>() {
    private var childClickListener: OnItemClickListener<ItemInteractionMsgBean>? = null
    private var childLongClickListener: OnItemLongClickListener<ItemInteractionMsgBean>? = null

    override fun bindItem(dataBinding: BinderMsgAttentionBinding, item: ItemInteractionMsgBean, position: Int) {
        dataBinding.attentionBtn.setAttentionStatus(item.userId, item.attentionStatus)
        // The dot reflects isRead only at bind time; onClick hides it directly without changing
        // the item.
        dataBinding.redDot.visibility = if (item.isRead) View.GONE else View.VISIBLE

        dataBinding.avatar.show(item.userAvatar)
        dataBinding.nickname.text = item.userNick
        dataBinding.iconView.text = item.actionContent
        dataBinding.time.text = TimeUtils.formatMessageTime(item.time)
    }

    override fun onClick(holder: BindingHolder<BinderMsgAttentionBinding>, view: View, item: ItemInteractionMsgBean, position: Int) {
        // The listener gets the red dot view, not the tapped view, and runs before the dot is
        // hidden.
        childClickListener?.onItemClick(holder.binding.redDot, position, item)

        if (holder.binding.redDot.visibility == View.VISIBLE) {
            holder.binding.redDot.visibility = View.GONE
        }

        // An empty or null clickMsg opens the profile; any text blocks navigation and is shown
        // instead.
        if (TextUtils.isEmpty(item.clickMsg)) {
            Navigator.openHomePage(item.userId)
        } else {
            ToastUtils.show(item.clickMsg)
        }
    }

    override fun onLongClick(holder: BindingHolder<BinderMsgAttentionBinding>, view: View, item: ItemInteractionMsgBean, position: Int): Boolean {
        childLongClickListener?.onItemLongClick(view, position, item)
        // Always consumes the long press, even when no listener is set.
        return true
    }

    fun setChildClickListener(listener: OnItemClickListener<ItemInteractionMsgBean>?) {
        this.childClickListener = listener
    }

    fun setChildLongClickListener(listener: OnItemLongClickListener<ItemInteractionMsgBean>?) {
        this.childLongClickListener = listener
    }
}
