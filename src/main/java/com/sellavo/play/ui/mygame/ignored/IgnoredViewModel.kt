package com.sellavo.play.ui.mygame.ignored

import app.repository.CommonRepository
import com.sellavo.play.GameUpgradeManager
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.model.entity.download.DownloadBean

/**
 * Lists the updates the user chose to ignore. The list is kept locally by [GameUpgradeManager],
 * so nothing is fetched: the activity passes each new copy in through [bindDownloadList].
 */
class IgnoredViewModel(val repository: CommonRepository) : ListViewModel() {

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * A reload shows the manager's current ignored list again; the manager's live data creates
     * its holder on first use, so this also works before the activity starts observing.
     */
    override fun requestData(refresh: Boolean) {
        bindDownloadList(GameUpgradeManager.getInstance().upgradeLiveData.value)
    }

    /**
     * The rows are copied, so later changes to the manager's list do not reach the adapter
     * without a new emission.
     */
    fun bindDownloadList(list: List<DownloadBean>?) {
        val result = mutableListOf<Any>()
        if (list != null) {
            result.addAll(list)
        }
        setItems(result)
    }
}
