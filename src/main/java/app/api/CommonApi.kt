/*
 * Declares the shared app-wide HTTP endpoints that Retrofit turns into client calls:
 * configuration, launch screen, banners, recommendations, payment orders, popups, translation,
 * update checks, tasks, levels and uploads. Two request shapes recur. GET reads fill their last
 * path segment from a cdn argument. POSTs go to /index.php with m, c and a query values fixed in
 * each URL, and send form fields or a raw body. Every method tags its request with a static domain
 * header. Most calls suspend, but the report and log-upload methods return a Call that sends
 * nothing until executed or enqueued.
 */
package app.api

import com.sellavo.play.model.entity.DialogBean
import com.sellavo.play.model.entity.GlobalSetting
import com.sellavo.play.model.entity.LevelBean
import com.sellavo.play.model.entity.Update
import com.sellavo.play.model.entity.UploadImage
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.IgnoreResult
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
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations, so each method's URL, header and
 * parameter bindings are its whole behaviour. A suspend method sends its request when called.
 * Under Retrofit's coroutine support it throws on a network failure or a non-2xx status instead of
 * returning. reportUploadError, reportApm and uploadLog instead return a single-use Call.
 * reportApm carries a complete URL, which Retrofit uses in place of the base URL, and appends type
 * as a query parameter. uploadLog and uploadImage send the given MultipartBody as the whole
 * request body, so the caller builds the parts. Form fields passed as null are left out of the
 * body.
 */
interface CommonApi {
    /**
     * 获取全局配置
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/homehomeglobalsetting/home-home-globalSetting-{cdn}")
    suspend fun getGlobalSetting(
        @Path("cdn") path: String?
    ): BaseResp<GlobalSetting>

    /**
     * 解析口令链接
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=home&c=home&a=PassLink")
    suspend fun passLink(
        @Field("content") content: String?
    ): BaseResp<DialogBean.DialogInfo>

    /**
     * 获取横幅广告位
     */
    @Headers("domain:default")
    @POST("/index.php?m=home&c=banner&a=List")
    suspend fun getBanners(): BaseResp<DownloadBanner>?

    /**
     * 获取猜你喜欢
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=api&c=BigData&a=like")
    suspend fun getLikeList(
        @Field("from") from: Int, @Field("page") page: Int
    ): BaseResp<AllLikeInfo>?

    /**
     * 获取充值游戏信息
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=pay&c=pay&a=getGameInfo")
    suspend fun getPayGameInfo(
        @Field("gid") gid: Long
    ): BaseResp<GamePayInfo>

    /**
     * 获取服务菜单
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/homehomeservice/home-home-Service-{cdn}")
    suspend fun getServiceMenus(
        @Path("cdn") path: String?
    ): ApiResult<ListResult<MenuInfo>>

    /**
     * 创建充值订单
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=pay&c=pay&a=create")
    suspend fun createPayOrder(
        @Field("gid") gid: Long, @Field("payChannel") channel: Int
    ): ApiResult<PayOrderInfo>

    /**
     * 获取开屏页面
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/homehomelaunchsetting/home-home-LaunchSetting-{cdn}")
    suspend fun getLaunchSetting(
        @Path("cdn") path: String?
    ): ApiResult<AppStart>

    /**
     * 批量翻译文本
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=api&c=translate&a=text")
    suspend fun translateText(
        @Field("content") content: String?,
        @Field("target") target: String?
    ): BaseResp<ListResult<String>>?

    /**
     * 获取工具列表
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/gametoolslist/game-tools-list-{cdn}")
    suspend fun getToolsList(
        @Path("cdn") path: String?
    ): ApiResult<PageInfo<AssistantInfo>>

    /**
     * 获取全局弹窗
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=home&c=home&a=Popup")
    suspend fun getPopups(
        @Field("content") content: String
    ): BaseResp<List<DialogBean>>

    /**
     * 导入最近玩过
     */
    @Headers("domain:default")
    @POST("/index.php?m=api&c=latelyPlay&a=importLatelyPlayByMyGame")
    suspend fun importLatelyPlay(): ApiResult<Any>

    /**
     * 上传错误上报接口
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=api&c=upload&a=uploaderror")
    fun reportUploadError(
        @Field("content") content: String
    ): Call<IgnoreResult>

    /**
     * 检测版本更新
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/apiupdatelast/api-update-last-{cdn}")
    suspend fun getLastUpdate(
        @Path("cdn") path: String?
    ): BaseResp<Update>

    /**
     * 获取指定任务
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=user&c=huodong&a=AssignList")
    suspend fun getAssignedActions(
        @Field("hdids") hdids: String
    ): BaseResp<List<ActionInfo>>

    /**
     * 上传apm
     */
    @Headers("domain:other")
    @POST("https://apm-api.example/apm/app")
    fun reportApm(
        @Query("type") type: String, @Body json: String
    ): Call<IgnoreResult>

    /**
     * 获取-发现页推荐
     */
    @Headers("domain:default")
    @POST("/index.php?m=api&c=BigData&a=FindCard")
    suspend fun getFindCard(): ApiResult<FindCard>

    /**
     * 上传 log 日志
     */
    @Headers("domain:default")
    @POST("/index.php?m=api&c=upload&a=uploadlog")
    fun uploadLog(
        @Body body: MultipartBody?
    ): Call<IgnoreResult>

    /**
     * 获取等级
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=home&c=home&a=GetLevel")
    suspend fun getLevel(
        @Field("lang_code") lang: String,
        @Field("ip") ip: String
    ): BaseResp<LevelBean>

    /**
     * 通用图片上传
     */
    @Headers("domain:default")
    @POST("/index.php?m=api&c=upload&a=uploadImg")
    suspend fun uploadImage(
        @Body body: MultipartBody
    ): ApiResult<UploadImage>
}
