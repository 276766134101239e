/*
 * Holds the query state for one category list and loads its pages. applyCategory sets the ids and
 * sort type and resets the filters, and applyFilter overwrites the filters. requestData packs all
 * of these into string params, queries the repository on the IO dispatcher, then replaces or
 * appends the items. needReload lets a caller ask for a refresh that runs on the next onCreate.
 */
package com.sellavo.play.ui.category.detail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.common.NumericUtils
import app.common.ResponseUtils
import app.common.ViewModelUtils
import app.repository.DiscoverRepository
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.base.AsyncGameStatusViewModel
import com.sellavo.play.ui.category.CategoryFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryDetailViewModel(private val repository: DiscoverRepository) : AsyncGameStatusViewModel() {

    // 标记下次生命周期回调时是否需要刷新
    var needReload: Boolean = false
    // 请求计数，为了判断是否第一次加载
    var requestCount = 0
        private set

    /* ===== 过滤参数 ===== {*/
    // 分类id
    var categoryId: Int = 0
        private set
    // 游戏容量
    var sizeType = 0
        private set
    // 最小评分
    var startStar = 0
        private set
    // 最大评分
    var endStar = 10
        private set
    // 游戏服务器
    var gameServer = ""
        private set
    // 语言
    var gameLang = ""
        private set
    /* }===== 过滤参数 =====*/

    /* ===== 请求参数 ====={*/
    val params = hashMapOf<String, String?>()
    // 可能存在多个分类id
    var cateIds = ""
        private set
    // 排序类型
    var sortType = 1
        private set
    // 游戏状态
    var state = ""
        private set
    /* }===== 请求参数 =====*/

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (needReload) {
            onRefresh()
        }
    }

    override fun requestData(isRefresh: Boolean) {
        // Counts every request, so the first load sees 1; the fragment checks this in showEmpty.
        requestCount++
        needReload = false
        viewModelScope.launch {
            // 请求参数
            params.clear()
            params["cateIds"] = cateIds
            params["sortType"] = "$sortType"
            params["state"] = state
            params["sizeType"] = "$sizeType"
            params["sStar"] = "$startStar"
            params["eStar"] = "$endStar"
            params["gameServer"] = gameServer
            params["gameLang"] = gameLang
            params["page"] = "$page"

            val items = arrayListOf<Any>()
            withContext(Dispatchers.IO) {
                val resp = repository.queryGameList(categoryId, params)
                ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(resp.result?.list)

                ResponseUtils.getData(resp)?.let {
                    // The hasNext flag becomes the loading state; if the response has no data, the
                    // state is left unchanged and items stays empty.
                    setLoading(it.isHasNext)
                    if (!ListUtils.isEmpty(it.list)) {
                        items.addAll(it.list)
                    }
                }
            }

            if (isRefresh) {
                setItems(items)
                finishRefresh()
            } else {
                addItems(items)
                loadMoreFinish()
            }

            // Once hasNext is false, the list is marked as having no more pages.
            if (!isLoading()) {
                loadMoreEnd()
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        emitScrollToTop()
    }

    fun applyFilter(event: CategoryFilter) {
        state = event.joinStates()
        sizeType = event.sortType
        startStar = event.status
        endStar = event.pageSize
        gameServer = event.joinServerIds()
        gameLang = event.joinLanguageIds()

    }

    fun applyCategory(ids: String, sort: Int) {
        // Only a single integer id becomes categoryId: "12" gives 12, while "12,15" or a
        // non-number gives 0. cateIds always carries the raw string.
        categoryId = if (NumericUtils.isInteger(ids) && !ids.contains(",")) NumericUtils.parseInt(ids) else 0
        cateIds = ids
        sortType = sort
        // 重置过滤参数
        state = ""
        sizeType = 0
        startStar = 0
        endStar = 10
        gameServer = ""
        gameLang = ""
    }
}
