/*
 * Shows the user's own comments in a list whose rows forward edit and delete to
 * MyCommentViewModel. Two EventBus subscribers run on the main thread and keep the loaded rows in
 * step with outside events. A like event patches the matching rows in place. A delete event either
 * drops one row from the view model's list or reloads everything. Because the adapter shares that
 * list object, a removal from viewModel.getItems().getData() shows up once refreshAdapter runs.
 */
package com.sellavo.play.ui.user.comment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.comment.MyComment
import app.decoration.DividerItemDecoration
import app.decoration.DividerStyle
import app.decoration.ItemDividers
import app.event.DeleteCommentEvent
import event.LikeInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "我的评价", path = "/app/user/comment")
class MyCommentActivity : CommentBaseActivity<MyCommentViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener forwards edit and delete and changes nothing in the list itself.
        updateItem(MyCommentAdapter(object : MyCommentAdapter.CommentActionListener {

            override fun onEdit(item: MyComment) {
                viewModel.openGameComment(item)
            }

            override fun onDelete(item: MyComment) {
                viewModel.deleteComment(item)
            }
        }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikeInfo) {
        // only events with code 1 and status 1 are handled here
        if (event.code != 1) {
            return
        }
        if (event.status != 1) {
            return
        }
        // event.endTime is matched against each comment's id; every matching row takes the event's
        // like state and count and is redrawn at its own position.
        val commentId = event.endTime
        ListUtils.loopTransformAction(viewModel.getItems().getData(), MyComment::class.java) { position, comment ->
            if (commentId == comment.id) {
                comment.setGood(event.isEnabled)
                comment.setGoodNum(event.likeNum)
                notifyItemChangedAt(position)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeleteCommentEvent) {
        // Only status 1 is acted on: action 1 removes the one matching row locally, action 2 or 3
        // reloads the whole list, and any other action is ignored.
        if (event.status != 1) {
            return
        }
        val type = event.action
        val items = viewModel.getItems().getData()
        if (type == 1) {
            val position = ListUtils.getTargetObjectIndex(items, MyComment::class.java) { commentInfo ->
                isSameComment(event, commentInfo)
            }
            // No row may match, so the position is checked before removal, while the adapter is
            // refreshed either way.
            if (ListUtils.isValidPos(position)) {
                items.removeAt(position)
            }
            refreshAdapter()
            // If that removal emptied the list, the empty message is shown instead.
            if (ListUtils.isEmpty(items)) {
                showEmpty()
            }
        } else if (type == 2 || type == 3) {
            viewModel.onRefresh()
        }
    }

    private fun isSameComment(event: DeleteCommentEvent, commentInfo: MyComment): Boolean {
        return commentInfo.id == event.commentId
    }

    override fun setItems(items: List<Any>) {
        // The adapter keeps the view model's list itself: the delete event removes rows from it.
        adapter.setNewInstance(items as MutableList<Any>)
    }

    /**
     * The empty state reuses the error-message view with the no-comments text.
     */
    override fun showEmpty() {
        super.showErrorMessage(R.string.my_comment_empty)
    }

    override fun createItemDecoration(itemAdapter: RecyclerView.Adapter<*>?): RecyclerView.ItemDecoration {
        return object : DividerItemDecoration() {
            override fun getDividers(position: Int): ItemDividers? {
                // Every row except the last two gets a 4f bottom divider: with itemCount 5,
                // positions 0 to 2 get one and 3 and 4 do not, and with no adapter no row gets
                // one.
                return if (itemAdapter != null && position < itemAdapter.itemCount - 2) {
                    val itemDivider = DividerStyle.DividerStyleBuilder()
                        .setColor(resolveColor(R.color.divider))
                        .setWidth(4f)
                        .build()
                    ItemDividers.ItemDividersBuilder().setBottom(itemDivider).build()
                } else {
                    null
                }
            }
        }
    }
}
