/*
 * Wraps the AppApi report endpoints (report types, and reports against a comment, a game or a
 * user) in BaseRepository.requestFlow, returning a Flow of ApiResult. Only the injected service is
 * held, so calls need no order.
 */
package app.repository

import app.api.AppApi
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.feedback.Type
import kotlinx.coroutines.flow.Flow

class ReportRepository(private val service: AppApi) : BaseRepository() {
    fun getService(): AppApi = service

    fun getReportTypes(type: Int): Flow<ApiResult<ListResult<Type>?>> {
        return requestFlow { service.getReportTypes(type) }
    }

    fun reportComment(
        type: Int,
        optType: Int,
        contentId: Int,
        objType: Int,
        userId: Int,
        toUserId: Int,
        content: String
    ): Flow<ApiResult<Any?>> {
        return requestFlow {
            // All seven arguments go to the service unchanged and in order. Ids here are Int,
            // while reportGame and reportUser take a Long userId.
            service.reportComment(type, optType, contentId, objType, userId, toUserId, content)
        }
    }

    fun reportGame(type: Int, userId: Long, content: String): Flow<ApiResult<Any?>> {
        return requestFlow { service.reportGame(type, userId, content) }
    }

    fun reportUser(
        type: Int,
        userId: Long,
        content: String
    ): Flow<ApiResult<Any?>> {
        return requestFlow { service.reportUser(type, userId, content) }
    }
}
