/*
 * Binds one game comment row, showing either a folded placeholder or the full comment. bindItem is
 * the entry point: it fills the author, the text, the like and dislike counters and up to two
 * reply previews, then shows either a top action link or the rating and duration. The fold and
 * translate toggles write their flags onto the CommentInfo itself, so those choices survive when
 * the row is bound again. Tapping the row, the look-more text, the collapse area or a reply opens
 * the comment detail screen, keyed by fid and comment id.
 */
package com.sellavo.play.ui.game.detail.comment

import app.action.ActionDispatcher
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.PluralCheckUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ItemCommentBinding
import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.comment.CommentInfo
import com.sellavo.play.model.entity.comment.ReplyInfo
import com.sellavo.play.ui.game.commentdetail.GameCommentDetailActivity
import com.sellavo.play.view.EllipsizeTextView
import com.sellavo.play.view.ReplyTextView
import app.common.Analytics
import app.common.ButtonStyler
import app.ui.ext.setVisible
import app.ui.items.ItemBinder
import span.ClickableSpanItem
import span.SpannableBuilder
import user.UserManager

class CommentAdapter : ItemBinder<CommentInfo, ItemCommentBinding>() {

  /**
   * Setting isOpenFold makes the fold check in bindItem fail, so rebinding the same binding swaps
   * the placeholder for the full layout in place.
   */
  private fun onFoldClick(item: CommentInfo, binding: ItemCommentBinding, position: Int, v : View) {
    item.setOpenFold(true)
    bindItem(binding, item, position)
    Analytics.logEvent("gamedetail_ClickFolded")
  }

  /**
   * Forcing expand to true shows the switched text in full rather than collapsed. Only the content
   * view is rebound, not the whole row.
   */
  private fun onShowOriginalChanged(item: CommentInfo, binding: ItemCommentBinding, show: Boolean) {
    item.isShowOriginalText = show
    item.setExpand(true)
    bindContent(binding, item)
  }

  /**
   * When item.content is empty, the text shown stays empty whatever translateComment holds.
   * Otherwise isShowOriginalText picks between the original and the translation.
   */
  private fun bindContent(binding: ItemCommentBinding, item: CommentInfo) {
    var showText = ""
    if (!TextUtils.isEmpty(item.content)) {
      showText = if (item.isShowOriginalText) {
        item.content
      } else {
        item.translateComment
      }
    }
    binding.content.setCollapsibleText(ButtonStyler.formatText(showText), item.isExpand)
  // onExpanded stores the state back on item, so a later rebind passes the same isExpand to
  // setCollapsibleText.
  binding.content.setOnListener(object : EllipsizeTextView.OnEllipsizeListener(){
    override fun onExpanded(expanded: Boolean) {
      item.isExpand = expanded
    }

    override fun onCollapseClick() {
     GameCommentDetailActivity.start(context, item.fid, item.id)
    }
  })
  }

  /**
   * At most the first two replies are previewed. With exactly one, reply2 is hidden explicitly,
   * because a reused view may still show a reply from an earlier binding.
   */
  private fun bindReplies(binding: ItemCommentBinding, info: CommentInfo) {
    val replies = info.replyList
    if (ListUtils.isEmpty(replies)) {
      binding.replyContainer.visibility = View.GONE
    } else {
      binding.replyContainer.tag = info
      binding.replyContainer.visibility = View.VISIBLE
      if (replies.size == 1) {
        binding.reply1.visibility = View.VISIBLE
        bindReply(binding.reply1, replies[0])
        binding.reply2.visibility = View.GONE
      } else {
        binding.reply1.visibility = View.VISIBLE
        bindReply(binding.reply1, replies[0])
        binding.reply2.visibility = View.VISIBLE
        bindReply(binding.reply2, replies[1])
      }
      // numThan2 decides whether the look-more text appears. Its text uses replyNum with a
      // singular or plural resource.
      if (info.numThan2()) {
        binding.lookMore.visibility = View.VISIBLE
        binding.lookMore.text = PluralCheckUtils
            .getStringFormat(
                R.string.comment_detail_look_all_reply,
                R.string.comment_detail_look_all_reply_s,
                info.replyNum)
        binding.lookMore.setOnClickListener { view -> onLookMoreClick(info, view) }
      } else {
        binding.lookMore.visibility = View.GONE
      }
    }
  }

  override fun bindItem(
      binding: ItemCommentBinding,
      item: CommentInfo,
      pos: Int) {
    // The placeholder shows only while the comment is folded and the user has not opened it. After
    // onFoldClick sets isOpenFold, the else branch runs.
    if (!item.isOpenFold && item.isFold) {
      binding.commentLayout.visibility = View.GONE
      binding.foldLayout.visibility = View.VISIBLE
      binding.foldLayout.setOnClickListener { v -> onFoldClick(item, binding, pos, v) }
    } else {
      val foldInfo = item.foldInfo
      if (foldInfo != null && !TextUtils.isEmpty(foldInfo.foldReason)) {
        binding.foldReasonLayout.visibility = View.VISIBLE
        // LinkMovementMethod is needed for the clickable rule span below to receive taps.
        binding.foldReason.setMovementMethod(LinkMovementMethod.getInstance())
        // The trailing rule text is clickable and opens the fold info's action
        binding.foldReason.setText(SpannableBuilder.create(binding.foldReason.context,
            ResUtils.getString(R.string.comment_fold_reason)+ foldInfo!!.getFoldReason()+ ResUtils.getString(R.string.comment_fold_rule))
            .append(ClickableSpanItem(ResUtils.getString(R.string.comment_fold_rule)).setColor(getColor(R.color.primary_dark)).setUnderline(false).setClickCallback {
              ActionDispatcher.openAction(foldInfo.actionBean)
            }).build())
      } else {
        binding.foldReasonLayout.visibility = View.GONE
      }
      binding.foldLayout.visibility = View.GONE
      binding.commentLayout.visibility = View.VISIBLE
      binding.avatar.setUserInfo(item.userInfo)
      binding.nickAndIdentityView.setUserInfo(item.userInfo)
      binding.time.text = item.time
      binding.phone.text = item.deviceName
      // Translate and content are made visible first, because the author-only branch below may
      // hide them and views are reused.
      binding.translate.visibility = View.VISIBLE
      binding.content.visibility = View.VISIBLE
      binding.translate.bind(item) { show ->
        onShowOriginalChanged(
            item, binding, show
        )
      }
      bindContent(binding, item)
      binding.likeView.bind(item.fid, item.id, item.isLike, item.likeNum)
      binding.caiView.bind(item.fid, item.id, item.isCai, item.caiNum)
      binding.commentView.text = item.replyNum
      binding.commentView.bind(1, item.fid, item.id)
      bindReplies(binding, item)
      binding.more.bind(item)
      // A top action link replaces the rating bar, the duration and the except-score badge.
      val actionBean = item.getTopActionBean()
      if (item.getTopActionBean() != null) {
        binding.linkContainer.visibility = View.VISIBLE
        binding.duration.visibility = View.GONE
        binding.ratingBar.visibility = View.GONE
        binding.exceptScore.setVisible(false)
        binding.link.text = actionBean.title
        binding.linkContainer.setOnClickListener { view -> onLinkClick(actionBean, view) }
      } else {
        binding.linkContainer.visibility = View.GONE
        binding.ratingBar.visibility = View.VISIBLE
        binding.duration.visibility = View.VISIBLE
        binding.ratingBar.rating = item.star.toFloat()
        binding.duration.text = item.getDurationStr()
        // For example, star 4 with duration 0 and isShowExceptScore true shows the badge, while
        // duration 120 hides it.
        binding.exceptScore.setVisible(
            item.star > 0 && item.duration == 0L && item.isShowExceptScore)
      }
      // The review state is only shown to the comment's own author
      if (UserManager.getInstance().isSelf(item.userInfo.userId)) {
        // For the author's own comment, an empty content hides both the text and the translate
        // toggle. The review container shows only when stateMsg is non-empty.
        binding.translate.visibility =
            if ((item.content == null || TextUtils.isEmpty(item.content))) View.GONE else View.VISIBLE
        binding.content.visibility =
            if ((item.content == null || TextUtils.isEmpty(item.content))) View.GONE else View.VISIBLE
        binding.examine.text = item.stateMsg
        binding.exaContainer.visibility = if ((item.stateMsg == null || TextUtils.isEmpty(item.stateMsg))) View.GONE else View.VISIBLE
      } else {
        // Hidden explicitly for other users, so a reused view does not keep an earlier author's
        // review state.
        binding.exaContainer.visibility = View.GONE
      }
    }
  }

  /**
   * Tapping anywhere on the row opens the detail screen for this comment and logs the tap.
   */
  override fun onClick(
      holder: BindingHolder<ItemCommentBinding>,
      v: View,
      item: CommentInfo,
      pos: Int) {
    GameCommentDetailActivity.start(context, item.fid, item.id)
    Analytics.logEvent("gamedetail_click_comment")
  }

  private fun onLinkClick(bean: ActionBean, v : View) {
    ActionDispatcher.openAction(bean)
  }

  private fun onLookMoreClick(item: CommentInfo, v : View) {
    GameCommentDetailActivity.start(context, item.fid, item.id)
  }

  /**
   * A reply opens the detail screen of its parent comment, through replyInfo.commentId rather than
   * the reply's own id.
   */
  private fun onReplyClick(replyInfo: ReplyInfo) {
    GameCommentDetailActivity.start(context, replyInfo.fid, replyInfo.commentId)
  }

  private fun bindReply(view: ReplyTextView, info: ReplyInfo) {
    view.bind(info) { onReplyClick(info) }
  }
}
