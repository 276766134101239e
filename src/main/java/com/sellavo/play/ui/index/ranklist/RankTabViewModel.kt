/*
 * Loads one rank tab's page on the IO dispatcher and builds a mixed item list from it: a hint
 * header on the first page, then the games (wrapped as ItemAppointmentBean when rankTabBean.id is
 * 3), then a footer once no next page remains. The list then replaces or extends the inherited
 * items depending on isFirstPage, and load-more is ended when isLoading is false. rankTabBean is
 * lateinit and must be assigned before requestData or getGameList run.
 */
package com.sellavo.play.ui.index.ranklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellavo.play.AppViewModel
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.base.AsyncGameStatusViewModel
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.InterfaceBean
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.rank.ItemAppointmentBean
import com.sellavo.play.model.entity.rank.ItemHintBean
import com.sellavo.play.model.entity.rank.RankBottomBean
import com.sellavo.play.model.entity.rank.RankTabBean
import com.sellavo.play.model.entity.rank.RankTabPageInfo
import app.common.ResponseUtils
import common.ViewModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.IndexRepository

class RankTabViewModel(private val indexRepository: IndexRepository) : AsyncGameStatusViewModel() {
    /**
     * Only ever posted with true, after a request finishes while loading2 was set.
     */
    var loadingLiveData = MutableLiveData(false)
        private set
    lateinit var rankTabBean: RankTabBean

    /**
     * 页数
     */
    var page3 = 1

    /**
     * 是否正在加载更多
     */
    var loading2 = false

    /**
     * 操作提示Bean类
     */
    private var hintBean: ItemHintBean? = null

    override fun requestData(isRefresh: Boolean) {
        viewModelScope.launch {
            val list = mutableListOf<Any>()

            // The list is filled inside this IO block, before the error check below runs back on
            // the launching context.
            val response = withContext(Dispatchers.IO) {
                val response = fetchRankListData()
                val pageInfo = ResponseUtils.getData(response)

                if (pageInfo != null && !ListUtils.isEmpty(pageInfo.list)) {
                    // Set only when a non-empty page arrives; an empty page keeps the earlier
                    // value, which still drives the footer and loadMoreEnd.
                    isLoading = pageInfo.isHasNext
                    addHintItem(list)
                    addGameItems(pageInfo.list, list)
                    addBottomItem(pageInfo.interfaceBean, list)
                }

                return@withContext response
            }

            if (loading2) {
                loading2 = false
                loadingLiveData.postValue(true)
            }

            // On error the built list is dropped, so nothing is set or appended.
            if (response.error != null) {
                showError()
                return@launch
            }

            if (isFirstPage) {
                setItems(list)
                finishRefresh()
            } else {
                addItems(list)
                loadMoreFinish()
            }

            if (!isLoading) {
                loadMoreEnd()
            }
        }
    }

    private fun addHintItem(list: MutableList<Any>) {
        if (!isFirstPage) {
            return
        }

        // Built once and cached in the field, so later first-page loads reuse the same hint; e.g.
        // an action id of "2" picks ic_rank_rise_hint, and any id outside 1 to 3 gives an empty
        // ItemHintBean.
        if (hintBean == null) {
            when (StringUtils.string2int(rankTabBean.actionBean.id)) {
                1 -> hintBean = ItemHintBean(R.drawable.ic_rank_popularity_hint, rankTabBean)
                2 -> hintBean = ItemHintBean(R.drawable.ic_rank_rise_hint, rankTabBean)
                3 -> hintBean = ItemHintBean(R.drawable.ic_rank_subscribe_hint, rankTabBean)
                else -> hintBean = ItemHintBean()
            }
        }
        list.add(hintBean!!)
    }

    private fun addGameItems(list: List<GameInfo>, itemList: MutableList<Any>) {
        if (ListUtils.isEmpty(list)) {
            return
        }

        // 预约榜
        if (rankTabBean.id == 3) {
            for (info in list) {
                itemList.add(ItemAppointmentBean(info))
            }
        } else {
            itemList.addAll(list)
        }
    }

    private fun addBottomItem(bean: InterfaceBean?, list: MutableList<Any>) {
        // Depends on isLoading having just been set from this page's hasNext, so the footer is
        // added only with the last page.
        if (!isLoading && bean != null) {
            list.add(RankBottomBean(rankTabBean, bean))
        }
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    private suspend fun fetchRankListData(): BaseResp<RankTabPageInfo<GameInfo>> {
        val id = StringUtils.string2int(rankTabBean.actionBean.id)
        // Only tabs whose action id is 3 send page3; every other tab sends 0, with the inherited
        // page as the third argument.
        val requestPage = if (id == 3) page3 else 0
        val response = indexRepository.getRankTabList(id, requestPage, page)

        // Download status for the fetched games is dispatched to the shared AppViewModel before
        // the response is returned, still on the IO dispatcher.
        ViewModels.get(AppViewModel::class.java).dispatchDownloadStatus(response.result?.list)

        return response
    }

    override fun getGameList(): MutableList<GameInfo>? {
        // On this tab the items hold wrappers rather than GameInfo, so games are unwrapped from
        // them, skipping any null gameInfo.
        if (rankTabBean.id == 3) {
            val beanList = items.list.filterIsInstance<ItemAppointmentBean>()
            return beanList.mapNotNullTo(mutableListOf()) { it.gameInfo }
        }
        return super.getGameList()
    }

    companion object
}
