/*
 * Binds the top big-image card: the game's large image with a gradient mask coloured from it, plus
 * the title, server, intro, score, one count line and an optional tag flag. The count line chooses
 * between the appointment, comment and download counts based on the game status and on which count
 * is larger. It hides itself when the chosen count is zero. A tap stamps a placement record with a
 * one-based position onto the skip action and then opens it.
 */
package app.recommend

import android.text.TextUtils
import android.view.View
import app.action.ActionDispatcher
import app.common.Analytics
import app.common.GameInfoTexts
import app.ui.ext.loadTopImageBitmap
import app.ui.ext.setHidden
import app.ui.items.ItemBinder
import com.sellavo.play.R
import com.sellavo.play.arch.adapter.BindingHolder
import com.sellavo.play.arch.utils.PluralCheckUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.databinding.BinderTopImageBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.index.recommend.BigImageGame
import com.noober.background.drawable.DrawableCreator

class TopImageAdapter : ItemBinder<BigImageGame, BinderTopImageBinding>() {

    override fun bindItem(
        binding: BinderTopImageBinding,
        item: BigImageGame,
        position: Int
    ) {
        // When item.game is null, only the tag flag below is bound, and the game views keep
        // whatever values they already hold.
        item.game?.let { game ->
            binding.image.loadTopImageBitmap(game.gameBigImg) {
                // The callback receives a colour taken from the loaded image; the mask goes from
                // that colour to transparent at a 90 degree gradient angle.
                binding.mask.background = DrawableCreator.Builder()
                    .setGradientAngle(90)
                    .setGradientColor(it, 0)
                    .build()
            }

            binding.name.text = game.title
            binding.server.text = game.server
            binding.desc.text = game.getIntross(1)

            // A star value of zero or less hides both the score and its icon.
            if (game.star > 0) {
                binding.score.text = game.star.toString()
                binding.scoreIcon.visibility = View.VISIBLE
                binding.score.visibility = View.VISIBLE
            } else {
                binding.scoreIcon.visibility = View.GONE
                binding.score.visibility = View.GONE
            }

            // For status 4 or 100, the larger of the appointment and comment counts is shown, and
            // comments win ties; for example, 10 appointments and 10 comments show the comment
            // line.
            if (game.gameStatus == 4
                || game.gameStatus == 100
            ) {
                if (item.appointmentNumInt > item.commentNumInt) {
                    binding.comment.setHidden(item.appointmentNumInt == 0)
                    binding.comment.text = String.format(
                        getString(R.string.main_recommend_appointment),
                        StringUtils.getFormatNum(game.appointmentNum)
                    )
                } else {
                    binding.comment.setHidden(item.commentNumInt == 0)
                    binding.comment.text = String.format(
                        getString(R.string.main_recommend_comment),
                        StringUtils.getFormatNum(game.commentNum)
                    )
                }
            } else if (GameInfoTexts.isPreorderStatus(game.gameStatus)) {
                // Preorder statuses make the same choice, but appointments appear as a formatted
                // number plus a singular or plural unit instead of a format string.
                if (item.appointmentNumInt > item.commentNumInt) {
                    binding.comment.setHidden(item.appointmentNumInt == 0)
                    binding.comment.text = StringUtils.getFormatNum(game.appointmentNum) +
                            PluralCheckUtils.getUnit(
                                R.string.attention_value,
                                R.string.attention_values,
                                game.appointmentNum
                            )
                } else {
                    binding.comment.setHidden(item.commentNumInt == 0)
                    binding.comment.text = String.format(
                        getString(R.string.main_recommend_comment),
                        StringUtils.getFormatNum(game.commentNum)
                    )
                }
            } else if (game.gameStatus == 3
                || game.gameStatus == 6
            ) {
                // Status 3 or 6 always shows the comment count, with no comparison.
                binding.comment.setHidden(item.commentNumInt == 0)
                binding.comment.text = String.format(
                    getString(R.string.main_recommend_comment),
                    StringUtils.getFormatNum(game.commentNum)
                )
            } else {
                // All other statuses compare downloads with comments, and comments win ties;
                // status 101 uses a different download string from the rest.
                if (item.downloadNumInt > item.commentNumInt) {
                    binding.comment.setHidden(item.downloadNumInt == 0)
                    if (game.gameStatus == 101) {
                        binding.comment.text = String.format(
                            getString(R.string.main_recommend_hot),
                            StringUtils.getFormatNum(game.downloadNum)
                        )
                    } else {
                        binding.comment.text = String.format(
                            getString(R.string.main_recommend_download),
                            StringUtils.getFormatNum(game.downloadNum)
                        )
                    }
                } else {
                    binding.comment.setHidden(item.commentNumInt == 0)
                    binding.comment.text = String.format(
                        getString(R.string.main_recommend_comment),
                        StringUtils.getFormatNum(game.commentNum)
                    )
                }
            }
        }

        // The tag flag is bound even when item.game is null; an empty or null tag hides it.
        if (TextUtils.isEmpty(item.tag)) {
            binding.flag.visibility = View.GONE
        } else {
            binding.flag.visibility = View.VISIBLE
            binding.flag.text = item.tag
        }
    }

    override fun onItemClick(
        holder: BindingHolder<BinderTopImageBinding>,
        view: View,
        data: BigImageGame,
        position: Int
    ) {
        // When skip is null, no placement is set and the null is still handed to openAction.
        data.skip?.bigDataInfo = BigDataInfo("首页-推荐-首推大图插卡", position + 1)

        ActionDispatcher.openAction(data.skip)
        Analytics.recordEvent("homeforu_firstpart")
    }
}
