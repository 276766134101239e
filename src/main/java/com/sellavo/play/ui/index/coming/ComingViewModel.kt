/*
 * Loads the upcoming-game list on an IO coroutine and flattens its nested groups into one mixed
 * row list for the list base class. That list holds date rows, a single header, new-game and
 * old-game rows, and a closing footer. While building, it records in todayIndex where the first
 * entry dated today or later lands; onRefresh clears that index and the header so the next build
 * sets them again. Every game in the response is also passed to the app-wide view model's
 * download-status dispatch, and finished becomes true inside the callback given to
 * handleListResponse.
 */
package com.sellavo.play.ui.index.coming

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.base.ListCheckViewModel
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.index.coming.ComingBean
import com.sellavo.play.model.entity.index.coming.GameInfoInterfaces
import com.sellavo.play.model.entity.index.coming.ItemDateBean
import com.sellavo.play.model.entity.index.coming.ItemFooter
import com.sellavo.play.model.entity.index.coming.ItemHeader
import com.sellavo.play.model.entity.index.coming.ItemNewGame
import com.sellavo.play.model.entity.index.coming.ItemOldGame
import app.common.ResponseUtils
import common.ViewModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.IndexRepository

class ComingViewModel(
    val indexRepository: IndexRepository
) : ListCheckViewModel()  {
    val finished = MutableLiveData(false)
    /**
     * Holds the size of the item list when the first today-or-later entry is seen, which is the
     * position the next added row takes. A value of 0 means not found yet, so once set it stays
     * put until onRefresh clears it.
     */
    var todayIndex = 0
        private set

    override fun isRefreshEnabled() = false

    override fun isLoadMoreEnabled() = false

    /**
     * The header is created once and is not cleared by buildItems, so a second build without
     * onRefresh adds no header row.
     */
    private var header: ItemHeader? = null
    private var oldGameCount = 0
    private var newGameCount = 0

    private fun buildItems(result: ListResult<ArrayList<ComingBean>>?,
                           items: MutableList<Any>) {
        if (result == null
            || ListUtils.isEmpty(result.list)) return
        // Both counters restart at 1 for each build, numbering past games and upcoming games
        // separately.
        oldGameCount = 0
        newGameCount = 0
        val list = result.list
        if (ListUtils.isEmpty(list)) return
        // Times are seconds, so they are multiplied by 1000 before the millisecond day checks; a
        // preStamp of 0 is never on the same day as a real entry, so the first untitled entry gets
        // a date row.
        var preStamp = 0L
        var preContent: String? = ""
        for (item in list) {
            for (comingBean in item) {
                // 没有标题时，日期一样就不用重复显示
                if (TextUtils.isEmpty(comingBean.content)
                    && TextUtils.isEmpty(preContent)) {
                    // Two consecutive untitled entries on the same day therefore share one date
                    // row, and a day change adds another.
                    if (!TimeUtils.isSameDay(preStamp * 1000, comingBean.time * 1000)) {
                        items.add(ItemDateBean(comingBean.time, comingBean.content))
                    }
                } else if (preContent != comingBean.content) {
                    items.add(ItemDateBean(comingBean.time, comingBean.content))
                }
                preStamp = comingBean.time
                preContent = comingBean.content
                // Because this runs after the date-row check, the header follows the first entry's
                // date row when one was added.
                if (header == null) {
                    header = ItemHeader()
                    items.add(header!!)
                }
                if (todayIndex == 0
                    && (TimeUtils.isToday(comingBean.time * 1000)
                            || comingBean.time > System.currentTimeMillis() / 1000)) {
                    todayIndex = items.size
                }
                // Entries without a game still affect date rows and todayIndex, but add no game
                // row.
                val game = comingBean.game ?: continue
                if (TimeUtils.isToday(comingBean.time * 1000)
                    || comingBean.time > System.currentTimeMillis() / 1000) {
                    // True when the game row sits directly under a date row, meaning it is the
                    // first game shown for that date.
                    val isTodayRel = items[items.size - 1] is ItemDateBean
                    newGameCount++
                    items.add(ItemNewGame(game, isTodayRel, newGameCount))
                    continue
                }
                oldGameCount++
                items.add(ItemOldGame(game, oldGameCount))
            }
        }
        // 加载完毕以后，增加一个底部占位数据
        items.add(ItemFooter())
    }

    /**
     * 下拉刷新时，重置今天的位置和头部
     */
    override fun onRefresh() {
        todayIndex = 0
        header = null
        super.onRefresh()
    }

    override fun requestData(isRefresh: Boolean) {
        // buildItems runs on the IO dispatcher and fills the local items list, which is handed to
        // handleListResponse together with the raw response.
        viewModelScope.launch {
            val items = mutableListOf<Any>()
            val response = withContext(Dispatchers.IO) {
                val resp = indexRepository.getComingList()
                buildItems(ResponseUtils.toResult(resp), items)
                val list = mutableListOf<GameInfo>()
                // Collects every non-null game across all groups independently of buildItems,
                // skipping empty groups.
                resp.result?.let { temp ->
                    for (games in temp.list) {
                        if (!ListUtils.isEmpty(games)) {
                            for (it in games) {
                                it.game?.let { game -> list.add(game) }
                            }
                        }
                    }
                }
                ViewModels.get(AppViewModel::class.java).dispatchDownloadStatus(list)
                resp
            }
            handleListResponse(response, items) {
                finished.value = true
            }
        }
    }

    /**
     * Builds the list from the current rows that implement GameInfoInterfaces, dropping rows whose
     * gameInfo is null.
     */
    override fun getGameList(): MutableList<GameInfo>? {
        return items.list.filterIsInstance<GameInfoInterfaces>()
            .mapNotNullTo(mutableListOf()) { it.gameInfo }
    }
}
