/*
 * Fills one comment-module row from a GameCommentListBean. The star block is shown only when
 * starInfo exists. The count text is picked between a singular and a plural string by
 * PluralCheckUtils. The comment list decides whether the empty note or the list with its see-more
 * link is visible. Both branches of each check set the same views, so binding an item over an
 * earlier one leaves none of the earlier visibility behind.
 */
package baseinfo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.items.ItemBinder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sellavo.play.R
import com.sellavo.play.arch.utils.PluralCheckUtils
import com.sellavo.play.databinding.BinderDetailCommentBinding
import com.sellavo.play.model.entity.comment.CommentInfo
import com.sellavo.play.model.entity.comment.GameCommentListBean
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.ui.game.detail.comment.CommentAdapter

/**
 * The comment module of a game's info page: the score with its star breakdown, the comment count,
 * the first comments, and a link to the comments tab. Shows an empty note while there is no
 * comment.
 */
class GameBaseInfoBinder : ItemBinder<GameCommentListBean, BinderDetailCommentBinding>() {

    override fun bindItem(binding: BinderDetailCommentBinding, item: GameCommentListBean, position: Int) {
        val star = item.starInfo
        if (star != null) {
            binding.starContainer.visibility = View.VISIBLE
            binding.score.text = star.score.toString()
            binding.ratingBar.setRating(star.halfScore)
            binding.progressBar1.progress = star.star1Progress
            binding.progressBar2.progress = star.star2Progress
            binding.progressBar3.progress = star.star3Progress
            binding.progressBar4.progress = star.star4Progress
            binding.progressBar5.progress = star.star5Progress
        } else {
            binding.starContainer.visibility = View.GONE
        }
        binding.commentNum.text = PluralCheckUtils.getUnit(
            R.string.game_detail_comment, R.string.game_detail_comment_s, item.formatCommentCount
        )

        // A null list counts as empty, so it shows the empty note just as an empty list does.
        val comments: List<CommentInfo> = item.list.orEmpty()
        if (comments.isEmpty()) {
            binding.empty.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.lookMore.visibility = View.GONE
            binding.lookMoreDivider.visibility = View.GONE
        } else {
            binding.empty.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.lookMore.visibility = View.VISIBLE
            binding.lookMoreDivider.visibility = View.VISIBLE
            // Each bind that has comments builds a new adapter and layout manager rather than
            // reusing those from an earlier bind; CommentAdapter renders each CommentInfo row.
            val commentsAdapter = BaseBinderAdapter()
            commentsAdapter.addItemBinder(CommentInfo::class.java, CommentAdapter())
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = commentsAdapter
            // The rows are handed over only after the adapter is attached, so the list is shown as
            // soon as it is set.
            commentsAdapter.setList(comments)
        }
        // The comments tab is the detail page's second tab.
        binding.lookMore.setOnClickListener { GameDetailActivity.launchGameDetailWithTab(item.gameId, 1) }
        // Both click targets open the same tab and are set on every bind, even when the see-more
        // link is hidden because there are no comments.
        binding.comment.setOnClickListener { GameDetailActivity.launchGameDetailWithTab(item.gameId, 1) }
    }
}
