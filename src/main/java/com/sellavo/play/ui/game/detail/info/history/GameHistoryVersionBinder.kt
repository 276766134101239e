/*
 * Binds one entry of the full version history list: a version title, a formatted publish time and
 * HTML content with clickable links.
 */
package com.sellavo.play.ui.game.detail.info.history

import android.text.method.LinkMovementMethod
import com.sellavo.play.R
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.ItemGameHistoryVersionBinding
import com.sellavo.play.model.entity.gamedetail.detail.GameHistory
import app.ui.items.ItemBinder
import app.richtext.LinkClickSpan

class GameHistoryVersionBinder(
    private val gameId: Long,
    private var showOriginal: Boolean
) : ItemBinder<GameHistory, ItemGameHistoryVersionBinding>() {

    override fun bindItem(
        binding: ItemGameHistoryVersionBinding,
        item: GameHistory,
        position: Int
    ) {
        binding.title.text =
            String.format(getString(R.string.game_detail_history_item_version), item.version)
        binding.time.text = TimeUtils.formatPublishTime(item.time)
        binding.content.apply {
            // LinkMovementMethod lets the link spans in the content respond to taps. The source
            // label built from gameId goes to the HTML conversion along with the showOriginal
            // flag.
            movementMethod = LinkMovementMethod.getInstance()
            val source = "游戏详情页(gameId=$gameId)-详情-历史版本"
            text = LinkClickSpan.toHtmlWithLinks(item.content, showOriginal, source)
        }
    }
}
