/*
 * Binds the current user's own comment row: author info, fold notice, like/cai/reply counters,
 * translation toggle and collapsible content. The row shows either a top action link or the star
 * rating with play duration. Moderation state and the content visibility rules apply only when the
 * comment belongs to the logged-in user. Expand and original/translated state are written back to
 * the CommentInfo, so they survive rebinds. Tapping the row opens GameCommentDetailActivity for
 * the comment's fid and id.
 */
package com.sellavo.play.ui.game.detail.comment

import android.text.TextUtils
import android.view.View
import app.action.ActionDispatcher
import app.common.ButtonStyler
import app.ui.ext.setVisible
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ItemCommentMyCommentBinding
import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.comment.BaseCommentInfo
import com.sellavo.play.model.entity.comment.CommentInfo
import com.sellavo.play.model.entity.gamedetail.comment.MyCommentInfo
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity
import com.sellavo.play.view.EllipsizeTextView
import span.ClickableSpanItem
import span.SpannableBuilder
import user.UserManager

class MyCommentItem : ItemBinder<MyCommentInfo, ItemCommentMyCommentBinding>() {

    override fun bindItem(
        binding: ItemCommentMyCommentBinding,
        bean: MyCommentInfo,
        pos: Int
    ) {
        val commentInfo = bean.commentInfo
        binding.avatar.bindUserInfo(commentInfo.userInfo)
        binding.nickAndIdentityView.bindUser(commentInfo.userInfo)
        binding.time.text = commentInfo.time
        binding.phone.text = commentInfo.deviceName
        val foldInfo = commentInfo.foldInfo
        // The fold notice appears only when foldInfo exists and its reason is non-empty. Otherwise
        // both fold views are hidden.
        if (foldInfo != null && !TextUtils.isEmpty(foldInfo.foldReason)) {
            binding.foldReasonLayout.visibility = View.VISIBLE
            binding.fold.visibility = View.VISIBLE
            binding.foldReason.text = foldInfo.foldReason
            // Replaces the plain reason that was set just above. The clickable rule span opens
            // foldInfo.actionBean through ActionDispatcher.
            binding.foldReason.text = SpannableBuilder
                .create(binding.foldReason.context, ResUtils.getString(R.string.comment_fold_reason) + foldInfo.foldReason + ResUtils.getString(R.string.comment_fold_rule))
                .append(
                    ClickableSpanItem(ResUtils.getString(R.string.comment_fold_rule))
                        .setColor(getColor(R.color.primary_dark))
                        .setUnderline(false)
                        .setOnClick { ActionDispatcher.openAction(foldInfo.actionBean) }
                )
                .build()
        } else {
            binding.foldReasonLayout.visibility = View.GONE
            binding.fold.visibility = View.GONE
        }
        binding.likeView.bindLike(commentInfo.fid, commentInfo.id, commentInfo.isLike, commentInfo.likeNum)
        binding.caiView.bindCai(commentInfo.fid, commentInfo.id, commentInfo.isCai, commentInfo.caiNum)
        binding.commentView.setText(commentInfo.replyNum)
        binding.commentView.bindCommentView(1, commentInfo.fid, commentInfo.id)
        binding.more.bindMore(commentInfo)
        // The toggle callback passes the new state to onTranslateToggled, which rebinds only the
        // content text.
        binding.translate.bindTranslate(commentInfo) { toggled: Boolean -> onTranslateToggled(commentInfo, binding, toggled) }
        bindContent(binding, commentInfo)

        val topActionBean = commentInfo.topActionBean
        // A top action replaces the rating, duration and except-score marker. The click listener
        // captures the nullable topActionBean.
        if (commentInfo.topActionBean != null) {
            binding.linkContainer.visibility = View.VISIBLE
            binding.duration.visibility = View.GONE
            binding.ratingBar.visibility = View.GONE
            binding.exceptScore.setVisible(false)
            binding.link.text = topActionBean?.title
            binding.linkContainer.setOnClickListener { onLinkClick(topActionBean, it) }
        } else {
            binding.linkContainer.visibility = View.GONE
            binding.ratingBar.visibility = View.VISIBLE
            binding.duration.visibility = View.VISIBLE
            // For example, star 1f with duration 0L and isShowExceptScore true shows the marker. A
            // star of 0f never shows it.
            binding.ratingBar.rating = commentInfo.star
            binding.duration.text = commentInfo.durationStr
            // 一星评价/其他星评价 且 不计分 的显示不计分
            binding.exceptScore.setVisible(
                commentInfo.star > 0f && commentInfo.duration == 0L && commentInfo.isShowExceptScore
            )
        }

        // 审核展示区域
        if (UserManager.getInstance().isCurrentUser(commentInfo.userInfo.userId)) {
            // 有文字内容时才展示内容和翻译
            val isShow = commentInfo.content != null && !TextUtils.isEmpty(commentInfo.content)
            // Content and translate views follow these rules only for the owner's comment. Other
            // users' comments keep whatever visibility the views already had.
            binding.content.visibility = if (isShow) View.VISIBLE else View.GONE
            binding.translate.visibility = if (isShow) View.VISIBLE else View.GONE
            binding.examine.text = commentInfo.stateMsg
            // The review container is hidden when stateMsg is null or empty.
            binding.exaContainer.visibility =
                if (commentInfo.stateMsg == null || TextUtils.isEmpty(commentInfo.stateMsg)) View.GONE else View.VISIBLE
        } else {
            binding.exaContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the original when isShowOriginalText is set, otherwise translateComment. Empty content
     * gives "". The listener writes the expand state back into the bean, so a rebind restores it,
     * and onCollapseClick opens the detail screen.
     */
    private fun bindContent(binding: ItemCommentMyCommentBinding, bean: CommentInfo) {
        // 显示 原文/译文
        val text = if (!TextUtils.isEmpty(bean.content)) {
            if (bean.isShowOriginalText) bean.content else bean.translateComment
        } else {
            ""
        }
        binding.content.setCollapsibleText(
            ButtonStyler.styleText(text),
            bean.isExpand
        )
        val listener = object : EllipsizeTextView.OnEllipsizeListener() {
            override fun onCollapseClick() {
                GameCommentDetailActivity.start(context, bean.fid, bean.id)
            }

            override fun onExpanded(isExpand: Boolean) {
                bean.isExpand = isExpand
            }
        }
        binding.content.setOnListener(listener)
    }

    /**
     * Forces isExpand to true so the switched text shows in full, then rebinds only the content.
     * The casts assume it receives the CommentInfo that bindItem passes in.
     */
    private fun onTranslateToggled(
        commentInfo: BaseCommentInfo,
        binding: ItemCommentMyCommentBinding,
        isShowOriginalText: Boolean
    ) {
        // 切换原文/译文 后显示完整内容
        (commentInfo as CommentInfo).isShowOriginalText = isShowOriginalText
        (commentInfo as CommentInfo).isExpand = true
        bindContent(binding, commentInfo)
    }

    override fun onClick(
        holder: BindingHolder<ItemCommentMyCommentBinding>,
        v: View,
        item: MyCommentInfo,
        position: Int
    ) {
        val bean = item.commentInfo
        GameCommentDetailActivity.start(context, bean.fid, bean.id)
    }

    private fun onLinkClick(bean: ActionBean?, view: View?) {
        // Forwards the nullable bean as-is; ActionDispatcher decides what a null bean does.
        ActionDispatcher.openAction(bean)
    }
}
