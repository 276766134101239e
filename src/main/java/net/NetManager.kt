package net

import com.sellavo.play.model.entity.download.IDownloadInfo

/**
 * Keeps the per-user state of listed games in step with the login: after a logout no game is
 * reserved, followed or bought any more.
 */
object NetManager {

    /**
     * Clears the signed-in user's reservation, follow and purchase marks on every game of the
     * list, in place; other entries are left alone.
     */
    @JvmStatic
    fun syncUserStatus(list: List<Any?>?) {
        list?.forEach { item ->
            if (item is IDownloadInfo) {
                item.downloadInfo?.apply {
                    setAppointment(false)
                    setFollow(false)
                    setPurchased(false)
                }
            }
        }
    }
}
