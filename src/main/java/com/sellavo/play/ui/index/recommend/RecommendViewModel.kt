/*
 * Builds the recommend page list. requestData fetches the recommend response off the main thread
 * and appends, in order, the stored fast-version game, one rotated big-image header, a
 * recently-played set, the recommend games and a bottom item. It then replaces the recommend games
 * with a merge of the recommend, big-data and append lists, rotated in blocks of eight. The
 * big-data pool and the current fast-version game live in the companion, so every instance shares
 * them until release or clearGaoSuCache. rotationOffset grows once per successful response and
 * picks both the header and the starting block, while play records go through the database
 * repository and come back as a recently-played set, either appended to the list or posted through
 * a live event.
 */
package com.sellavo.play.ui.index.recommend

import androidx.lifecycle.viewModelScope
import com.sellavo.play.R
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.base.LoginStatusChangeViewModel
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.GaoSuGameInfo
import com.sellavo.play.model.entity.RecentlySet
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.index.recommend.BigImageGame
import com.sellavo.play.model.entity.index.recommend.RecommendBottom
import com.sellavo.play.model.entity.index.recommend.RecommendGame
import com.sellavo.play.ui.game.detail.GameDetailActivity
import com.sellavo.play.ui.index.recent.RecentGamePlaceholder
import com.hjq.toast.ToastUtils
import app.common.AutoDownloadSettings
import app.common.ResponseUtils
import app.history.GameRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.event.SingleLiveEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.repository.DatabaseRepository
import app.repository.GameRepository
import app.repository.IndexRepository
import app.repository.PopcornRepository

class RecommendViewModel(
    private val indexRepository: IndexRepository,
    private val databaseRepository: DatabaseRepository,
    private val popcornRepository: PopcornRepository,
    private val gameRepository: GameRepository
) : LoginStatusChangeViewModel() {

    companion object {
        /**
         * Held in the companion, so it outlives a single view model; requestData puts it at the
         * top of the list and removeGaoSuGameItem clears it.
         */
        private var currentGaoSuGame: GaoSuGameInfo? = null
        /**
         * Shared big-data pool: getBigDataList appends to it and appendBigDataGames removes
         * entries already in the merged list. A non-empty pool lets requestData merge without a
         * new big-data request.
         */
        private val bigDataGames = ArrayList<GameInfo>()

        @JvmStatic
        fun clearGaoSuCache() {
            // Only the big-data pool is emptied; the current fast-version game is left as is.
            getBigDataGames().clear()
        }

        fun getGaoSuGameInfo(): GaoSuGameInfo? {
            return currentGaoSuGame
        }

        fun setGaoSuGameInfo(gaoSuGameInfo: GaoSuGameInfo?) {
            currentGaoSuGame = gaoSuGameInfo
        }

        fun getBigDataGames(): MutableList<GameInfo> {
            return bigDataGames
        }

        // The name the restart path uses for the big data cache.
        fun getCache(): MutableList<GameInfo> = getBigDataGames()

        fun getGaosuGameInfo(): GaoSuGameInfo? = getGaoSuGameInfo()

        /**
         * Drops the shared state when the recommend page goes away; a fast-version game saved to
         * the key-value store before a restart is read back by the next page.
         */
        fun release() {
            // Unlike clearGaoSuCache, both shared values are reset here.
            currentGaoSuGame = null
            bigDataGames.clear()
        }
    }

    /**
     * Stays -1 until the first successful response; requestData increments it before use, so the
     * first page uses 0.
     */
    private var rotationOffset: Int = -1
    private var emptyState: Boolean = false
    /**
     * Both limits stay at Int.MAX_VALUE, which acts as no cap, until getBigDataList copies them
     * from a big-data response.
     */
    private var maxItemSize = Integer.MAX_VALUE
    private var retainNum = Integer.MAX_VALUE
    /**
     * Filled by cacheFilteredGames and read when recently-played records get their game info;
     * entries are only added, never removed.
     */
    private val gameInfoById: MutableMap<Long, GameInfo> = mutableMapOf()
    /**
     * Carries the set rebuilt after a play record is saved, separate from the copy appended to the
     * list during requestData.
     */
    private val recentlySetLiveData = SingleLiveEvent<RecentlySet>()
    private val gaoSuAddedState = SingleLiveEvent<Boolean>() // 表明高速版游戏信息插入成功

    /**
     * 添加数据到列表中
     *
     * @param modifyList   存在编辑权限的目标列表
     * @param targetList   需要添加至目标列表的内容
     */
    private fun appendLimitedGames(
        targetList: MutableList<RecommendGame>?,
        modifyList: MutableList<RecommendGame>,
    ) {
        // 存在空数据时，直接返回
        if (targetList.isNullOrEmpty()) {
            return
        }
        // 当目标列表已满条件满足时，直接返回
        var addSize: Int
        // With the default Int.MAX_VALUE this return cannot be reached in practice.
        if (modifyList.size >= maxItemSize) {
            return
        } else {
            // Removes, in place, every game in targetList whose positive id already appears in
            // modifyList, so the caller's list shrinks too.
            removeDuplicateGames(targetList, modifyList)
            // 每次自动添加的个数
            addSize = maxItemSize - modifyList.size
            // 确保任何情况下添加的数量都不超过要插入的列表
            if (addSize >= targetList.size) {
                addSize = targetList.size
            }
        }
        // Example: with maxItemSize 16, modifyList at 10 and 8 games left after removal, addSize
        // is 6 and the first 6 are copied; with 4 games left, all 4 are copied.
        for (i in 0 until addSize) {
            modifyList.add(targetList[i])
        }
    }

    /**
     * 获取合并后的列表，总数受最大数量限制
     *
     * 规则说明：
     * 1. 若有大数据数据，先按保底数量取推荐列表，再用大数据数据填充
     * 2. 合并结果未达到最大数量限制时，再利用追加列表填充，填充个数受最大数量限制
     *
     * @param bigDataList      首页返回的推荐列表
     * @param defaultList      用于填充的追加列表
     */
    private fun mergeGames(
        bigDataList: List<RecommendGame>?,
        defaultList: MutableList<RecommendGame>?,
    ): List<RecommendGame> {
        val filterList = ArrayList<RecommendGame>()
        // Big-data rules fill the list first, then the append list tops it up to maxItemSize.
        appendBigDataGames(bigDataList, filterList)
        appendLimitedGames(defaultList, filterList)
        return filterList
    }

    private fun appendBigDataGames(
        newList: List<RecommendGame>?,
        mergeList: MutableList<RecommendGame>,
    ) {
        // With an empty pool the new list goes in whole, with neither retainNum nor maxItemSize
        // applied.
        if (bigDataGames.isEmpty()) {
            // 如果不满足大数据条件，则将新数据直接填充，此时不适用其他规则
            if (!newList.isNullOrEmpty()) {
                mergeList.addAll(newList)
            }
            return
        }
        // 保底数量不能超过列表中游戏数据的数量
        if (!newList.isNullOrEmpty()) {
            // Example: retainNum 4 with 10 recommend games keeps the first 4; with 3 games, all 3
            // are kept.
            var dataSize = retainNum
            if (dataSize > newList.size) {
                dataSize = newList.size
            }
            // 发现页的正常数据添加受保底数量控制
            for (i in 0 until dataSize) {
                mergeList.add(newList[i])
            }
        }

        if (mergeList.size >= maxItemSize) {
            return
        }

        // This is the companion list itself, so the removal below changes the shared pool for
        // later refreshes.
        val bigDataSet = bigDataGames
        // 过滤大数据中已存在于列表的游戏数据
        removeDuplicateBigData(bigDataSet, mergeList)
        // 每次自动添加的个数
        var addSize = maxItemSize - retainNum
        // 确保任何情况下添加的数量都不超过要插入的列表
        if (addSize >= bigDataSet.size) {
            addSize = bigDataSet.size
        }
        // The count is maxItemSize minus retainNum, not minus the current size. Example:
        // maxItemSize 12, retainNum 4, 4 recommend games and 20 pool games add 8, reaching 12. A
        // negative count adds nothing, and each GameInfo is wrapped in a RecommendGame.
        for (i in 0 until addSize) {
            mergeList.add(RecommendGame(bigDataGames[i]))
        }
    }

    /**
     * 添加最近常玩条目
     */
    private suspend fun addRecentlyPlay() {
        // Runs inside requestData's coroutine, so the recently-played set lands between the header
        // and the recommend games.
        if (!AutoDownloadSettings.isRecentlyEnabled()) return

        // 查询本地游玩记录
        val recentRecords = databaseRepository.getGameRecords()
        // 取出所有 id 发送到后台请求信息
        val idList: List<Long> = recentRecords.orEmpty().map { it.id }
        if (!ListUtils.isEmpty(idList)) {
            tag.info("需要过滤的ids:${ListUtils.longListToStr(idList)}")
            // Each emission caches the returned games and appends a set, so a flow that emits more
            // than once appends more than one set.
            gameRepository.filterPlayRecord(idList.toMutableList()).collect { filtered ->
                cacheFilteredGames(filtered)
                attachRecentlySet()
            }
        } else {
            // Without ids, the set is still built from the database, just without a new server
            // lookup.
            attachRecentlySet()
        }
    }

    /**
     * 添加推荐列表数据
     *
     * @param recommendList 推荐游戏集合
     */
    private fun addRecommendGames(recommendList: List<RecommendGame>?) {
        if (recommendList.isNullOrEmpty()) {
            return
        }
        // These entries are later removed and replaced by groupRecommendGames with the merged
        // list.
        items.list.addAll(recommendList)
    }

    /**
     * 添加大图Header
     *
     * @param bigImgGameList 大图Game集合
     */
    private fun addBigImageGame(bigImgGameList: List<BigImageGame>?) {
        if (ListUtils.isEmpty(bigImgGameList)) {
            return
        }
        // Rotates the header: with 3 images and rotationOffset 4, index 1 is shown. Only one image
        // is ever added.
        val pos = ensureRotationOffset() % bigImgGameList!!.size
        items.list.add(bigImgGameList[pos])
    }

    /**
     * 排除集合中相同条目数据
     *
     * @param firstList  需要移除重复条目的列表
     * @param secondList 用于对比的列表
     */
    private fun removeDuplicateGames(firstList: MutableList<RecommendGame>?, secondList: List<RecommendGame>) {
        if (firstList.isNullOrEmpty() || secondList.isEmpty()) {
            return
        }
        // Only the keys are checked. Ids of zero or below are left out, so such games in firstList
        // are never removed.
        val map = linkedMapOf<Long, RecommendGame>()
        for (item in secondList) {
            if (item.getGameId() > 0) {
                map[item.getGameId()] = item
            }
        }
        firstList.removeAll {
            map.containsKey(it.getGameId())
        }
    }

    private fun removeDuplicateBigData(firstList: MutableList<GameInfo>, secondList: List<RecommendGame>) {
        if (firstList.isEmpty() || secondList.isEmpty()) {
            return
        }
        // Same as removeDuplicateGames, but it compares GameInfo.id against the list's positive
        // game ids.
        val map = linkedMapOf<Long, RecommendGame>()
        for (item in secondList) {
            if (item.getGameId() > 0) {
                map[item.getGameId()] = item
            }
        }
        firstList.removeAll {
            map.containsKey(it.id)
        }
    }

    /**
     * 大数据推荐列表
     */
    private suspend fun getBigDataList() {
        // When this flag is off the pool stays empty, and each requestData takes the path that
        // posts the list before merging.
        if (!AutoDownloadSettings.isBigDataEnabled()) return

        val result = ResponseUtils.getData(indexRepository.getIndexBigDataList())
        if (result != null) {
            // The limits are overwritten only when a response arrives; a null result keeps the
            // previous values.
            maxItemSize = result.getMaxItemSize()
            retainNum = result.getRetainNum()
            val list = result.list
            if (!list.isNullOrEmpty()) {
                // Adds to the shared pool without clearing it, so repeated calls can accumulate
                // entries.
                bigDataGames.addAll(result.list)
            }
        }
    }

    private suspend fun getGaoSuGameInfo(id: Long): GaoSuGameInfo? {
        // 查询带下载信息的游戏信息
        val response = gameRepository.getGameInfoById(id, listOf("download_info"), 0)
        response?.let {
            // 不允许插入关注或者预约游戏
            if (it.downloadInfo != null && !it.downloadInfo.isFollowGame &&
                !it.downloadInfo.isSubscribeGame) {
                val downloadGameInfo = it.downloadInfo
                // For statuses 3, 4, 6, 100 and 103 the game detail page opens instead, and null
                // is returned because that branch does not return.
                when (downloadGameInfo.getStatus()) {
                    // 这些状态下不插入，直接打开游戏详情
                    3, 4, 6, 100, 103 -> GameDetailActivity.openGameDetailWithData(downloadGameInfo.gameId, BigDataInfo(GaoSuGameInfo.sPrePlace, 0))
                    else -> {
                        return GaoSuGameInfo(it)
                    }
                }
            }
        }
        return null
    }

    /**
     * 重组列表，将推荐游戏按每8个分为多份，
     * 然后利用偏移量轮换起点后合并到新的列表中，替换列表中原有的推荐游戏条目，并返回新列表
     */
    private fun groupRecommendGames(recommendList: List<RecommendGame>): List<Any> {
        val itemGame = ArrayList<Any>()

        // Example: 20 games grouped by 8 give blocks of 8, 8 and 4; offset 4 % 3 = 1 gives the
        // order block 1, block 2, block 0.
        val groupList = ListUtils.groupByCount(recommendList, 8)
        if (groupList != null && groupList.size > 0) {
            // 偏移
            val offset = ensureRotationOffset() % groupList.size
            for (i in offset until groupList.size) {
                itemGame.addAll(groupList[i])
            }
            for (i in 0 until offset) {
                itemGame.addAll(groupList[i])
            }
        }

        // 移除原有的推荐游戏条目
        val items = this.items.list
        // Drops every RecommendGame, including those from addRecommendGames and wrapped big-data
        // games from a previous merge, before the new order goes in.
        items.removeAll { it is RecommendGame }
        // 插入到底部条目之前，没有底部条目时插入到末尾
        val index = ListUtils.getTargetClassIndex(items, RecommendBottom::class.java)
        // Inserting before RecommendBottom keeps the bottom item last; without one, the games go
        // to the end.
        if (ListUtils.isValidPos(index)) {
            items.addAll(index, itemGame)
        } else {
            items.addAll(itemGame)
        }

        return itemGame
    }

    override fun isLoadMoreEnabled(): Boolean = false

    override fun requestData(refresh: Boolean) {
        // The list building runs on the IO dispatcher. Only finishRefresh, showError and the
        // regroup in the else branch switch to Main; the if branch regroups and notifies on IO.
        viewModelScope.launch(Dispatchers.IO) {
            val result = indexRepository.getIndexRecommend()
            val data = ResponseUtils.getData(result)
            var recommendList: List<RecommendGame>? = null
            var appendList: MutableList<RecommendGame>? = null
            if (refresh) items.setRefreshing(false)
            // Only a response with data advances rotationOffset and appends items; on failure the
            // merge below still runs, with null lists.
            data?.let {
                // 请求到数据后再进入旋转累加的流程
                rotationOffset++

                val gaoSuGameInfo = getGaoSuGameInfo()
                gaoSuGameInfo?.also {
                    // 切换语言后重新查询并插入高速版游戏
                    if (it.isSwitchLanguage) {
                        it.isSwitchLanguage = false
                        val currentId = it.gameInfo.id
                        setGaoSuGameInfo(null)
                        addGaoSuGameItem(currentId)
                    } else {
                        // Added first, so it heads the list.
                        items.list.add(it)
                    }
                }

                // 添加大图Header
                addBigImageGame(it.bigimg)

                // Suspends until the recently-played set is appended, which keeps the list order
                // fixed.
                addRecentlyPlay()

                recommendList = it.recommend
                addRecommendGames(recommendList)

                val bottom = it.bottom
                // 底部
                if (bottom != null) {
                    items.list.add(bottom)
                }
                // Copied to a mutable list because appendLimitedGames removes duplicates from it
                // in place.
                appendList = it.appendList?.toMutableList()
            }
            withContext(Dispatchers.Main) {
                finishRefresh()
                // 刷新失败
                if (result.error != null) {
                    showError()
                }
            }

            // A pool left from an earlier refresh or instance lets the merge run at once.
            if (getBigDataGames().isNotEmpty()) {
                val mergeList = mergeGames(recommendList, appendList)
                groupRecommendGames(mergeList)
                listChanged.postValue(items)
                notifyDataChanged()
            } else {
                // Otherwise the unmerged list is posted first and marked empty. The big-data
                // request then runs and the regroup happens on Main.
                listChanged.postValue(items)
                setEmptyState(true)
                // 大数据缓存为空时先显示列表，再请求大数据并重组列表
                getBigDataList()
                withContext(Dispatchers.Main) {
                    val mergeList = mergeGames(recommendList, appendList)
                    groupRecommendGames(mergeList)
                    notifyDataChanged()
                }
            }
        }
    }

    /**
     * Used by both rotations; it only turns the initial -1 into 0 and never increments.
     */
    private fun ensureRotationOffset(): Int {
        if (rotationOffset == -1) rotationOffset = 0
        return rotationOffset
    }

    /**
     * 查询游戏信息并记录为高速版插入的游戏，列表不为空时通知界面
     *
     * @param id 游戏ID
     */
    fun addGaoSuGameItem(id: Long) {
        // Zero or negative ids are ignored, and so is the id of the game already stored, so the
        // same game is not queried twice.
        if (id <= 0) {
            return
        }
        val gaoSuGameInfo = currentGaoSuGame

        // 如果当前已经存在相同的游戏ID不执行插入
        if (gaoSuGameInfo != null && gaoSuGameInfo.gameInfo.id == id) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val newGaoSuGameInfo = getGaoSuGameInfo(id)
            newGaoSuGameInfo?.also {
                setGaoSuGameInfo(it)
                // The event is raised only when the list already has items; otherwise the stored
                // game is picked up by the next requestData.
                if (items.list.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        gaoSuAddedState.value = true
                    }
                }
            }
        }
    }

    /**
     * 关闭最近常玩
     */
    fun onRecentlyPlayClosed() {
        ToastUtils.show(R.string.main_recommend_recent_close_tip)
        // Stores false under settings_recent_play in the key-value store; the list itself is not
        // changed here.
        KVUtils.get().putBoolean("settings_recent_play", false)
    }

    /**
     * 删除高速版数据
     *
     * @param packageName 需要被删除的数据包名
     */
    fun removeGaoSuGameItem(packageName: String?) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        val items = this.items.list
        // Only the first GaoSuGameInfo in the list is checked. It is removed only when its package
        // name matches; otherwise the stored game is kept.
        val insertIndex = ListUtils.getTargetClassIndex(items, GaoSuGameInfo::class.java)
        if (ListUtils.isValidPos(insertIndex)) {
            val gaoSuGameInfo = items[insertIndex] as GaoSuGameInfo
            if (packageName == gaoSuGameInfo.gameInfo.packageName) {
                items.removeAt(insertIndex)
                notifyDataChanged()
                currentGaoSuGame = null
            }
        }
    }

    private fun checkRecentlyPlayItem() {
        // Same steps as addRecentlyPlay, but launched on the main dispatcher, and the set is
        // delivered through recentlySetLiveData instead of the list.
        viewModelScope.launch {
            if (!AutoDownloadSettings.isRecentlyEnabled()) return@launch

            // 查询本地游玩记录
            val recentRecords = databaseRepository.getGameRecords()
            // 取出所有 id 发送到后台请求信息
            val idList: List<Long> = recentRecords.orEmpty().map { it.id }
            if (!ListUtils.isEmpty(idList)) {
                tag.info("需要过滤的ids:${ListUtils.longListToStr(idList)}")
                gameRepository.filterPlayRecord(idList.toMutableList()).collect { filtered ->
                    cacheFilteredGames(filtered)
                    this@RecommendViewModel.getRecentlySet()
                }
            } else {
                this@RecommendViewModel.getRecentlySet()
            }
        }
    }

    private suspend fun getRecentlySet() {
        val recentlySet = queryRecords()
        recentlySet?.let {
            val items = it.items
            for (next in items) {
                val id = next.id
                // Records whose id is not in gameInfoById get null.
                next.gameInfo = gameInfoById[id]
            }
            recentlySetLiveData.postValue(it)
        }
    }

    private suspend fun queryRecords(): RecentlySet? {
        val gameRecords = mutableListOf<GameRecord>()
        val listFirst = databaseRepository.getFirstGameRecord()

        val records = databaseRepository.getPlayRecords()
        val list = mutableListOf<GameRecord>()
        // Without a first record nothing is collected, even if other play records exist, and null
        // is returned.
        listFirst?.let { first ->
            gameRecords.add(first)
            for (item in records.orEmpty()) {
                // The first record's id is skipped in the rest so it is not listed twice.
                if (item.id != first.id) {
                    list.add(item)
                }
            }
            gameRecords.addAll(list)
        }

        tag.info("最近常玩的数量：${gameRecords.size}")
        if (!ListUtils.isEmpty(gameRecords)) {
            val title = ResUtils.getString(R.string.main_recommend_recent_title)
            // Capped at 7: a first record plus 9 others gives 10, and the sublist keeps the first
            // record and the next 6.
            return if (gameRecords.size > 7) {
                RecentlySet(title, gameRecords.subList(0, 7))
            } else {
                RecentlySet(title, gameRecords)
            }
        }
        return null
    }

    private suspend fun cacheFilteredGames(filtered: ApiResult<ListResult<GameInfo>>) {
        // Failed or empty responses change nothing, neither the cache nor the database.
        if (!filtered.isSuccess) return
        val filterGames = filtered.result?.list ?: return
        filterGames.forEach { gameInfoById[it.id] = it }
        val idList = filterGames.map { it.id }
        tag.info("过滤结果的ids:${ListUtils.longListToStr(idList)}")
        // The database is then filtered with the ids the server returned.
        databaseRepository.filterPlayRecord(idList)
    }

    private suspend fun attachRecentlySet() {
        val set = queryRecords() ?: return
        for (record in set.items) {
            record.gameInfo = gameInfoById[record.id]
        }
        // Appended to the page list directly; no live event is raised here.
        items.list.add(set)
    }

    fun deleteRecord(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.deletePlayRecord(id)
        }
    }

    fun getGaoSuAddedState(): SingleLiveEvent<Boolean> {
        return gaoSuAddedState
    }

    fun getRetainNum(): Int {
        return retainNum
    }

    fun getRecentlySetLiveData(): SingleLiveEvent<RecentlySet> {
        return recentlySetLiveData
    }

    fun isEmptyState(): Boolean {
        return emptyState
    }

    fun onSavePlayRecordToDB(id: Long, icon: String, name: String, server: String, packageName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.savePlayRecord(id, icon, name, server, packageName)
            // Starts its own coroutine after the save, so the rebuilt set is posted once the
            // record is stored.
            checkRecentlyPlayItem()
        }
    }

    /**
     * A launched installed game with a local download: claims the play reward and saves or bumps
     * its play record.
     */
    fun getRewardPopcornOrSave(id: Long, icon: String, name: String, server: String, packageName: String) {
        // Both calls launch separate coroutines, so the reward and the save run with no set order
        // between them.
        getRewardPopcorn(id)
        onSavePlayRecordToDB(id, icon, name, server, packageName)
    }

    fun getRewardPopcorn(id: Long) {
        viewModelScope.launch {
            popcornRepository.getRewardPopcorn(id)
        }
    }

    fun onUpdateRecord(record: GameRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.updateGameRecord(record)
        }
    }

    /**
     * 根据包名查询游戏信息并保存最近常玩记录
     */
    fun savePlayRecordByPackage(packageName: String) {
        viewModelScope.launch {
            gameRepository.getGameInfoByPackage(mutableListOf(packageName)).collect {
                if (!it.isSuccess) {
                    tag.warn(it.msg)
                } else {
                    val gameInfoList = it.result?.list
                    if (gameInfoList != null && !ListUtils.isEmpty(gameInfoList)) {
                        // Only the first match is saved.
                        val gameInfo = gameInfoList[0]
                        tag.info("保存最近常玩记录：${JsonUtils.object2json(gameInfo)}")
                        // Missing download info saves an empty server string.
                        val server = gameInfo.downloadInfo?.server ?: ""
                        databaseRepository.savePlayRecord(
                            gameInfo.id,
                            gameInfo.icon,
                            gameInfo.title,
                            server,
                            packageName
                        )
                        checkRecentlyPlayItem()
                    }
                }
            }
        }
    }

    fun setEmptyState(emptyState: Boolean) {
        this.emptyState = emptyState
    }

    /**
     * EventBus delivers this on the main thread; a RecentGamePlaceholder event triggers a full
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecentGamePlaceholder) {
        onRefresh()
    }
}
