/*
 * Shows the list of interaction reply messages. The init block registers a row binder whose clicks
 * mark a message read through the view model and whose long presses offer a delete menu. Content
 * is shown once the view model reports completion. The list is reloaded on a later resume if it is
 * empty, on an ActivityCloseEvent of type 1, or after a "refresh" event has armed the loaded flag.
 * A delete removes the row locally only after the server result counts as success.
 */
package app.fragment

import android.view.View
import androidx.lifecycle.Observer
import app.event.ActivityCloseEvent
import app.event.MessageActionEvent
import app.message3.AppCacheHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.dialog.MenuDialog
import com.sellavo.play.model.entity.message.ItemInteractionMsgBean
import com.sellavo.play.ui.message.interaction.reply.MsgReplyViewModel
import com.hjq.toast.ToastUtils
import app.exception.ApiException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/page/msg/reply")
class MsgReplyFragment : HiltListFragment<MsgReplyViewModel>() {
    /**
     * False until the first onResume, so the resume that follows creation does not trigger an
     * extra load.
     */
    private var resumed = false

    init {
        val binder = InteractionMsgReplyBinder()
        binder.setClickListener { v, position, item -> onRedDotClick(v, position, item) }
        binder.setLongClickListener { v, position, item -> showDeleteMenu(v, position, item) }
        registerBinder(binder)
    }

    private fun showDeleteMenu(v: View?, position: Int, item: ItemInteractionMsgBean) {
        val dialog = MenuDialog()
        dialog.addItem(getString(R.string.msg_reply_delete_notification))

        // The only menu entry deletes the pressed item; the menu index is passed on as position,
        // which deleteMessage does not read.
        dialog.setItemClickListener { position -> deleteMessage(item, position) }
        dialog.show()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Turns off the overscroll effect and hides the scrollbar.
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.scrollBarSize = 0

        // A false value is ignored; only true shows the content and redraws the list.
        viewModel.completedLiveData.observe(viewLifecycleOwner, Observer { completed ->
            if (!completed) {
                return@Observer
            }
            showContent()
            notifyDataSetChanged()
        })
    }

    override fun onDataLoaded(list: List<Any>) {
        setAdapterItems(list)
    }

    override fun showEmpty() {
        super.showEmptyRes(R.string.msg_empty)
    }

    override fun onPostRefresh() {
        try {
            // The flag is cleared before refreshing, so each "refresh" event causes at most one
            // reload; an ApiException from onRefresh is dropped.
            if (viewModel.loaded) {
                viewModel.loaded = false
                viewModel.onRefresh()
            }
        } catch (ignore: ApiException) {
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume only arms the flag; later ones reload an empty list
        if (resumed && viewModel.isListEmpty) {
            viewModel.onRefresh()
        } else {
            resumed = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: ActivityCloseEvent) {
        // Only type 1 reloads the data; other types are ignored.
        if (e.type == 1) {
            viewModel.requestData(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: MessageActionEvent) {
        val action = e.action
        // "clear" marks the items in the list read locally and redraws them, without a server
        // call.
        if ("clear" == action) {
            ListUtils.loopTransformAction(
                viewModel.items.list,
                ItemInteractionMsgBean::class.java
            ) { index, item -> markAsRead(index, item) }
            notifyDataSetChanged()
        } else if ("refresh" == action) {
            // Only arms the flag; the reload happens at the next onPostRefresh.
            viewModel.loaded = true
        } else if ("refresh_interaction_child_tab_message_num" == action) {
            notifyDataSetChanged()
        }
    }

    private fun onRedDotClick(v: View, position: Int, data: ItemInteractionMsgBean) {
        viewModel.haveReadInteractionMsg(v, data)
    }

    private fun deleteMessage(data: ItemInteractionMsgBean, position: Int) {
        // The server message is toasted on every outcome, success or not.
        viewModel.deleteItem(data.id.toInt()) {
            ToastUtils.show(it.msg)
            // Codes 13002 and 13004 are handled like a successful delete
            if (it.code == 13002 ||
                it.code == 13004
                || it.isSuccess
            ) {
                // An unread item lowers the cached unread count.
                if (!data.isRead) {
                    AppCacheHolder.getInstance().reduceUnreadCount(0)
                }
                val items = viewModel.items.list
                // Removes the item from the view model's list by equality; once the list is empty,
                // the empty state replaces it.
                items.remove(data)
                notifyDataSetChanged()
                if (items.isEmpty()) {
                    showEmpty()
                }
            }
        }
    }

    private fun markAsRead(index: Int, item: ItemInteractionMsgBean) {
        // Only sets the flag; the caller redraws the list afterwards.
        item.isRead = true
    }

}
