/*
 * Keeps the download state of listed games in step when an ActivityCloseEvent arrives. Type 1 asks
 * AppViewModel to dispatch download status over the list, and any other type patches statuses in
 * place. Both paths run on the IO dispatcher and take the list from getGameList, falling back to
 * items.list when it returns null. Both finish with commitItems and then notifyDataChanged so the
 * UI sees the changes.
 */
package com.sellavo.play.base

import androidx.lifecycle.viewModelScope
import app.common.ViewModelUtils
import app.event.ActivityCloseEvent
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.items.ListViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.download.DownloadBean
import com.sellavo.play.model.entity.download.IDownloadInfo
import java.util.ConcurrentModificationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AsyncGameStatusViewModel : ListViewModel() {

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: ActivityCloseEvent) {
    if (event.type == 1) {
      syncGameActualStatus()
    } else {
      viewModelScope.launch(Dispatchers.IO) {
        val gameList: List<Any?>? = if (getGameList() == null) items.list else getGameList()
        // A ConcurrentModificationException from the loop ends the pass silently and skips commit
        // and notify.
        try {
          if (gameList.isNullOrEmpty()) {
            return@launch
          }
          gameList.forEach { item ->
            if (item is IDownloadInfo) {
              val downloadInfo: DownloadBean? = item.downloadInfo
              if (downloadInfo != null) {
                // Status 100 becomes 4. Status 102 keeps its value but has its purchased flag
                // cleared. Other statuses are left alone.
                when (downloadInfo.status) {
                  100 -> {
                    downloadInfo.status = 4
                  }
                  102 -> {
                    downloadInfo.setPurchased(false)
                  }
                }
              }
            }
          }
          commitItems()
          notifyDataChanged()
        } catch (e: ConcurrentModificationException) {
        }
      }
    }
  }

  /**
   * Returning null makes both sync paths use items.list.
   */
  open fun getGameList(): MutableList<GameInfo>? {
    return null
  }

  fun syncGameActualStatus() {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val gameList: List<Any?>? = if (getGameList() == null) items.list else getGameList()
        if (ListUtils.isEmpty(gameList)) {
          return@launch
        }
        // Exceptions from the dispatch, or from commit and notify, are caught and dropped, so the
        // coroutine ends quietly.
        ViewModelUtils.getViewModel(AppViewModel::class.java).dispatchDownloadStatus(gameList!!)
        try {
          commitItems()
          notifyDataChanged()
        } catch (e: Exception) {
        }
      } catch (e: Exception) {
      }
    }
  }

}
