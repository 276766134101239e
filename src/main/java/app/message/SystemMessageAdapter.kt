/*
 * Binds system messages into list rows and handles taps on them. bindItem fills the avatar,
 * nickname, title, HTML content and formatted time. It shows the unread dot while the message is
 * unread, and the arrow when the message has an action. A tap on the content view notifies the
 * optional child-click listener, hides the dot on the row, and opens the message's action through
 * ActionDispatcher. A long press goes to the optional long-press listener. Either listener can be
 * set or cleared at any time through its setter.
 */
package app.message

import android.view.View
import com.sellavo.play.R
import app.action.ActionDispatcher
import androidx.core.view.isVisible
import image.showAvatar
import app.ui.items.ItemBinder
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.ItemMessageSystemBinding
import com.sellavo.play.model.entity.message.ItemSystemBean
import listener.OnItemClickListener
import listener.OnItemLongClickListener

class SystemMessageAdapter : ItemBinder<ItemSystemBean, ItemMessageSystemBinding>() {

    private var childClickListener: OnItemClickListener<ItemSystemBean>? = null
    private var itemClickListener: OnItemLongClickListener<ItemSystemBean>? = null

    init {
        // The message text is the part that reads the message and opens its action.
        addChildClickViewIds(R.id.conent)
    }

    override fun bindItem(binding: ItemMessageSystemBinding, bean: ItemSystemBean, position: Int) {
        binding.icon.showAvatar(bean.userAvatar)
        binding.nickname.text = bean.userNick
        // The dot is tied to isRead only here; onItemChildClick hides the view itself and does not
        // change the bean.
        binding.dot.isVisible = !bean.isRead
        binding.title.text = bean.title
        binding.conent.text = StringUtils.getHtml(bean.content)
        binding.time.text = TimeUtils.formatMessageTime(bean.time)
        // The arrow shows that tapping the content has an action to open.
        binding.arrow.isVisible = bean.actionBean != null
    }

    override fun onItemLongClick(holder: BindingHolder<ItemMessageSystemBinding>, view: View, bean: ItemSystemBean, position: Int): Boolean {
        itemClickListener?.onItemLongClick(view, position, bean)
        // Returns true whether or not a listener is set.
        return true
    }

    override fun onItemChildClick(holder: BindingHolder<ItemMessageSystemBinding>, view: View, bean: ItemSystemBean, position: Int) {
        // The listener gets the dot view, not the tapped view, and is called before the dot is
        // hidden, so it can still see the dot visible.
        childClickListener?.onItemClick(holder.binding.dot, position, bean)
        if (holder.binding.dot.isVisible) holder.binding.dot.isVisible = false
        ActionDispatcher.openAction(bean.actionBean)
    }

    fun setChildClickListener(listener: OnItemClickListener<ItemSystemBean>?) {
        this.childClickListener = listener
    }

    fun setItemClickListener(listener: OnItemLongClickListener<ItemSystemBean>?) {
        this.itemClickListener = listener
    }
}
