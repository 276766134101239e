package app.repository

import org.greenrobot.eventbus.EventBus
import com.sellavo.play.GlobalConfig
import com.sellavo.play.arch.utils.FileUtils
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.AccountSafeInfo
import com.sellavo.play.model.entity.BaseFirmInfo
import com.sellavo.play.model.entity.BlackListPageInfo
import com.sellavo.play.model.entity.DeviceBean
import com.sellavo.play.model.entity.UserInfo
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.order.ContactInfo
import com.sellavo.play.model.entity.settings.GeneralSettings
import com.sellavo.play.model.entity.user.SdkAuthInfo
import com.hjq.toast.ToastUtils
import app.event.CollectState
import kotlinx.coroutines.flow.Flow
import app.api.AppApi
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class UserRepository(private val service: AppApi) : BaseRepository() {

    suspend fun getAccountSafeInfo(): BaseResp<AccountSafeInfo> {
        return execute({ api.getAccountSafeInfo() })
    }

    suspend fun getContact(): BaseResp<ContactInfo> {
        return execute({
            api.getRefundRemind()
        }, false, false)
    }

    /**
     * 取消收藏游戏
     * @param gameIds 游戏 ID 列表
     */
    suspend fun cancelFavoriteGame(gameIds: List<Long>?) {
        val result = execute<Any>({
            // The IDs are joined into one string inside the execute block, so the conversion runs
            // as part of the request.
            val ids = ListUtils.longListToStr(gameIds)
            api.cancelGameCollection(ids)
        })
        // The message is shown whether or not the cancel succeeded; only a successful result goes
        // on to post the CollectState below.
        ToastUtils.show(result.msg)
        if (result.isSuccess) {
            // The event carries the same gameIds that were sent, so it may hold null if null was
            // passed in.
            EventBus.getDefault().post(CollectState(1, gameIds, false))
        }
    }

    /**
     * 设置头像
     * @param path 头像路径
     */
    fun editAvatar(path: String): Flow<ApiResult<Any?>?> {
        val file = File(path)
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // The session goes in a "cdn" form field beside the file; "image/jpeg" is passed to
        // getFileMimeType as the default type.
        builder.addFormDataPart("cdn", GlobalConfig.session)
        builder.addPart(
            MultipartBody.Part.createFormData(
                "avatar",
                file.name,
                RequestBody.create(
                    MediaType.parse(FileUtils.getFileMimeType(path, "image/jpeg")),
                    file
                )
            )
        )
        return requestFlow {
            // The body is built inside the flow block, so a new body is built from the same
            // builder each time the flow is collected.
            val body = builder.build()
            api.setAvatar(body)
        }
    }

    /**
     * Same form as editAvatar, but the file part is named "bgimg" and posted to setBgimg.
     */
    fun editHomeImage(path: String): Flow<ApiResult<Any?>?> {
        val file = File(path)
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("cdn", GlobalConfig.session)
        builder.addPart(
            MultipartBody.Part.createFormData(
                "bgimg",
                file.name,
                RequestBody.create(
                    MediaType.parse(FileUtils.getFileMimeType(path, "image/jpeg")),
                    file
                )
            )
        )
        return requestFlow {
            val body = builder.build()
            api.setBgimg(body)
        }
    }

    suspend fun getLoginAuthToken(authCode: String?): BaseResp<SdkAuthInfo> {
        return execute({ api.getIapToken(authCode) }, false, false)
    }

    /**
     * 我的关注厂商列表
     * @param cursor 分页参数
     */
    fun getMyAttentionFirmList(cursor: String): Flow<ApiResult<PageInfo<BaseFirmInfo>?>?> {
        return requestFlow {
            val apiResult = api.getFollowedFirmsByCursor(cursor)
            // Only a successful result with a non-null page has its list replaced through
            // mergeFirmStatus; any other result is returned as received.
            if (apiResult.isSuccess()) {
                val page = apiResult.result
                if (page != null) {
                    val list = page.list
                    page.list = mergeFirmStatus(list)
                    apiResult.result = page
                }
            }
            // This logs every result, including failed ones, whose result may be null.
            logger.log(
                "我的关注游戏列表校正数据：" + JsonUtils.object2json(
                    apiResult.result
                )
            )
            apiResult
        }
    }

    suspend fun getBindedDeviceList(): BaseResp<ListResult<DeviceBean>> {
        return execute({
            api.getDeviceList()
        }, false)
    }

    suspend fun getBlackList(cursor: String?): BaseResp<BlackListPageInfo<UserInfo>?> {
        return execute({ api.getBlacklist(cursor) }, false, false)
    }

    fun getGeneralSettings(): Flow<ApiResult<GeneralSettings?>> {
        return requestFlow { api.getGeneralSettings() }
    }
}
