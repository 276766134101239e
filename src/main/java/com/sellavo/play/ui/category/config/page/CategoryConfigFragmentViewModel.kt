/*
 * Drives a category page whose layout comes from a server-sent list of config sections.
 * loadModelData fetches that list, and buildItems turns each section into list items by its type
 * code. A section of type "14" switches the page into paging a game list through requestData.
 * Refresh, sort and filter events reset paging state and start new loads, and sort and filter
 * results go out through pageResult instead of being appended.
 */
package com.sellavo.play.ui.category.config.page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ResponseUtils
import common.ViewModels
import app.event.ActivityCloseEvent
import app.event.CategorySortEvent
import app.repository.DiscoverRepository
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.model.entity.CategoryBannerSet
import com.sellavo.play.model.entity.CategoryFilterMoreTitle
import com.sellavo.play.model.entity.CategoryNavSet
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.GameInfoSimple
import com.sellavo.play.model.entity.GameInfoSimple2
import com.sellavo.play.model.entity.GameSet
import com.sellavo.play.model.entity.GameSetSimple
import com.sellavo.play.model.entity.Image
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.discover.CategoryConfigListBean
import com.sellavo.play.ui.category.CategoryFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CategoryConfigFragmentViewModel(val repository: DiscoverRepository) :
    ListViewModel() {

    var cateId = 0
        private set
    private var cateType = 0
    /**
     * A null or empty value means the config still has to be fetched, and lazyLoad tests for this.
     */
    var configList: ArrayList<CategoryConfigListBean>? = null
    /**
     * Sort code sent as the sortType parameter; "1" is the default.
     */
    var sortType = "1"
        private set

    /**
     * Set by onRefresh so the next requestData reloads the whole config instead of fetching
     * another game page.
     */
    private var refreshPending = false
    private var filter: CategoryFilter? = null
    /**
     * When true, the next game page is published through pageResult instead of appended; sort and
     * filter events set it and a completed load clears it.
     */
    var resetPage = false
    /**
     * Becomes true only when buildItems meets a section of type "14"; without it requestData has
     * no game list to page.
     */
    private var hasSectionTitle = false
    /**
     * -1 means the section header has not been added yet; once added, it holds the list size at
     * which the header was inserted.
     */
    private var position = -1
    var sectionTitle = ""
        private set

    override fun onRefresh() {
        refreshPending = true
        super.onRefresh()
    }

    /**
     * There are three cases: an empty config or pending refresh reloads the config and resets
     * paging state; a config with no type "14" section just ends every loading indicator;
     * otherwise it fetches the next game page with the current sort and filter.
     */
    override fun requestData(refresh: Boolean) {
        // A null configList does not match size == 0, so only an empty list or a pending refresh
        // reloads here.
        if (configList?.size == 0 || refreshPending) {
            refreshPending = false
            hasSectionTitle = false
            sortType = "1"
            position = -1
            loadModelData()
        } else if (!hasSectionTitle) {
            finishRefresh()
            loadMoreFinish()
            loadMoreEnd()
            hideProgress()
        } else {
            viewModelScope.launch {
                val params = HashMap<String, String?>()
                params.clear()
                params["cateIds"] = cateId.toString()
                params["sortType"] = sortType
                // With a filter, its values are joined into the query; without one, fixed defaults
                // are sent, such as an empty state and a 0 to 10 range for sStar and eStar.
                filter?.let {
                    params["state"] = it.joinStates()
                    params["sizeType"] = it.sortType.toString()
                    params["sStar"] = it.status.toString()
                    params["eStar"] = it.pageSize.toString()
                    params["gameServer"] = it.joinServerIds()
                    params["gameLang"] = it.joinLanguageIds()
                } ?: run {
                    params["state"] = ""
                    params["sizeType"] = "0"
                    params["sStar"] = "0"
                    params["eStar"] = "10"
                }
                params["page"] = page.toString()
                var pageInfo: PageInfo<GameInfo>? = null
                withContext(Dispatchers.IO) {
                    val response = repository.queryGameList(cateId, params)
                    pageInfo = response.result
                    // Download status is dispatched from the raw result before
                    // ResponseUtils.getResult decides whether the response counts.
                    ViewModels[AppViewModel::class.java].dispatchDownloadStatus(pageInfo?.list)
                    pageInfo = ResponseUtils.getResult(response)
                }
                pageInfo?.let { info ->
                    if (position == -1) {
                        // An empty first page still gets a header with a blank count when a filter
                        // is set, plus an Empty item for a non-default filter; with no filter,
                        // nothing is added and position stays -1.
                        if (info.list.isNullOrEmpty()) {
                            showContent()
                            loadMoreFinish()
                            hideProgress()

                            filter?.let {
                                position = items.list.size
                                if (position < 0) position = 0
                                val temporaryItems = ArrayList<Any>().apply {
                                    add(CategoryFilterMoreTitle(sectionTitle, "", true))
                                    if (!it.isDefault) {
                                        add(Empty())
                                    }
                                }
                                addItems(temporaryItems)
                            }
                            return@launch
                        } else {
                            position = items.list.size
                            if (position < 0) position = 0
                            val temporaryItems = ArrayList<Any>()
                            val totalNum = info.totalNum
                            temporaryItems.add(CategoryFilterMoreTitle(sectionTitle, totalNum, true))
                            addItems(temporaryItems)
                        }
                    }
                    // Sort and filter reloads hand over the whole page via pageResult, while
                    // ordinary paging appends.
                    if (resetPage) {
                        pageResult.value = info
                    } else {
                        addItems(info.list)
                    }
                    resetPage = false
                    showContent()
                    loadMoreFinish()
                    if (!info.isHasNext) {
                        loadMoreEnd()
                    }
                } ?: let {
                    showContent()
                    loadMoreFinish()
                }
                hideProgress()
            }
        }
    }

    val pageResult = MutableLiveData<PageInfo<GameInfo>>()

    /**
     * Maps each config section by its type code to one list item (two for type "5"), then replaces
     * the list with them; configList must be non-null.
     */
    fun buildItems() {
        val temporaryItems = ArrayList<Any>()
        for (bean in configList!!) {
            when (bean.type) {
                "1" -> temporaryItems.add(CategoryBannerSet(bean.list))
                "2" -> temporaryItems.add(CategoryNavSet(bean.list))
                "3" -> temporaryItems.add(
                    GameSet(
                        5,
                        bean.title,
                        bean.card,
                        bean.list
                    )
                )
                "4" -> temporaryItems.add(
                    GameSet(
                        1,
                        bean.title,
                        bean.card,
                        bean.list
                    )
                )
                "5" -> {
                    // Type "5" yields a titled set from list followed by an untitled set from
                    // list2.
                    temporaryItems.add(GameSet(5, bean.title, bean.card, bean.list))
                    temporaryItems.add(
                        GameSet(
                            1,
                            "",
                            null,
                            bean.list2
                        )
                    )
                }
                "6" -> if (bean.list.isNotEmpty()) {
                    // Types "6", "12" and "13" use only the first entry of list and add nothing
                    // when it is empty.
                    temporaryItems.add(GameInfoSimple2(bean.list[0]))
                }
                "7" -> temporaryItems.add(
                    GameSet(
                        3,
                        bean.title,
                        bean.card,
                        bean.list
                    )
                )
                "8" -> temporaryItems.add(
                    GameSet(
                        6,
                        bean.title,
                        bean.card,
                        bean.list
                    )
                )
                "9" -> temporaryItems.add(
                    GameSetSimple(
                        0,
                        bean.title,
                        bean.card,
                        bean.icon,
                        bean.list
                    )
                )
                "10" -> temporaryItems.add(
                    GameSet(7, bean.title, bean.card, bean.list)
                )
                "11" -> temporaryItems.add(
                    GameSet(8, bean.title, bean.card, bean.list)
                )
                "12" -> if (bean.list.isNotEmpty()) {
                    temporaryItems.add(Image(bean.list[0].icon, bean.list[0].actionBean))
                }
                "13" -> if (bean.list.isNotEmpty()) {
                    temporaryItems.add(GameInfoSimple(bean.list[0]))
                }
                "14" -> {
                    // Type "14" adds no item; it records the title and starts paging the game list
                    // from page 0.
                    sectionTitle = bean.title
                    hasSectionTitle = true
                    page = 0
                    loadMore()
                }
            }
        }
        setItems(temporaryItems)
        // When paging has started, the refresh state ends here rather than waiting for the first
        // game page.
        if (hasSectionTitle) finishRefresh()
    }

    /**
     * Stores the category and an optional preloaded config; lazyLoad builds from that config when
     * it is non-empty instead of fetching.
     */
    fun setCategoryConfig(
        cateId: Int, cateType: Int,
        configList: ArrayList<CategoryConfigListBean>?
    ) {
        this.cateId = cateId
        this.cateType = cateType
        this.configList = configList
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CategorySortEvent) {
        if (NetUtils.isConnected()) showProgress()
        resetPage = true
        // Positions start at zero while sort codes start at 1, so position 0 sends "1".
        sortType = (event.position + 1).toString()
        page = 0
        loadMore()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        if (!ListUtils.isEmpty(configList)) {
            buildItems()
        } else {
            loadModelData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CategoryFilter) {
        // Only filter events whose cursor equals their page are applied.
        if (event.cursor == event.page) {
            filter = event
            if (NetUtils.isConnected()) showProgress()
            resetPage = true
            page = 0
            loadMore()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        // Only type 1 triggers a refresh, which reloads the config.
        if (event.type == 1) {
            onRefresh()
        }
    }

    private fun loadModelData() {
        viewModelScope.launch {
            var configList: ArrayList<CategoryConfigListBean>? = null
            withContext(Dispatchers.IO) {
                val response = repository.getCategoryCustomize(cateId, cateType)
                val gameInfoList = arrayListOf<GameInfo>()
                // Games from list and list2 of every section are gathered so their download status
                // is dispatched in one call.
                response.result?.let { result ->
                    result.list.forEach {
                        if (!ListUtils.isEmpty(it.list)) gameInfoList.addAll(it.list)
                        if (!ListUtils.isEmpty(it.list2)) gameInfoList.addAll(it.list2)
                    }
                }
                ViewModels[AppViewModel::class.java].dispatchDownloadStatus(gameInfoList)
                configList = ResponseUtils.getResult(response)?.list
                // An empty list becomes null so the step below leaves the current config and items
                // untouched.
                if (ListUtils.isEmpty(configList)) {
                    configList = null
                }
            }
            configList?.let {
                this@CategoryConfigFragmentViewModel.configList = it
                buildItems()
            }
            // Runs whether or not a config arrived, so loading indicators end even when the
            // request fails.
            finishRefresh()
            hideProgress()
        }
    }

}
