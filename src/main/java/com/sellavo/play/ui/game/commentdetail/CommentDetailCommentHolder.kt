/*
 * Renders one top-level comment row on the comment detail screen from a CommentInfo: author, time,
 * device, IP location, text with a translation toggle, follow button, an optional fold reason with
 * a clickable rule link, and either a link row or a rating/duration row. The translate control and
 * bindItem both go through updateContent, so the text shown always follows the info's
 * isShowOriginalText flag. Each visibility is set in both branches of its condition, so a recycled
 * view never keeps state from an earlier comment.
 */
package com.sellavo.play.ui.game.commentdetail

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import app.action.ActionDispatcher
import app.common.ButtonStyler
import app.ui.ext.setVisible
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ItemGameCommentDetailCommentBinding
import com.sellavo.play.model.entity.comment.CommentInfo
import span.ClickableSpanItem
import span.SpannableBuilder
import user.UserManager

class CommentDetailCommentHolder : ItemBinder<CommentInfo, ItemGameCommentDetailCommentBinding>() {

    override fun bindItem(binding: ItemGameCommentDetailCommentBinding, info: CommentInfo, position: Int) {
        binding.avatar.bindUser(info.userInfo)
        binding.nickAndIdentityView.bindUser(info.userInfo)
        binding.time.text = info.time
        binding.phone.text = info.deviceName
        binding.ipLocation.text = info.ipLocation
        // The toggle callback stores the choice on the info itself, so a rebind of the same item
        // keeps the chosen text, then redraws it.
        binding.translate.bindTranslate(info) {
            info.isShowOriginalText = it
            updateContent(binding, info)
        }
        // Initial render, using whatever isShowOriginalText already holds.
        updateContent(binding, info)

        binding.attentionBtn.setAttentionStatus(info.userId, info.userInfo.attentionStatus)
        // The fold reason shows only when the comment is folded, foldInfo is present and
        // foldReason is non-empty; any miss hides the whole layout.
        if (info.isFold && info.foldInfo != null && !TextUtils.isEmpty(info.foldInfo.foldReason)) {
            binding.foldReasonLayout.visibility = View.VISIBLE
            // Clickable spans only get taps once the TextView has a LinkMovementMethod.
            binding.foldReason.movementMethod = LinkMovementMethod.getInstance()
            info.foldInfo.apply {
                binding.foldReason.apply {
                    // The text is the reason prefix, the reason and the rule label, and the rule
                    // label is also passed as a clickable span item colored primary_dark without
                    // underline; actionBean here is resolved through the apply scopes, since the
                    // local declared below is not yet in scope.
                    text = SpannableBuilder.create(context, "${ResUtils.getString(R.string.comment_fold_reason)}$foldReason${ResUtils.getString(R.string.comment_fold_rule)}")
                        .append(ClickableSpanItem(ResUtils.getString(R.string.comment_fold_rule)).setColor(getColor(R.color.primary_dark)).setUnderline(false).setClickCallback {
                            ActionDispatcher.openAction(actionBean)
                        }).build()
                }
            }
        } else {
            binding.foldReasonLayout.visibility = View.GONE
        }
        // A top action swaps the rating and duration row for a tappable link showing the action's
        // title.
        val actionBean = info.topActionBean
        if (actionBean != null) {
            binding.linkContainer.visibility = View.VISIBLE
            binding.duration.visibility = View.GONE
            binding.ratingBar.visibility = View.GONE
            binding.exceptScore.setVisible(false)
            binding.link.text = actionBean.title
            binding.linkContainer.setOnClickListener {
                ActionDispatcher.openAction(actionBean)
            }
        } else {
            binding.linkContainer.visibility = View.GONE
            binding.ratingBar.visibility = View.VISIBLE
            binding.duration.visibility = View.VISIBLE
            binding.ratingBar.rating = info.star
            binding.duration.text = info.durationStr
            // The except-score marker needs a positive star, zero duration and the show flag, e.g.
            // star 4.0 with duration 0 and the flag set shows it, while star 0 hides it.
            binding.exceptScore.setVisible(info.star > 0.0f && info.duration == 0L && info.isShowExceptScore)
        }

        // For the author's own comment, text and translate hide when content is empty and the
        // review state message shows if present; for anyone else the text is always shown and the
        // state row hidden.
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

    private fun updateContent(binding: ItemGameCommentDetailCommentBinding, info: CommentInfo) {
        // true shows the original content, false the translated one.
        val content = if (info.isShowOriginalText) info.content else info.translateComment
        binding.content.text = ButtonStyler.styleHtml(content)
    }
}
