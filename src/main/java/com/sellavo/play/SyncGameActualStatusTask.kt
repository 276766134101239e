/*
 * Gathers the app ids of download items, sends them to the feed repository and writes the returned
 * price, purchase, appointment and follow state back onto each item. Logged-in users get a full
 * sync that can also change an item's status; otherwise only price and follow data are applied.
 * There is no dispatcher switch, so the repository calls run in the caller's coroutine context.
 */
package com.sellavo.play

import com.sellavo.play.model.entity.download.IDownloadInfo
import app.common.ResponseUtils
import app.repository.RepositoryProvider
import user.UserManager

class SyncGameActualStatusTask(
    private val downloadItems: List<Any>,
    private val gameIds: MutableList<Long>,
    private val appointmentIds: MutableList<Long>,
    private val purchasedIds: MutableList<Long>,
    private val model: AppViewModel
) {
    suspend fun run() {
        // Ids are appended to the caller's lists; for example, statuses 4, 102 and 0 for ids 7, 9
        // and 11 give appointmentIds [7], purchasedIds [9] and gameIds [7, 9, 11]. Items without
        // download info are skipped.
        for (downloadItem in downloadItems) {
            val downloadInfo = (downloadItem as? IDownloadInfo)?.downloadInfo ?: continue
            val gameId = downloadInfo.appId
            when (downloadInfo.status) {
                4 -> appointmentIds.add(gameId)
                102 -> purchasedIds.add(gameId)
            }
            gameIds.add(gameId)
        }
        if (gameIds.isEmpty()) return
        if (UserManager.getInstance().isLogin()) {
            val response = RepositoryProvider.getInstance()
                .feedRepository
                .syncGameActualStatus(appointmentIds, purchasedIds, gameIds)
            // A null result ends the task with no item changed.
            val status = ResponseUtils.getResult(response) ?: return
            for (downloadItem in downloadItems) {
                val downloadInfo = (downloadItem as? IDownloadInfo)?.downloadInfo ?: continue
                AppViewModel.applyDownloadStatus(
                    model,
                    downloadInfo,
                    status.priceInfoList,
                    status.toFollowIds
                )
                val gameId = downloadInfo.appId
                // The status checked here is read after applyDownloadStatus runs, so it reflects
                // any change that call made; a status-4 item whose id came back in
                // appointmentGameIds becomes 100.
                when (downloadInfo.status) {
                    4 -> {
                        if (!status.appointmentGameIds.isNullOrEmpty() && status.appointmentGameIds.contains(
                                gameId
                            )
                        ) {
                            downloadInfo.status = 100
                        }
                    }
                    102 -> {
                        if (!status.purchasedIds.isNullOrEmpty() && status.purchasedIds.contains(
                                gameId
                            )
                        ) {
                            downloadInfo.isPurchased = true
                        }
                    }
                    104 -> {
                        if (!status.followingIds.isNullOrEmpty() && status.followingIds.contains(
                                gameId
                            )
                        ) {
                            downloadInfo.setFollow(true)
                        }
                    }
                }
            }
        } else {
            val status = RepositoryProvider.getInstance()
                .feedRepository
                .syncGameInfoInNotLogin(purchasedIds, gameIds)
            // A null answer leaves every item as it was.
            status?.run {
                for (downloadItem in downloadItems) {
                    val downloadInfo = (downloadItem as? IDownloadInfo)?.downloadInfo ?: continue
                    AppViewModel.applyDownloadStatus(
                        model,
                        downloadInfo,
                        priceInfoList,
                        toFollowIds
                    )
                }
            }
        }
    }
}
