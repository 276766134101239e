/*
 * Loads the installed-games list once from the repository and shows it through the ListViewModel
 * base. The fetch and the filtering both run on the IO dispatcher, while installedItems is read
 * back on the main thread after withContext returns. The result becomes one of three states:
 * error, empty, or content. When usage stats are supported, the items are not passed to setItems;
 * usageStatsLiveData switches to true instead, and installedItems is left for an observer to use.
 * reportDuration is separate from loading and calls syncInstalledAction on IO.
 */
package com.sellavo.play.ui.mygame.installed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ListUtils
import app.common.AppPackageUtils
import app.common.PlayTimeUtils
import app.common.ResponseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.GameRepository

class InstalledViewModel(private val gameRepository: GameRepository) : ListViewModel() {

    /**
     * Starts false and is only ever set to true here, never reset by this class.
     */
    val usageStatsLiveData = MutableLiveData(false)

    /**
     * This list is shared across coroutines: the IO block fills it and the main-thread code reads
     * it, so each request clears and rebuilds it.
     */
    val installedItems = mutableListOf<Any>()

    override fun isRefreshEnabled(): Boolean = false

    override fun isLoadMoreEnabled(): Boolean = false

    override fun requestData(refresh: Boolean) {
        viewModelScope.launch {
            // Clearing before the fetch means an error response leaves no stale entries from an
            // earlier load.
            installedItems.clear()
            val resp = withContext(Dispatchers.IO) {
                gameRepository.getInstalledList().also {
                    val installedData = ResponseUtils.getResult(it)
                    if (installedData != null && !ListUtils.isEmpty(installedData.list)) {
                        installedItems.clear()
                        for (bean in installedData.list) {
                            // Split APK entries are only kept when the package check passes
                            if (AppPackageUtils.isAppInstalled(bean.packageName, "") ||
                                bean.gameInfo == null ||
                                bean.gameInfo.downloadInfo == null ||
                                !bean.gameInfo.downloadInfo.isSplitApk()
                            )
                                installedItems.add(bean)
                        }
                    }
                }
            }
            // The check uses the raw response that also() returns, so a server error shows the
            // error state even though the filtering step was skipped.
            if (resp.error != null || resp.result == null) {
                showError()
                return@launch
            }
            // Emptiness is judged on the filtered installedItems, not on the full server list.
            if (ListUtils.isEmpty(installedItems)) {
                showEmpty()
                return@launch
            }
            if (PlayTimeUtils.isUsageStatsSupported()) {
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed here.
                usageStatsLiveData.value = true
            } else {
                setItems(installedItems)
            }
            notifyDataChanged()
        }
    }

    fun reportDuration() {
        viewModelScope.launch(Dispatchers.IO) {
            gameRepository.syncInstalledAction()
        }
    }
}
