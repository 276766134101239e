/*
 * Binds the star-score header of a game's comment list. It shows the average score and per-star
 * progress bars, plus a publish area that is hidden once a logged-in user already has a
 * MyCommentInfo row in the adapter. Logged-in users get their avatar, an editable rating bar
 * prefilled from any draft, and a shared listener. That listener passes the chosen rating to
 * CommentChecker, using the game id from the hosting GameDetailActivity. Guests get a default
 * avatar, a read-only bar and login prompts. The avatarPending and loadedAvatar fields are kept on
 * this binder instance across binds.
 */
package com.sellavo.play.ui.game.detail.comment

import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import app.action.ActionDispatcher
import app.common.Analytics
import app.common.H5UrlBuilder
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.PluralCheckUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.databinding.ItemCommentStarScoreBinding
import com.sellavo.play.model.entity.comment.StarInfo
import com.sellavo.play.model.entity.gamedetail.comment.MyCommentInfo
import com.sellavo.play.ui.game.comment.CommentChecker
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.ui.login.LoginActivity
import span.ClickableSpanItem
import span.SpannableBuilder
import user.UserManager
import per.wsj.library.AndRatingBar

class CommentStarScoreItem : ItemBinder<StarInfo, ItemCommentStarScoreBinding>() {

    /**
     * The avatar loads once per logged-in user, so later rebinds of the same user keep the
     * loaded image.
     */
    private var avatarPending = true
    /**
     * Holds the avatar URL that was last loaded. It is compared with the current user's avatar, so
     * a different account or a new avatar reloads the image even when avatarPending is false.
     */
    private var loadedAvatar: String? = null
    /**
     * One listener instance is reused across binds. onRatingClicked detaches it and
     * restoreRatingListener reattaches this same instance.
     */
    private var ratingChangeListener =
        AndRatingBar.OnRatingChangeListener { ratingBar, rating, _ -> onRatingClicked(ratingBar, rating) }

    override fun bindItem(
        binding: ItemCommentStarScoreBinding,
        bean: StarInfo,
        pos: Int
    ) {
        // A score of exactly 0f counts as having no ratings, and the empty view replaces the whole
        // star summary.
        if (bean.score == 0f) {
            binding.empty.visibility = View.VISIBLE
            binding.starContainer.visibility = View.GONE
        } else {
            binding.empty.visibility = View.GONE
            binding.starContainer.visibility = View.VISIBLE
            binding.score.text = bean.score.toString()
            binding.star.rating = bean.halfScore
            binding.progressBar1.progress = bean.star1Progress
            binding.progressBar2.progress = bean.star2Progress
            binding.progressBar3.progress = bean.star3Progress
            binding.progressBar4.progress = bean.star4Progress
            binding.progressBar5.progress = bean.star5Progress
            // The count is compared as a string, so only the exact text "0" hides it. INVISIBLE
            // keeps the view's space in the layout.
            if ("0" == bean.formatCommentCount) {
                binding.commentNum.visibility = View.INVISIBLE
            } else {
                binding.commentNum.visibility = View.VISIBLE
                binding.commentNum.text = PluralCheckUtils.getStringFormat(
                    R.string.comment_format_comment_num,
                    R.string.comment_format_comment_num_s,
                    bean.formatCommentCount
                )
            }
        }

        // A valid index means the adapter holds this user's own comment. In that case the publish
        // prompt is pointless and is hidden.
        val exitMyCommentPos = ListUtils.getTargetClassIndex(adapter.data, MyCommentInfo::class.java)
        if (UserManager.getInstance().isLogin && ListUtils.isValidPos(exitMyCommentPos)) {
            // 已登录 & 已评价 不展示发表评价view
            binding.publishCommentContainer.visibility = View.GONE
        } else {
            binding.publishCommentContainer.visibility = View.VISIBLE
            if (UserManager.getInstance().isLogin) {
                // Reloads when nothing has loaded since the last guest bind, or when the avatar
                // URL has changed, for example after switching accounts.
                if (avatarPending || loadedAvatar != UserManager.getInstance().avatar) {
                    binding.avatar.loadUrl(UserManager.getInstance().avatar)
                    loadedAvatar = UserManager.getInstance().avatar
                    avatarPending = false
                }
                binding.clickStar.setIsIndicator(false)
                // 显示草稿评分星星位置
                val localDraft = bean.commentDraft
                if (localDraft != null) {
                    binding.publishStatus.text = ResUtils.getString(R.string.comment_click_continue_publish)
                    // The listener is detached before the rating is set from code, and reattached
                    // below. This keeps the draft prefill, or the reset to 0f, out of the
                    // user-rating path.
                    binding.clickStar.setOnRatingChangeListener(null)
                    binding.clickStar.rating = localDraft.rating
                } else {
                    binding.publishStatus.text = ResUtils.getString(R.string.comment_click_publish)
                    binding.clickStar.setOnRatingChangeListener(null)
                    binding.clickStar.rating = 0f
                }
                binding.clickStar.setOnRatingChangeListener(ratingChangeListener)
                binding.publishCommentContainer.setOnClickListener { onPublishClick(binding, it) }
                binding.clickStarBg.setOnClickListener { onStarBgClickNoop(it) }
            } else {
                binding.avatar.setImageResource(R.mipmap.img_default_avatar)
                // Resetting the flag forces a reload on the next logged-in bind, even if the same
                // user logs back in.
                avatarPending = true
                binding.publishStatus.text = ResUtils.getString(R.string.comment_click_publish)
                // Indicator mode makes the bar read-only for guests. Taps on the star background
                // and the publish container open login instead.
                binding.clickStar.setIsIndicator(true)
                binding.clickStar.rating = 0f
                binding.publishCommentContainer.setOnClickListener { onGuestPublishClick(it) }
                binding.clickStarBg.setOnClickListener { onGuestStarBgClick(it) }
            }
            binding.agreement.movementMethod = LinkMovementMethod.getInstance()
            binding.agreement.text = SpannableBuilder
                .create(binding.agreement.context, ResUtils.getString(R.string.comment_agreement_title))
                .append(
                    ClickableSpanItem(ResUtils.getString(R.string.comment_editor_rule))
                        .setColor(getColor(R.color.primary_dark))
                        .setUnderline(false)
                        .setOnClick {
                            // Tapping the rule span opens the page that H5UrlBuilder builds and
                            // records an analytics event.
                            val url = H5UrlBuilder.buildH5Url(5)
                            ActionDispatcher.openUrl(url)
                            Analytics.trackEvent("gamedetail_standard")
                        }
                )
                .build()
        }
    }

    /**
     * Shared by rating changes and publish-container taps. The bar is locked and its listener
     * removed, so repeated taps within 1500 ms do not trigger the check again. The game id is read
     * only when the context is a ContextWrapper whose baseContext is GameDetailActivity. Any other
     * host skips the check without notice.
     */
    private fun onRatingClicked(ratingBar: AndRatingBar, rating: Float) {
        Analytics.trackEventWithValue(
            "gamedetail_to_comment_x", "评价tab点击发表我的评价"
        )
        ratingBar.setOnRatingChangeListener(null)
        ratingBar.setIsIndicator(true)
        // The delayed restore runs on the main looper and keeps a reference to this bar until it
        // fires.
        Handler(Looper.getMainLooper()).postDelayed({ restoreRatingListener(ratingBar) }, 1500)
        if (context is ContextWrapper) {
            (context as ContextWrapper).baseContext.let {
                if (it is GameDetailActivity) {
                    CommentChecker().checkAndSkip(it.viewModel.getGameId(), 0, rating)
                }
            }
        }
    }

    private fun restoreRatingListener(ratingBar: AndRatingBar) {
        ratingBar.setOnRatingChangeListener(ratingChangeListener)
        ratingBar.setIsIndicator(false)
    }

    /**
     * Registered for logged-in users so that this no-op replaces the guest login handler, which a
     * recycled view may still carry from an earlier bind.
     */
    private fun onStarBgClickNoop(v: View) {}

    private fun onPublishClick(binding: ItemCommentStarScoreBinding, v: View) {
        // Uses whatever the bar shows at that moment, which may be 0f or a draft rating.
        onRatingClicked(binding.clickStar, binding.clickStar.rating)
    }

    private fun onGuestPublishClick(view: View) {
        LoginActivity.openLogin()
    }

    private fun onGuestStarBgClick(v: View) {
        LoginActivity.openLogin()
    }
}
