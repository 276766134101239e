/*
 * Shows attention-type interaction messages in a list driven by MsgAttentionViewModel, with
 * AttentionItemBinder rendering each row. Tapping a row asks the view model to mark it read, and
 * long-pressing offers a delete menu whose result can remove the row. EventBus events arrive on
 * the main thread and can mark all rows read, update attention states or set the view model's
 * flagged field, which onPostRefresh consumes to reload. Reloads also happen on ActivityCloseEvent
 * type 1 and when a later resume finds the list empty.
 */
package message

import android.view.View
import app.common.BackgroundDrawables
import app.event.ActivityCloseEvent
import app.event.MessageActionEvent
import app.event.RelationChangedEvent
import app.message3.AppCacheHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.dialog.MenuDialog
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.message.ItemInteractionMsgBean
import com.sellavo.play.ui.message.interaction.attention.MsgAttentionViewModel
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/page/msg/attention")
class MsgAttentionFragment : HiltListFragment<MsgAttentionViewModel>() {
    /**
     * Stays false until the first onResume, so the first resume never triggers a refresh.
     */
    private var hasResumed = false

    init {
        val attentionItemBinder = AttentionItemBinder().apply {
            // The binder's click listener receives the red-dot view, and that view is what
            // markInteractionMsgRead is given.
            setChildClickListener { view, position, item -> this@MsgAttentionFragment.onAttentionClick(view, position, item) }
            setChildLongClickListener { view, position, item -> showDeleteMenu(view, position, item) }
        }
        addItemBinder(attentionItemBinder)
    }

    override fun onPostRefresh() {
        // the view model may not be initialized yet
        try {
            val flagged = viewModel.flagged
            // The flag is cleared before refreshing, so one refresh event produces at most one
            // reload.
            if (flagged) {
                viewModel.flagged = false
                viewModel.onRefresh()
            }
        } catch (ignored: UninitializedPropertyAccessException) {
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        recyclerView.run {
            // Gives the list a rounded white background with 12dp corners, no over-scroll effect
            // and zero-size scrollbars.
            background = BackgroundDrawables.createRounded(getColor(R.color.white_bg), DensityUtils.dp2px(12f))
            overScrollMode = View.OVER_SCROLL_NEVER
            setScrollBarSize(0)
        }
        val layoutParams = SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.WRAP_CONTENT)
        val horizontal = DensityUtils.dp2px(16f)
        val vertical = DensityUtils.dp2px(6f)
        layoutParams.setMargins(horizontal, vertical, horizontal, vertical)
        // Replaces the list's layout params with SmartRefreshLayout params carrying 16dp side
        // margins and 6dp vertical margins.
        recyclerView.layoutParams = layoutParams

        // onLoadingChanged acts only when requestDone emits true; it then shows the content and
        // redraws all rows.
        viewModel.requestDone.observe(viewLifecycleOwner) { requesting: Boolean -> this.onLoadingChanged(requesting) }
    }

    override fun onResume() {
        super.onResume()
        // Later resumes reload only when the list is empty, so a populated list is kept as it is.
        if (hasResumed && viewModel.isListEmpty) {
            viewModel.onRefresh()
        } else {
            hasResumed = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        if (event.type == 1) {
            viewModel.requestData(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageActionEvent) {
        val action: String = event.action
        if (action == "clear") {
            // For clear, markRead sets isRead on each item ListUtils hands it. Because markRead
            // notifies nothing itself, one full redraw follows.
            ListUtils.loopTransformAction(
                viewModel.items.list,
                ItemInteractionMsgBean::class.java
            ) { position: Int, item: ItemInteractionMsgBean -> this.markRead(position, item) }
            notifyDataSetChanged()
        } else if (action == "refresh") {
            // refresh only sets the flag; the reload waits for the next onPostRefresh.
            viewModel.flagged = true
        } else if (action == "refresh_interaction_child_tab_message_num") {
            notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RelationChangedEvent) {
        // Only type 1 relation changes update rows.
        if (event.type != 1) {
            return
        }

        ListUtils.loopTransformAction(
            viewModel.items.list,
            ItemInteractionMsgBean::class.java
        ) { position: Int, item: ItemInteractionMsgBean -> this.updateAttentionStatus(event, position, item) }
    }

    private fun onAttentionClick(view: View, position: Int, item: ItemInteractionMsgBean) {
        viewModel.markInteractionMsgRead(view, item)
    }

    private fun onLoadingChanged(requesting: Boolean) {
        if (!requesting) {
            return
        }

        showContent()
        notifyDataSetChanged()
    }

    private fun showDeleteMenu(view: View, position: Int, item: ItemInteractionMsgBean) {
        MenuDialog().run {
            addItem(this@MsgAttentionFragment.getString(R.string.msg_attention_delete_notification))
            setItemClickListener { viewType: Int -> this@MsgAttentionFragment.confirmDelete(item, viewType) }
            showDialog()
        }
    }

    private fun confirmDelete(item: ItemInteractionMsgBean, viewType: Int) {
        // The id is narrowed to Int for the delete request, and the callback keeps the original
        // item so the right row can be removed.
        viewModel.deleteItem(item.id.toInt()) { baseResp: BaseResp<*> ->
            this.handleDeleteResult(
                item,
                baseResp
            )
        }
    }

    private fun handleDeleteResult(item: ItemInteractionMsgBean, baseResp: BaseResp<*>) {
        ToastUtils.show(baseResp.msg)

        var removed = false
        val code = baseResp.code
        // The response msg is toasted in every case. Codes 13002 and 13004 count as removed just
        // like a success, so the row goes away for them too.
        if (code == 13002 || code == 13004 || baseResp.isSuccess) {
            removed = true
        }

        if (removed) {
            if (!item.isRead) {
                // Only an unread row calls reduceUnreadCount, always with the argument 2.
                AppCacheHolder.getInstance().reduceUnreadCount(2)
            }
            val items = viewModel.items.list
            // remove drops the first element equal to item, then the whole list redraws, and an
            // emptied list switches to the empty view.
            items.remove(item)
            notifyDataSetChanged()
            if (items.isEmpty()) {
                showEmpty()
            }
        }
    }

    private fun markRead(position: Int, item: ItemInteractionMsgBean) {
        item.isRead = true
    }

    private fun updateAttentionStatus(event: RelationChangedEvent, position: Int, item: ItemInteractionMsgBean) {
        if (event.userId == item.userId) {
            item.attentionStatus = event.attentionStatus
            // Only matching rows are redrawn, one position at a time, so several rows from the
            // same user each get updated.
            notifyItemChanged(position)
        }
    }

    override fun showEmpty() {
        // The empty state always uses the msg_empty text.
        super.showEmptyRes(R.string.msg_empty)
    }

    override fun onDataLoaded(data: MutableList<Any?>?) {
        // Loaded data goes to handleLoadedList unchanged.
        handleLoadedList(data)
    }
}
