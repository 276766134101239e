/*
 * Fires one-off requests on the AppApi service without waiting for them. Each public method hands
 * a Runnable to TaskRunner, and its private counterpart runs one service call synchronously with
 * execute() on that runner. Responses are discarded, so callers learn nothing of success or
 * failure. No state is shared between calls and no call order is required.
 */
package app.repository

import app.api.AppApi
import app.http.TaskRunner
import app.language.LanguageHelper
import com.sellavo.play.AppConfig
import com.sellavo.play.arch.utils.TimeUtils

class UserActionRepository(private val service: AppApi) : BaseRepository() {

    fun unblockUser(userId: Long) {
        TaskRunner.execute(Runnable { doUnblockUser(userId) })
    }

    private fun doUnblockUser(userId: Long) {
        service.searchTrace(userId).execute()
    }

    fun unfollowUser(userId: Long) {
        TaskRunner.execute(Runnable { doUnfollowUser(userId) })
    }

    private fun doUnfollowUser(userId: Long) {
        service.searchMiniTrace(userId).execute()
    }

    fun removeFan(userId: Long) {
        TaskRunner.execute(Runnable { doRemoveFan(userId) })
    }

    private fun doRemoveFan(userId: Long) {
        service.recordUserVisit(userId).execute()
    }

    fun reportPackage(userId: Long, packageName: String, source: Int) {
        TaskRunner.execute(Runnable { doReportPackage(userId, packageName, source) })
    }

    private fun doReportPackage(userId: Long, packageName: String, source: Int) {
        service.downloadTrace(userId, packageName, source).execute()
    }

    fun mute(userId: Long) {
        TaskRunner.execute(Runnable { doMute(userId) })
    }

    private fun doMute(userId: Long) {
        service.recordCompanyVisit(userId).execute()
    }

    fun unmute(userId: Long) {
        TaskRunner.execute(Runnable { doUnmute(userId) })
    }

    private fun doUnmute(userId: Long) {
        service.gameTrace(userId).execute()
    }

    fun reportAction(userId: Long, actionType: Int) {
        TaskRunner.execute(Runnable { doReportAction(userId, actionType) })
    }

    private fun doReportAction(userId: Long, actionType: Int) {
        // The action type is split into two 1/2 flags. The first is 1 for types 1 and 2, and the
        // second is 1 for types 1 and 3. For example, type 3 gives 2 then 1, and type 4 gives 2
        // and 2. These go out with the language index, the country, a fixed 2 between the flags
        // and the current timestamp as a Long.
        service.gsDownloadTrace(
            LanguageHelper.getInstance().getLanguageIndex(),
            userId,
            AppConfig.country,
            if (actionType == 1 || actionType == 2) 1 else 2,
            2,
            if (actionType == 1 || actionType == 3) 1 else 2,
            TimeUtils.getCurrentTimesTamp().toLong()
        ).execute()
    }

    fun clearAll() {
        TaskRunner.execute(Runnable { doClearAll() })
    }

    private fun doClearAll() {
        // Takes no user id; it always sends the constant 1.
        service.commonTrace(1).execute()
    }

    fun clearUser(userId: Long) {
        TaskRunner.execute(Runnable { doClearUser(userId) })
    }

    private fun doClearUser(userId: Long) {
        service.gameMiniTrace(userId).execute()
    }
}
