/*
 * Exposes the feedback endpoints of AppApi: listing, creation, chat detail, replies, read status
 * and type lookup. Each method wraps its service call in requestFlow and returns a Flow of
 * ApiResult. createFeedback also gathers device data to send with the new entry.
 */
package app.repository

import app.api.AppApi
import app.common.AppPackageUtils
import com.sellavo.play.AppConfig
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.feedback.ChatItem
import com.sellavo.play.model.entity.feedback.Feedback
import com.sellavo.play.model.entity.feedback.TypeListResult
import kotlinx.coroutines.flow.Flow

class FeedbackRepository constructor(
        val service: AppApi
) : BaseRepository() {

    fun feedbackList(page: Int): Flow<ApiResult<PageInfo<Feedback>>> {
        return requestFlow { service.getFeedbackList(page) }
    }

    fun createFeedback(type: Int, content: String, img: String, contact: String)
            : Flow<ApiResult<Any>> {
        return requestFlow {
            val phoneModel = AppPackageUtils.getPhoneModel()
            // Wi-Fi is sent as "1". Any other state, including a mobile network, is sent as "2".
            val networkStatus = if (NetUtils.isWifi()) "1" else "2"
            // The phone model, network status and AppConfig.session come after the user's fields,
            // in the order addFeedback expects.
            service.addFeedback(type, content, img, contact, phoneModel, networkStatus, AppConfig.session)
        }
    }

    fun feedbackDetail(id: Long): Flow<ApiResult<ListResult<ChatItem>>> {
        return requestFlow { service.getFeedbackChat(id) }
    }

    fun addFeedbackReply(id: Long, content: String, img: String): Flow<ApiResult<Any>> {
        return requestFlow { service.addReply(id, content, img) }
    }

    fun getCheckRead(): Flow<ApiResult<TypeListResult>> {
        return requestFlow { service.checkFeedbackRead() }
    }

    fun getFeedbackTypes(): Flow<ApiResult<TypeListResult>> {
        return requestFlow { service.getFeedbackTypes() }
    }
}
