/*
 * Lists interaction messages through one MsgLikeBinder. In init, that binder is wired so a tap
 * marks the message read through the view model and a long press offers a delete menu. Loaded data
 * reaches the adapter through onDataLoaded, and a true requestDone switches to content and
 * redraws. EventBus events arrive on the main thread. ActivityCloseEvent type 1 reloads the list.
 * MessageActionEvent "clear" marks all rows read, and "refresh" only sets refreshPending, which
 * onPostRefresh later consumes.
 */
package app.message4

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.dialog.MenuDialog
import com.sellavo.play.model.entity.message.ItemInteractionMsgBean
import com.sellavo.play.ui.message.interaction.like.MsgLikeViewModel
import com.hjq.toast.ToastUtils
import app.event.ActivityCloseEvent
import app.event.MessageActionEvent
import app.message3.AppCacheHolder
import app.exception.ApiException
import app.ui.list.BaseListFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/page/msg/like")
class MsgLikeFragment :
    HiltMsgLikeFragment<MsgLikeViewModel>() {
    /**
     * Stays false until the first onResume, so only later resumes can trigger a refresh.
     */
    private var resumed = false


    /**
     * The lambdas reach viewModel only when a row is tapped, not while the fragment is being
     * constructed.
     */
    init {
        val binder = MsgLikeBinder()
        // view is the row's red dot, passed on by MsgLikeBinder.
        binder.setOnChildClickListener { view, _, bean ->
            viewModel.haveReadInteractionMsg(view, bean)
        }
        binder.setOnChildLongClickListener { _, _, bean ->
            //长按弹出框提示是否删除
            val dialog = MenuDialog().apply {
                addItem(this@MsgLikeFragment.getString(R.string.msg_like_delete_notification))
                setItemClickListener {
                    //请求
                    viewModel.deleteItem(bean.id.toInt()) { resp ->
                        ToastUtils.show(resp.msg)
                        val code = resp.code
                        //除成功外，这两个错误码也按已删除处理
                        if (code == 13002 || code == 13004 || resp.isSuccess) {
                            //有未读通知，就会减一
                            if (!bean.isRead) {
                                // The unread counter drops only when the deleted message was still
                                // unread, so deleting a read one leaves it unchanged.
                                AppCacheHolder.getInstance().decreaseUnreadCount(1)
                            }
                            // Removes the bean from the view model's list in place and redraws;
                            // removing the last entry switches to the empty state.
                            val listData = viewModel.items.getList()
                            listData.remove(bean)
                            notifyDataSetChanged()
                            if (listData.isEmpty()) {
                                showEmpty()
                            }
                        }
                    }
                }
            }
            dialog.show()
        }
        addItemBinder(binder)
    }

    /**
     * The first resume only sets the flag. Later resumes reload only when the list is empty; a
     * non-empty list is kept as is.
     */
    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
        } else {
            if (viewModel.isListEmpty) {
                viewModel.onRefresh()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        if (event.type == 1) {
            viewModel.requestData(true)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val recyclerView = getRecyclerView()
        //关闭越界回弹效果
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        //禁止recyclerView 滚动的时候 backdrop 滚动条
        recyclerView.setScrollBarSize(0)
        // Null or false is ignored, so only a completed request shows content.
        viewModel.requestDone.observe(viewLifecycleOwner) { b1: Boolean? ->
            if (b1 != true) {
                return@observe
            }
            showContent()
            notifyDataSetChanged()
        }
    }

    /**
     * The flag is cleared before onRefresh, so one "refresh" event causes at most one reload; an
     * ApiException from it is swallowed.
     */
    override fun onPostRefresh() {
        try {
            if (viewModel.refreshPending) {
                viewModel.refreshPending = false
                viewModel.onRefresh()
            }
        } catch (e: ApiException) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageActionEvent) {
        when (event.action) {
            "clear" -> {
                // Sets isRead on each ItemInteractionMsgBean in the list; the redraw then lets
                // bindItem hide every dot.
                ListUtils.loopTransformAction(
                    viewModel.items.getList(),
                    ItemInteractionMsgBean::class.java
                ) { _, data ->
                    data.isRead = true
                }
                notifyDataSetChanged()
            }

            "refresh" -> {
                // Deferred: the reload happens in the next onPostRefresh, not here.
                viewModel.refreshPending = true
            }

            "refresh_interaction_child_tab_message_num" -> {
                // Redraws the rows without changing any data.
                notifyDataSetChanged()
            }
        }
    }

    override fun showEmpty() {
        showEmptyRes(R.string.msg_like_empty)
    }

    override fun onDataLoaded(list: MutableList<Any>) {
        setAdapterItems(list)
    }
}
