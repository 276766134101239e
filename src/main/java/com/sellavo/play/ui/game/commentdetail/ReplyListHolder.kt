/*
 * Binds one reply on the comment detail screen, including a nested RecyclerView of sub-replies
 * that uses ReplyInnerAdapter. Callers register listeners through the setters; clicks on the row,
 * its reply count and its sub-replies are forwarded to them, and the lambdas read the fields when
 * a tap happens, so listeners set after binding still take effect. The inner adapter hands the
 * tapped content view to its listeners and puts the data in view tags: on click the content's tag
 * is the ReplyInfo, and on long click it is the translate view, whose own tag is the ReplyInfo. A
 * suppressClick flag drops the click that follows a long press.
 */
package com.sellavo.play.ui.game.commentdetail

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.items.ItemBinder
import binding.adapter.BindingAdapter
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.databinding.ItemGameCommentDetailReplyBinding
import com.sellavo.play.databinding.ItemGameCommentDetailReplyInnerBinding
import com.sellavo.play.model.entity.comment.ReplyInfo
import user.UserManager
import listener.OnItemClickListener
import listener.OnItemLongClickListener

class ReplyListHolder : ItemBinder<ReplyInfo, ItemGameCommentDetailReplyBinding>() {

    /**
     * Row-level click and long-click targets; the reply-count tap reuses itemClickListener as
     * well.
     */
    private var itemClickListener: OnItemClickListener<ReplyInfo>? = null
    private var itemLongClickListener: OnItemLongClickListener<ReplyInfo>? = null
    /**
     * Typed as OnClickListener for both sub-reply clicks and long clicks, since the inner adapter
     * reports both as a view.
     */
    private var replyItemClickListener: View.OnClickListener? = null
    private var replyItemLongClickListener: View.OnClickListener? = null
    private var lookAllListener: View.OnClickListener? = null

    override fun bindItem(binding: ItemGameCommentDetailReplyBinding, info: ReplyInfo, position: Int) {
        binding.avatar.bindUser(info.userInfo)
        binding.nickAndIdentityView.bindUser(info.userInfo)
        binding.time.text = info.publishTime
        binding.ipLocation.text = info.ipLocation
        binding.phone.text = info.deviceName
        // Draws text before the translate toggle is bound, using the current isShowOriginalText.
        updateContent(binding, info)
        binding.translate.bindTranslate(info) {
            info.isShowOriginalText = it
            updateContent(binding, info)
        }
        binding.likeView.bind(info.fid, info.id, info.isLike, info.likeNum)
        binding.replyNum.text = info.formatReplyCount
        binding.replyNum.setOnClickListener {
            itemClickListener?.onItemClick(it, position, info)
        }
        // An empty or absent sub-reply list hides the whole nested container; otherwise lookAll
        // shows only when more replies exist.
        if (ListUtils.isEmpty(info.replyList)) {
            binding.replyContainer.visibility = View.GONE
        } else {
            binding.replyContainer.visibility = View.VISIBLE
            if (info.isHasNext) {
                binding.lookAll.visibility = View.VISIBLE
            } else {
                binding.lookAll.visibility = View.GONE
            }
            // The nested layout manager and adapter are created once per recycled view; later
            // binds reuse them.
            if (binding.recyclerView.layoutManager == null) {
                binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            }
            // The inner listeners call through to this holder's reply listeners at tap time.
            if (binding.recyclerView.adapter == null) {
                val adapter = ReplyInnerAdapter(info.replyList)
                adapter.setItemClickListener {
                    replyItemClickListener?.onClick(it)
                }
                adapter.setItemLongClickListener {
                    replyItemLongClickListener?.onClick(it)
                }
                binding.recyclerView.adapter = adapter
            } else {
                binding.recyclerView.adapter?.apply {
                    val innerAdapter = this as ReplyInnerAdapter
                    // A reused adapter gets the new list swapped in and a full refresh, since the
                    // previous row's replies may differ entirely.
                    innerAdapter.setNewInstance(info.replyList)
                    innerAdapter.notifyDataSetChanged()
                }
            }
        }
        binding.lookAll.setOnClickListener {
            // The row position is put in the view's tag before the call, so the shared lookAll
            // listener can tell which reply was tapped.
            it.tag = position
            lookAllListener?.onClick(it)
        }

        // Same own-versus-other rule as the top comment: the author sees review state and loses
        // empty text, others always see text.
        if (UserManager.getInstance().isCurrentUser(info.userInfo.userId)) {
            val contentVisible = if (info.content == null || TextUtils.isEmpty(info.content)) View.GONE else View.VISIBLE
            binding.content.visibility = contentVisible
            binding.translate.visibility = contentVisible
            binding.examine.text = info.stateMsg
            binding.exaContainer.visibility = if (info.stateMsg == null || TextUtils.isEmpty(info.stateMsg)) View.GONE else View.VISIBLE
        } else {
            binding.content.visibility = View.VISIBLE
            binding.translate.visibility = View.VISIBLE
            binding.exaContainer.visibility = View.GONE
        }
    }

    override fun onClick(holder: BindingHolder<ItemGameCommentDetailReplyBinding>, view: View, data: ReplyInfo, position: Int) {
        itemClickListener?.onItemClick(view, position, data)
    }

    /**
     * Always returns true, consuming the long press even when no listener is set.
     */
    override fun onLongClick(holder: BindingHolder<ItemGameCommentDetailReplyBinding>, view: View, data: ReplyInfo, position: Int): Boolean {
        itemLongClickListener?.onItemLongClick(view, position, data)
        return true
    }

    /**
     * Empty original content yields an empty string whatever translateContent holds; otherwise
     * isShowOriginalText picks original or translation before HTML conversion.
     */
    private fun updateContent(binding: ItemGameCommentDetailReplyBinding, info: ReplyInfo) {
        var content = ""
        if (!TextUtils.isEmpty(info.content)) {
            content = if (info.isShowOriginalText) info.content else info.translateContent
        }
        binding.content.text = StringUtils.getHtml(content)
    }

    fun setItemClickListener(listener: OnItemClickListener<ReplyInfo>?) {
        itemClickListener = listener
    }

    fun setItemLongClickListener(listener: OnItemLongClickListener<ReplyInfo>?) {
        itemLongClickListener = listener
    }

    fun setReplyItemClickListener(listener: View.OnClickListener?) {
        replyItemClickListener = listener
    }

    fun setReplyItemLongClickListener(listener: View.OnClickListener?) {
        replyItemLongClickListener = listener
    }

    fun setLookAllListener(listener: View.OnClickListener?) {
        lookAllListener = listener
    }

    /**
     * Lists sub-replies inside a reply row and reports taps on their content through two view
     * listeners.
     */
    class ReplyInnerAdapter(
        data: MutableList<ReplyInfo>
    ) : BindingAdapter<ReplyInfo, ItemGameCommentDetailReplyInnerBinding>(data) {

        private var itemClickListener: View.OnClickListener? = null
        private var itemLongClickListener: View.OnClickListener? = null
        /**
         * One flag for the whole adapter, set by a long press on any row and cleared by the next
         * content click.
         */
        private var suppressClick: Boolean = false

        override fun bindItem(binding: ItemGameCommentDetailReplyInnerBinding,
                              info: ReplyInfo,
                              position: Int) {
            binding.translate.bindTranslate(info) {
                info.isShowOriginalText = it
                updateContent(binding, info)
            }
            updateContent(binding, info)
            // Tags are chained so the listener can walk content to translate view to ReplyInfo,
            // and returning true consumes the press.
            binding.content.setOnLongClickListener {
                suppressClick = true
                binding.translate.setTag(info)
                binding.content.setTag(binding.translate)
                itemLongClickListener?.onClick(binding.content)
                true
            }
        }

        private fun updateContent(binding: ItemGameCommentDetailReplyInnerBinding, info: ReplyInfo) {
            binding.content.bindContent(info) {
                // A long press is followed by a click callback; ignore that one
                if (suppressClick) {
                    suppressClick = false
                    return@bindContent
                }
                // The tag is replaced with the ReplyInfo right before the callback, overwriting
                // any translate view left by a long press.
                binding.content.setTag(info)
                itemClickListener?.onClick(binding.content)
            }
        }

        fun setItemClickListener(listener: View.OnClickListener?) {
            itemClickListener = listener
        }

        fun setItemLongClickListener(listener: View.OnClickListener?) {
            itemLongClickListener = listener
        }
    }
}
