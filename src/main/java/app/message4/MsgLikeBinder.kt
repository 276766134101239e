/*
 * Shows one interaction message in a list row and handles taps on it. bindItem fills the row from
 * the bean: unread dot, avatar, nickname, action text with an icon, formatted time and the reply
 * text on a rounded background. A tap first notifies the host's click listener, then hides the
 * dot. It then either opens the comment detail page or shows the bean's clickMsg as a toast. A
 * long press only forwards to the host's listener. Both listeners are set by the host through the
 * setters and may stay null.
 */
package app.message4

import app.common.BackgroundDrawables
import app.common.ButtonStyler
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.BinderMsgLikeBinding
import com.sellavo.play.model.entity.message.ItemInteractionMsgBean
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity
import com.hjq.toast.ToastUtils
import app.ui.items.ItemBinder
import listener.OnItemClickListener
import listener.OnItemLongClickListener

class MsgLikeBinder : ItemBinder<ItemInteractionMsgBean, BinderMsgLikeBinding>() {

    /**
     * Gets the row's red dot view, not the tapped view, as its view argument.
     */
    private var clickListener: OnItemClickListener<ItemInteractionMsgBean>? = null
    private var longClickListener: OnItemLongClickListener<ItemInteractionMsgBean>? = null

    override fun bindItem(
        binding: BinderMsgLikeBinding,
        bean: ItemInteractionMsgBean,
        position: Int
    ) {
        // Recomputed from isRead on every bind, so a recycled row never keeps the previous item's
        // dot.
        binding.redDot.isVisible = bean.isRead.not()
        binding.avatar.showAvatar(bean.userInfo)
        binding.nickname.showNickname(bean.userInfo)
        binding.iconView.setText(bean.actionContent)
        // Only iconType 1 gets the like icon; every other value, including unknown ones, falls
        // through to the other gray icon.
        if (bean.iconType == 1) binding.iconView.setIcon(R.drawable.ic_like_gray)
        else binding.iconView.setIcon(R.drawable.ic_cai_gray)
        binding.time.text = TimeUtils.formatMessageTime(bean.time)
        // The background uses the text_5level colour with a 10dp radius; all dp values go through
        // DensityUtils.dp2px before use.
        binding.comment.setTextWithBackground(
            ButtonStyler.formatText(bean.replyContent), BackgroundDrawables.createRounded(
                getColor(R.color.text_5level), DensityUtils.dp2px(10f)
            ), DensityUtils.dp2px(2f), DensityUtils.dp2px(10f)
        )
    }


    override fun onItemClick(
        holder: BindingHolder<BinderMsgLikeBinding>,
        view: View,
        bean: ItemInteractionMsgBean,
        position: Int
    ) {
        // Runs before the dot is hidden, so the listener still sees the dot as visible.
        clickListener?.onItemClick(holder.binding.redDot, position, bean)
        // Only the view changes here; bean.isRead is left as is, so a later bindItem shows the dot
        // again unless the listener updates the bean.
        if (holder.binding.redDot.isVisible) {
            holder.binding.redDot.isVisible = false
        }
        // A null or empty clickMsg opens the comment detail for gameId and cid; any text shows a
        // toast instead and skips navigation.
        if (TextUtils.isEmpty(bean.clickMsg)) {
            GameCommentDetailActivity.start(context, bean.gameId, bean.cid)
        } else {
            ToastUtils.show(bean.clickMsg)
        }
    }

    override fun onItemLongClick(
        holder: BindingHolder<BinderMsgLikeBinding>,
        view: View,
        bean: ItemInteractionMsgBean,
        position: Int
    ): Boolean {
        longClickListener?.onItemLongClick(view, position, bean)
        // Returning true consumes the long press even when no listener is set.
        return true
    }

    fun setOnChildClickListener(listener: OnItemClickListener<ItemInteractionMsgBean>?) {
        clickListener = listener
    }

    fun setOnChildLongClickListener(listener: OnItemLongClickListener<ItemInteractionMsgBean>?) {
        longClickListener = listener
    }
}
