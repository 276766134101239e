/*
 * Binds one reply-notification row: a red dot for unread items, the sender's avatar and nickname,
 * the action text, a formatted time, the reply text and the quoted comment on a rounded
 * background. Clicks and long clicks go to listeners set from outside. On a click the row also
 * hides its dot and then either opens the game comment detail screen or shows the item's clickMsg
 * as a toast.
 */
package app.fragment

import android.text.TextUtils
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.common.BackgroundDrawables
import app.common.ButtonStyler
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.BinderMsgReplyBinding
import com.sellavo.play.model.entity.message.ItemInteractionMsgBean
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity
import com.hjq.toast.ToastUtils
import listener.OnItemClickListener
import listener.OnItemLongClickListener

class InteractionMsgReplyBinder : ItemBinder<ItemInteractionMsgBean, BinderMsgReplyBinding>() {
    /**
     * Nullable; with no listener set, a click still hides the dot and navigates, and a long click
     * is still consumed.
     */
    private var clickListener: OnItemClickListener<ItemInteractionMsgBean>? = null
    private var longClickListener: OnItemLongClickListener<ItemInteractionMsgBean>? =
        null

    override fun bindItem(
        binding: BinderMsgReplyBinding,
        item: ItemInteractionMsgBean,
        position: Int
    ) {
        // The dot shows only while the item is unread.
        binding.redDot.isVisible = !item.isRead
        binding.avatar.bindUser(item.userInfo)
        binding.nickname.setUserInfo(item.userInfo)
        binding.iconView.text = item.actionContent
        binding.time.text = TimeUtils.formatMessageTime(item.time)
        binding.reply.text = ButtonStyler.toDisplayText(item.replyContent)
        // The quoted comment sits on a rounded drawable in the text_5level color, with every dp
        // value converted to pixels for the screen density.
        binding.content.setTextWithBackground(
            ButtonStyler.toDisplayText(item.commentContent),
            BackgroundDrawables.createRounded(getColor(R.color.text_5level), DensityUtils.dp2px(10f)),
            DensityUtils.dp2px(2f), DensityUtils.dp2px(10f)
        )
    }

    fun setClickListener(listener: OnItemClickListener<ItemInteractionMsgBean>?) {
        this.clickListener = listener
    }

    fun setLongClickListener(listener: OnItemLongClickListener<ItemInteractionMsgBean>?) {
        this.longClickListener = listener
    }

    override fun onItemClick(
        holder: BindingHolder<BinderMsgReplyBinding>,
        view: View,
        data: ItemInteractionMsgBean,
        position: Int
    ) {
        // The listener runs before the dot is hidden and gets the dot view; hiding it changes only
        // the view, not item.isRead.
        clickListener?.onItemClick(holder.binding.redDot, position, data)
        if (holder.binding.redDot.isVisible) {
            holder.binding.redDot.isGone = true
        }
        // An empty or null clickMsg opens the comment detail; any other text is only shown as a
        // toast, with no navigation.
        if (TextUtils.isEmpty(data.clickMsg)) {
            GameCommentDetailActivity.start(context, data.gameId, data.cid)
        } else {
            ToastUtils.show(data.clickMsg)
        }
    }

    override fun onItemLongClick(
        holder: BindingHolder<BinderMsgReplyBinding>,
        view: View,
        data: ItemInteractionMsgBean,
        position: Int
    ): Boolean {
        longClickListener?.onItemLongClick(view, position, data)
        // Returning true consumes the long press whether or not a listener is set.
        return true
    }
}
