/*
 * Binds one update-history entry on the game detail page and opens the full version history on
 * demand. Translate toggles and expand changes are written back into the GameHistory item, so
 * rebinding keeps them. Tapping the history button fetches the first page of update logs in the
 * list view's lifecycle scope. That page and its cursor go to HistoryItemDialog, whose own view
 * model pages from there.
 */
package com.sellavo.play.ui.game.detail.info.history

import android.view.View
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.databinding.BinderDetailHistoryBinding
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.base.ResultEnvelope
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo
import com.sellavo.play.model.entity.gamedetail.detail.GameHistory
import com.sellavo.play.view.EllipsizeView
import com.hjq.toast.ToastUtils
import app.common.Analytics
import app.common.ClickThrottle
import app.ui.items.ItemBinder
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.repository.RepositoryProvider
import app.richtext.LinkClickSpan

class GameHistoryBinder(
    private val originalText: Boolean,
    val gameDetailInfo: GameDetailInfo
) : ItemBinder<GameHistory, BinderDetailHistoryBinding>() {

    override fun bindItem(
        binding: BinderDetailHistoryBinding,
        item: GameHistory,
        position: Int
    ) {
        // The translate control reports whether the original text is wanted, and the item is then
        // rebound with that choice.
        binding.translate.bind(item) {
            onTranslateResult(item, binding, position, it)
        }
        binding.version.text = String.format(
            getString(R.string.game_detail_history_version),
            item.version,
            TimeUtils.phpTimestamp2date(item.time)
        )
        // Original or translated HTML is chosen per item, so a toggle only changes this entry.
        val content =
            if (item.isShowOriginalText) LinkClickSpan.parseHtml(item.content, true)
            else LinkClickSpan.parseHtml(item.translateContent, true)
        binding.content.setContent(
            content.trim(), item.isExpand,
            ExpandCallback(item, this, position)
        )
        // The history button and its listener are set only for entries flagged isHistory; the
        // others hide it.
        if (item.isHistory) {
            binding.history.setOnClickListener {
                onHistoryClick()
            }
            binding.history.visibility = View.VISIBLE
        } else {
            binding.history.visibility = View.GONE
        }
    }

    private fun onTranslateResult(
        item: GameHistory, binding: BinderDetailHistoryBinding,
        position: Int, isOriginal: Boolean
    ) {
        item.isShowOriginalText = isOriginal
        bindItem(binding, item, position)
    }

    /**
     * Keeps the expand state in the item so a recycled view shows it correctly, and scrolls the
     * list to this entry on expand.
     */
    class ExpandCallback(
        private val item: GameHistory,
        private val binder: GameHistoryBinder,
        private val position: Int
    ) : EllipsizeView.EllipsizeListener {
        override fun onEllipsizeClick() {}

        override fun onExpandedChanged(expanded: Boolean) {
            item.isExpand = expanded
        }

        override fun onExpand() {
            binder.adapter.recyclerView.scrollToPosition(position)
        }

        override fun onCollapse() {
            Analytics.logEvent("gamedetail_more", "4")
        }
    }

    private fun onHistoryClick() {
        // The event is logged before the throttle check, so rapid repeat taps are still counted.
        Analytics.logEvent("gamedetail_HistoricalVersion")
        if (ClickThrottle.isRapidClick()) {
            return
        }
        if (NetUtils.isConnected()) {
            showDialog(originalText)
        } else {
            ToastUtils.show(R.string.network_exception)
        }
    }

    private fun showDialog(originalText: Boolean) {
        // Without a lifecycle owner on the list view, nothing is loaded and no message is shown.
        val owner = adapter.recyclerView.findViewTreeLifecycleOwner() ?: return
        owner.lifecycleScope.launch {
            RepositoryProvider.getInstance().getFeedRepository()
                .getGameUpdateLogs(gameDetailInfo.gameId, "0")
                .collect(HistoryResultCollector(originalText, this@GameHistoryBinder))
        }
    }

    class HistoryResultCollector(
        private val originalText: Boolean,
        private val binder: GameHistoryBinder
    ) : FlowCollector<ApiResult<PageInfo<GameHistory>>> {
        override suspend fun emit(value: ApiResult<PageInfo<GameHistory>>) {
            // A success with an empty or null list opens no dialog and shows no message. Any other
            // code shows the server message as a toast.
            if (value.code == ResultEnvelope.SUCCESS) {
                value.result?.takeUnless {
                    ListUtils.isEmpty(it.list)
                }?.run {
                    // The dialog gets the negated originalText flag plus the page's list,
                    // next-page flag and cursor, so it can continue paging.
                    HistoryItemDialog(originalText.not()).apply {
                        setData(binder.gameDetailInfo.gameId, list, isHasNext, cursor)
                    }.show()
                }
            } else {
                ToastUtils.show(value.msg)
            }
        }
    }
}
