/*
 * Wraps AppApi calls in three shapes: cold Flows of ApiResult built with requestFlow, suspend
 * calls through execute2 that return a BaseResp or, after ResponseUtils.getResult, just the
 * payload, and blocking fire-and-forget calls handed to TaskRunner. The only field is the injected
 * service. Two list loaders also push the returned items into the shared AppViewModel's download
 * status before the caller receives them.
 */
package app.repository

import app.api.AppApi
import app.common.AppPackageUtils
import app.common.AutoDownloadSettings
import app.common.ResponseUtils
import app.common.UrlParamsBuilder
import app.common.ViewModelUtils
import app.http.TaskRunner
import app.language.LanguageHelper
import android.text.TextUtils
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.utils.FileUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.model.entity.AreaCodeBean
import com.sellavo.play.model.entity.DialogBean
import com.sellavo.play.model.entity.GlobalSetting
import com.sellavo.play.model.entity.LevelBean
import com.sellavo.play.model.entity.Update
import com.sellavo.play.model.entity.UploadImage
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.collection.ActionInfo
import com.sellavo.play.model.entity.discover.FindCard
import com.sellavo.play.model.entity.mine.MenuInfo
import com.sellavo.play.model.entity.mygame.download.AllLikeInfo
import com.sellavo.play.model.entity.mygame.download.DownloadBanner
import com.sellavo.play.model.entity.pay.GamePayInfo
import com.sellavo.play.model.entity.pay.PayOrderInfo
import com.sellavo.play.model.entity.settings.AssistantInfo
import com.sellavo.play.model.entity.splash.AppStart
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class CommonRepository(val service: AppApi) : BaseRepository() {

    suspend fun getUserLevel(): LevelBean? {
        val lang = LanguageHelper.getInstance().getSystemLocale().language
        // In debug builds the value stored under test_ip is forwarded as the mock IP; other builds
        // never read that key.
        val mockIp = if (AppPackageUtils.isDebugMode()) KVUtils.get().getString("test_ip", "") else ""
        val baseResp = execute2<LevelBean?> {
            service.getLevel(lang, mockIp)
        }
        return ResponseUtils.getResult(baseResp)
    }

    fun getMineMore(): Flow<ApiResult<ListResult<MenuInfo>?>> {
        val params = UrlParamsBuilder.create().build()
        return requestFlow {
            service.getServiceMenus(params)
        }
    }

    /**
     * When called on the main thread, the method reschedules itself on TaskRunner and returns at
     * once. The rerun fails the thread check and goes on to the connectivity and empty-context
     * checks, so those are evaluated on the worker, not at the call site.
     */
    fun sendPageLog(ev: String, context: String) {
        // The request is blocking, so it must not run on the main thread
        if (TaskRunner.isMainThread()) {
            TaskRunner.execute { sendPageLog(ev, context) }
            return
        }
        if (!NetUtils.isConnected()) {
            return
        }
        if (TextUtils.isEmpty(context)) {
            return
        }
        try {
            // execute() is synchronous and its response is ignored; any exception from the call is
            // swallowed, so callers never learn whether the log arrived.
            service.reportApm(ev, context).execute()
        } catch (_: Exception) {
        }
    }

    fun getAreaCode(): Flow<ApiResult<ListResult<AreaCodeBean>?>> {
        return requestFlow {
            service.getPhoneRegions(UrlParamsBuilder.create().build())
        }
    }

    fun reportContent(note: String) {
        // Unlike sendPageLog, there is no connectivity check and no catch around the blocking
        // call.
        TaskRunner.execute { service.reportUploadError(note).execute() }
    }

    /**
     * Each path adds one part under the repeated field name img[]; for example, three paths give
     * three img[] parts in list order. The body is built inside the requestFlow block, when the
     * request is made.
     */
    fun uploadImage(paths: List<String>): Flow<ApiResult<UploadImage?>> {
        val parts = MultipartBody.Builder()
        parts.setType(MultipartBody.FORM)
        for (p in paths) {
            val f = File(p)
            // image/jpeg is passed to FileUtils as the default type for this lookup.
            val mimeType = FileUtils.getFileMimeType(p, "image/jpeg")
            // The file itself is streamed when OkHttp writes the request, not read here.
            val image = RequestBody.create(mimeType.toMediaTypeOrNull(), f)
            parts.addFormDataPart("img[]", f.name, image)
        }
        return requestFlow {
            service.uploadImage(parts.build())
        }
    }

    /**
     * The multipart body, including phone model and log type fields, is assembled on the caller's
     * thread. Only the blocking upload runs on TaskRunner, and its result is dropped.
     */
    fun uploadLogFile(filePath: String, type: String) {
        val f = File(filePath)
        val parts = MultipartBody.Builder()
        parts.setType(MultipartBody.FORM)
        parts.addFormDataPart("phone_type", AppPackageUtils.getPhoneModel())
        parts.addFormDataPart("log_type", type)
        val mimeType = FileUtils.getFileMimeType(filePath)
        parts.addFormDataPart("file", f.name, RequestBody.create(mimeType.toMediaTypeOrNull(), f))
        TaskRunner.execute { service.uploadLog(parts.build()).execute() }
    }

    suspend fun getDialogList(path: String): BaseResp<List<DialogBean>?> =
        execute2({ service.getPopups(path) }, false, false)

    suspend fun getTokenInfo(url: String): BaseResp<DialogBean.DialogInfo?> =
        execute2({ service.passLink(url) }, false, false)

    /**
     * Same endpoint as getUpdateInfo, but exposed as a Flow of ApiResult rather than a suspend
     * BaseResp.
     */
    fun updateVersion(): Flow<ApiResult<Update?>> {
        val params = UrlParamsBuilder.create().build()
        return requestFlow { service.getLastUpdate(params) }
    }

    suspend fun getUpdateInfo(): BaseResp<Update?> {
        return execute2({
            val params = UrlParamsBuilder.create().build()
            service.getLastUpdate(params)
        }, false, false)
    }

    suspend fun translateText(text: String, targetLanguage: String) =
        execute2({ service.translateText(text, targetLanguage) }, false, true)

    fun getLaunchConfig(): Flow<ApiResult<AppStart?>> {
        val params = UrlParamsBuilder.create().build()
        return requestFlow { service.getLaunchSetting(params) }
    }

    suspend fun getGlobalConfig(): GlobalSetting? {
        val params = UrlParamsBuilder.create().build()
        val baseResp = execute2<GlobalSetting?>({
            service.getGlobalSetting(params)
        }, false, false)
        return ResponseUtils.getResult(baseResp)
    }

    /**
     * A null or empty id list returns null without any request. Otherwise the ids are joined into
     * one string by ListUtils, and execute2 is called with its default flags.
     */
    suspend fun getActionInfoByIds(actionIds: List<Long>?): BaseResp<List<ActionInfo>?>? {
        if (ListUtils.isEmpty(actionIds)) return null
        return execute2({
            val ids = ListUtils.longListToStr(actionIds)
            service.getAssignedActions(ids)
        })
    }

    suspend fun getGamePayInfo(roleId: Long) = execute2<GamePayInfo?> {
        service.getPayGameInfo(roleId)
    }

    fun importLatelyPlayByMyGame(): Flow<ApiResult<Any?>> {
        return requestFlow {
            service.importLatelyPlay()
        }
    }

    fun getFindCardBigData(): Flow<ApiResult<FindCard?>> {
        return requestFlow {
            service.getFindCard()
        }
    }

    suspend fun getDownloadPageBanner(): DownloadBanner? {
        val baseResp = execute2<DownloadBanner?>({
            service.getBanners()
        }, false, false)
        return ResponseUtils.getResult(baseResp)
    }

    /**
     * Returns null in three cases: auto download is off (no request is sent), the response has no
     * result, or its list is empty. So a page with zero items looks the same to the caller as the
     * feature being disabled.
     */
    suspend fun getAllLikeData(pageNum: Int, pageSize: Int): AllLikeInfo? {
        if (!AutoDownloadSettings.isEnabled()) return null
        val response = execute2<AllLikeInfo?>({ service.getLikeList(pageNum, pageSize) }, false, false)
        val result = ResponseUtils.getResult(response)

        val list = result?.list
        if (list != null && list.isNotEmpty()) {
            // Download status is dispatched to the shared AppViewModel before the result is
            // returned, so observers can update before the caller renders the list.
            val model = ViewModelUtils.getViewModel(AppViewModel::class.java)
            model.dispatchDownloadStatus(list)
            return result
        }
        return null
    }

    fun payOrder(appId: Long, type: Int): Flow<ApiResult<PayOrderInfo?>> {
        return requestFlow { service.createPayOrder(appId, type) }
    }

    /**
     * The page number is sent as the page parameter. Only a successful response with a non-null
     * list triggers the AppViewModel dispatch. Any other result is emitted unchanged.
     */
    fun getAssistantList(pager: Int): Flow<ApiResult<PageInfo<AssistantInfo>>> {
        val params = UrlParamsBuilder.create()
            .put("page", pager)
            .build()
        return requestFlow {
            val result = service.getToolsList(params)
            if (result.isSuccess()) {
                val apps = result.result?.list
                if (apps != null) {
                    val model = ViewModelUtils.getViewModel(AppViewModel::class.java)
                    model.dispatchDownloadStatus(apps)
                }
            }
            result
        }
    }
}
