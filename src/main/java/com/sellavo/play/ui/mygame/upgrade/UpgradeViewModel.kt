/*
 * Holds the list shown on the upgrade screen, with refresh and load-more both turned off.
 * requestData only asks GameUpgradeManager to refresh and shows an error if that fails, while
 * updateList rebuilds the rows from a given list of beans. The rows are built in this order: an
 * Empty head, then a one-key-upgrade row and one row per bean when the list is not empty, then a
 * hint row, then the like data if it has entries. The like data is cached in allLikeInfo after its
 * first fetch.
 */
package com.sellavo.play.ui.mygame.upgrade

import androidx.lifecycle.viewModelScope
import app.repository.CommonRepository
import com.sellavo.play.GameUpgradeManager
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.Empty
import com.sellavo.play.model.entity.download.DownloadBean
import com.sellavo.play.model.entity.mygame.ItemHintBean
import com.sellavo.play.model.entity.mygame.download.AllLikeInfo
import com.sellavo.play.model.entity.mygame.upgrade.ItemOneKeyUpgrade
import com.sellavo.play.model.entity.mygame.upgrade.ItemUpgradeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpgradeViewModel(val repository: CommonRepository) : ListViewModel() {

    private var allLikeInfo: AllLikeInfo? = null

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    /**
     * The callback handles only failure, meaning a null response or a non-null error. On success
     * nothing in this method touches the items.
     */
    override fun requestData(refresh: Boolean) {
        GameUpgradeManager.getInstance().refresh { resp ->
            if (
                resp == null ||
                resp.error != null
            ) {
                showError()
            }
        }
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * The empty state is shown only when the manager has neither ignored beans nor pending
     * upgrades.
     */
    private fun reloadIfEmpty() {
        if (GameUpgradeManager.getInstance().ignoredBeans.isEmpty() &&
            GameUpgradeManager.getInstance().upgradeList.isEmpty()) {
            showEmpty()
        }
    }

    fun updateList(list: List<DownloadBean>) {
        val result = mutableListOf<Any>()
        // The Empty head row is always the first entry, whatever the inputs are.
        result.add(Empty())
        viewModelScope.launch(Dispatchers.IO) {
            // the like info is fetched only once, the list is then built on the main thread
            if (allLikeInfo == null) {
                // The fetch runs on the IO dispatcher with arguments 1, 1. Once it returns
                // non-null, later calls reuse the cached value.
                allLikeInfo = async { repository.getAllLikeData(1, 1) }.await()
            }
            withContext(Dispatchers.Main) {
                val upgradeInfos = mutableListOf<ItemUpgradeInfo>()
                if (!ListUtils.isEmpty(list)) {
                    list.mapTo(upgradeInfos) { bean -> ItemUpgradeInfo(bean) }
                    result.add(ItemOneKeyUpgrade())
                    // Keeps the expanded state across rebuilds by matching package names with the
                    // rows currently shown. For example, if the old row for package X was open,
                    // the new row for X opens too.
                    for (any in items.list) {
                        if (any is ItemUpgradeInfo) {
                            for (info in upgradeInfos) {
                                if (any.downloadInfo.packageName == info.downloadInfo.packageName) {
                                    info.isOpen = any.isOpen
                                }
                            }
                        }
                    }
                    result.addAll(upgradeInfos)
                }
                // The hint row is added even when there are no upgrades.
                result.add(ItemHintBean())
                var added = false
                allLikeInfo?.let {
                    val list = it.list
                    if (!list.isNullOrEmpty()) {
                        result.add(allLikeInfo!!)
                        added = true
                    }
                }
                setItems(result)
                // The empty check runs only when the like section was not added. For example, with
                // no upgrades, no ignored beans and an empty like list, the items become [Empty,
                // hint] and then showEmpty is called.
                if (!added) {
                    reloadIfEmpty()
                }
            }
        }
    }

}
