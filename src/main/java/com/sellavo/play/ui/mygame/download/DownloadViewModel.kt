/*
 * Builds and maintains the download page's flat list of section markers and game rows. requestData
 * splits the download manager's tasks into running ones and finished (Success) ones, and fetches
 * game details, a banner and like data concurrently on the IO dispatcher. It then assembles the
 * rows in section order. The other public methods edit that assembled list in place and call
 * notifyDataChanged, so they expect requestData to have filled items first. gameInfoMap is a cache
 * keyed by package name, shared by requestData and addRunningItem.
 */
package com.sellavo.play.ui.mygame.download

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.CommonRepository
import app.repository.RepositoryProvider
import app.common.ViewModelUtils
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.mygame.download.AllLikeInfo
import com.sellavo.play.model.entity.mygame.download.ItemRunningBean
import com.sellavo.play.model.entity.mygame.download.ItemWaitInstallBean
import com.sellavo.play.model.entity.mygame.download.ItemWaitInstallNumBean
import com.m4399.download.DownloadManager
import com.m4399.download.DownloadModel
import com.m4399.download.DownloadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadViewModel(
    private val commonRepository: CommonRepository
): ListViewModel() {


    /**
     * Starts false and is posted true once the list is built or a running row is inserted; nothing
     * shown ever sets it back to false.
     */
    private val loadingLiveData = MutableLiveData(false)

    //游戏详情缓存，包名<游戏详情>
    private val gameInfoMap	= mutableMapOf<String, GameInfo>()
    /**
     * Keeps the first non-null like data across reloads, so later fetches are awaited but their
     * results are not shown.
     */
    private var allLikeInfo:AllLikeInfo? = null

    /**
     * Refresh and load-more are both off; the list changes only through requestData and the
     * in-place edit methods below.
     */
    override fun isRefreshEnabled(): Boolean = false

    override fun isLoadMoreEnabled(): Boolean = false

    /**
     * Row order is: Empty marker, running rows, ItemWaitInstallNumBean marker, waiting rows,
     * optional banner, optional like data. A task whose package name has no cached GameInfo gets
     * no row.
     */
    override fun requestData(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {

            val items = mutableListOf<Any>()

            //正在下载的和待安装的
            val runningTasks = mutableListOf<DownloadModel>()
            val installTasks = mutableListOf<DownloadModel>()

            // Tasks arrive newest id first; tasks that are neither running nor in Success status
            // are dropped.
            getSortedDownloads().forEach {
                if (it.isRunningTask) {
                    runningTasks.add(it)
                } else if (it.status == DownloadStatus.Success) {
                    installTasks.add(it)
                }
            }

            //根据gameid 去查询gameinfo
            val gameIds = mutableListOf<Long>()
            runningTasks.forEach { gameIds.add(it.gameId) }
            installTasks.forEach { gameIds.add(it.gameId) }

            //各种接口数据请求
            val gameInfoDeferred = async {
                RepositoryProvider.getInstance().gameRepository.getGameListByIds(gameIds, type = 1)
            }
            val bannerDeferred = async { commonRepository.getDownloadPageBanner() }
            val allLikeDeferred = async { commonRepository.getAllLikeData(2, 1) }

            val gameInfoList: List<GameInfo>? = gameInfoDeferred.await()
            // Later entries overwrite earlier ones with the same package name, and the cache is
            // never cleared, so entries from earlier loads stay.
            gameInfoList?.forEach {
                gameInfoMap[it.packageName] = it
            }

            //1.正在运行的
            items.add(Empty())

            runningTasks.forEach {
                val gameInfo = findGameInfo(it)
                if (gameInfo != null) {
                    items.add(ItemRunningBean(gameInfo))
                }
            }

            //2.待安装的
            items.add(ItemWaitInstallNumBean())

            installTasks.forEach {
                val gameInfo = findGameInfo(it)
                if (gameInfo != null) {
                    items.add(ItemWaitInstallBean(gameInfo));
                }
            }


            //banner
            bannerDeferred.await()?.takeIf { !ListUtils.isEmpty((it.list)) }?.let {
                items.add(it)
            }

            //只保留首次获取的数据
            allLikeDeferred.await()?.let {
                if (this@DownloadViewModel.allLikeInfo == null) {
                    this@DownloadViewModel.allLikeInfo = it
                }
                items.add(this@DownloadViewModel.allLikeInfo!!)
            }

            // setItems runs on the main thread, while postValue can be called from the IO thread.
            withContext(Dispatchers.Main){ setItems(items) }
            loadingLiveData.postValue(true)
        }
    }

    /**
     * Brings the download state of the shown games up to date, then redraws the rows in place.
     */
    fun updateGameStatus(data: List<Any?>) {
        // Launched on the main dispatcher; notifyDataChanged runs only after
        // dispatchDownloadStatus returns, so the redraw reads the updated state.
        viewModelScope.launch {
            ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(data)
            notifyDataChanged()
        }
    }

    //按id倒序排序
    private fun getSortedDownloads(): List<DownloadModel> {
        val models = DownloadManager.getInstance().normalDownloads.values
        val downloadModels = models.toMutableList()
        // Descending by id: for o1.id = 3 and o2.id = 7 the result is 4, which is positive, so o2
        // sorts first.
        downloadModels.sortWith { o1, o2 -> (o2.id - o1.id).toInt() }
        return downloadModels;
    }

    private fun findGameInfo(model: DownloadModel): GameInfo? {
        return gameInfoMap.get(model.packageName)
    }

    /**
     * Inserts at index 0, the very top of the list. On a cache miss, it fetches the game on IO,
     * caches it and inserts on main; a null result adds nothing.
     */
    fun addRunningItem(downloadModel: DownloadModel) {
        val gameInfo = findGameInfo(downloadModel)
        if (gameInfo != null) {
            items.list.add(0, ItemRunningBean(gameInfo))
            notifyDataChanged()
            loadingLiveData.postValue(true)
        } else {
            //缓存中没有则请求游戏详情
            viewModelScope.launch(Dispatchers.IO) {
                RepositoryProvider.getInstance().gameRepository.getGameInfoById(downloadModel.gameId, type = 1)?.also {
                    gameInfoMap[it.packageName] = it
                    withContext(Dispatchers.Main) {
                        items.list.add(0, ItemRunningBean(it))
                        notifyDataChanged()
                        loadingLiveData.postValue(true)
                    }
                }
            }
        }
    }

    //运行中的移除，移到已下载
    fun moveRunningToWaitInstall(packageName: String) {
        // Takes the first running row for the package; if there is none, gameInfo stays null,
        // nothing is inserted, and the list is still redrawn.
        val itemsRunningIndex = ListUtils.getTargetObjectIndex(items.list, ItemRunningBean::class.java) { item ->
            isRunningItemOfPackage(
                packageName, item)
        }
        var gameInfo: GameInfo? = null
        if (ListUtils.isValidPos(itemsRunningIndex)) {
            val beanRemoved = items.list.removeAt(itemsRunningIndex)
            gameInfo = (beanRemoved as ItemRunningBean).gameInfo
        }
        if (gameInfo != null) {
            val indexOfWaitInstallNumBean = ListUtils.getTargetClassIndex(
                items.list
                , ItemWaitInstallNumBean::class.java)
            if (ListUtils.isValidPos(indexOfWaitInstallNumBean)) {
                // Placing the row right after the marker puts the newest finished download first
                // among the waiting rows; if the marker is absent, the row is lost.
                items.list.add(indexOfWaitInstallNumBean + 1, ItemWaitInstallBean(gameInfo))
            }
        }
        notifyDataChanged()
    }


    //删除正在运行/已下载游戏
    fun removeDownloadItems(packageName: String) {
        //运行中的移除
        val itemsRunningIndex = ListUtils.getTargetObjectIndex(items.list, ItemRunningBean::class.java) { item: ItemRunningBean ->
            isRunningItemWithPackage(
                packageName, item)
        }
        // The waiting-row index is searched after this removal, so it refers to the shortened
        // list; at most one row of each kind is removed.
        if (ListUtils.isValidPos(itemsRunningIndex)) {
            items.list.removeAt(itemsRunningIndex)
        }
        //已下载的移除
        val itemsWaitIndex = ListUtils.getTargetObjectIndex(items.list, ItemWaitInstallBean::class.java) { item: ItemWaitInstallBean ->
            isWaitInstallItemOfPackage(
                packageName, item)
        }
        if (ListUtils.isValidPos(itemsWaitIndex)) {
            items.list.removeAt(itemsWaitIndex)
        }

        notifyDataChanged()
    }

    //删除
    fun removeWaitInstallItem(packageName: String) {
        // Matching goes through the download manager's record, not the row's game info (see
        // isWaitInstallPackage).
        ListUtils.deleteTargetFromList(
            items.list, ItemWaitInstallBean::class.java
        ) { itemWaitInstallBean: ItemWaitInstallBean ->
            isWaitInstallPackage(
                packageName, itemWaitInstallBean)
        }
        notifyDataChanged()
    }

    /**
     * Returns the mutable instance itself, so callers observe and could post to the same object.
     */
    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    companion object {
        private fun isRunningItemOfPackage(packageName: String, bean: ItemRunningBean): Boolean {
            return packageName == bean.gameInfo.packageName
        }

        private fun isRunningItemWithPackage(packageName: String, bean: ItemRunningBean): Boolean {
            return packageName == bean.gameInfo.packageName
        }

        private fun isWaitInstallItemOfPackage(packageName: String, bean: ItemWaitInstallBean): Boolean {
            return packageName == bean.gameInfo.packageName
        }

        //下载完成资源是否匹配
        private fun isWaitInstallPackage(packageName: String, itemWaitInstallBean: ItemWaitInstallBean): Boolean {
            // No download record for the row's package gives false. If the given name differs from
            // the record's packageName but equals a non-empty saiPkgName, the result is true.
            val downloadInfo = DownloadManager.getInstance().getDownloadInfo(itemWaitInstallBean.packageName)
            if (downloadInfo != null) {
                if (packageName == downloadInfo.packageName) {
                    return true
                }
                if (!TextUtils.isEmpty(downloadInfo.saiPkgName)) {
                    return packageName == downloadInfo.saiPkgName
                }
            }
            return false
        }
    }
}
