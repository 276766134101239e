/*
 * Declares the game endpoints. They cover update checks for installed packages; per-game detail
 * content, tags, events, logs and status; and batch lookups by ids or package names. Others handle
 * play time, appointments with SMS codes, auto-download settings, update reminders, follow
 * relations, similar-game recommendations and download tracing. Per-game detail parts are CDN GETs
 * keyed by gid plus the cdn segment, and the rest post to /index.php. Some lookups exist twice,
 * once as a suspend function and once returning Call, so the same request can be made from
 * coroutine and non-coroutine code.
 */
package app.api

import com.sellavo.play.model.GameListResponse
import com.sellavo.play.model.entity.BaseGameInfo
import com.sellavo.play.model.entity.BooleanStatus
import com.sellavo.play.model.entity.DurationInfo
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.IgnoreResult
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.download.GameActualStatus
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo
import com.sellavo.play.model.entity.gamedetail.GameUrge
import com.sellavo.play.model.entity.gamedetail.detail.CateRelateGame
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailExtInfo
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailStatus
import com.sellavo.play.model.entity.gamedetail.detail.GameEvent
import com.sellavo.play.model.entity.gamedetail.detail.GameHistory
import com.sellavo.play.model.entity.miniGame.zenvaRio.MiniCheckPlay
import com.sellavo.play.model.entity.mygame.installed.ItemInstalledGameBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Batch parameters such as gids, pgs, packages, yy_ids and price_info_gids are single Strings, so
 * the caller encodes the whole set into one form value. getGamesStatusByIds and getGamesStatusCall
 * post the same fields to the same action. getGameDetailInfo and getGameDetailInfoCall are paired
 * the same way. sendAppointmentSms and addAppointmentMobile share the mobile_code and mobile
 * fields, and only addAppointmentMobile adds mobile_verify. checkGameRemind and addGameRemind both
 * carry the local version code in versioncode. reportDownload returns a Call whose request is sent
 * only once it is executed or enqueued.
 */
interface GameApi {
    /**
     * 检查游戏更新信息
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=home&c=home&a=GameUpdate")
    suspend fun checkGameUpdate(
        @Field("pgs") pgs: String?,
        @Field("cid") cid: String?,
        @Field("type") type: Int,
        @Field("pgs_ext") version: String?,
        @Field("flag") flag: Int,
        @Field("mini") mini: String?
    ): BaseResp<GameListResponse>

    /**
     * 绑定预约手机号
     */
    @Headers("domain:default")
    @POST("/index.php?m=game&c=appointment&a=addmobile")
    @FormUrlEncoded
    suspend fun addAppointmentMobile(
        @Field("gid") gid: Long,
        @Field("mobile_code") mobileCode: String?,
        @Field("mobile") mobile: String?,
        @Field("mobile_verify") verify: String?
    ): BaseResp<Any>

    /**
     * 获取游戏详情-内容信息
     */
    @Headers("domain:cdn")
    @GET("/cdn/gamedetail/{gid}/game-GameDetail-DetailInfo-{cdn}")
    fun getGameDetailInfoCall(
        @Path("gid") gid: Long, @Path("cdn") path: String?
    ): Call<BaseResp<GameDetailInfo>>

    /**
     * 应用升级.获取游戏
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=game&c=GameApi&a=getGamesData")
    suspend fun getGamesData(
        @Field("gids") gids: String?,
        @Field("fields") fields: String?,
        @Field("from") from: Int
    ): BaseResp<ListResult<GameInfo>>

    /**
     * 通过包名获取游戏基本信息
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=game&c=GameApi&a=getGameDataByPackage")
    suspend fun getGamesByPackage(
        @Field("packages") packageNames: String?,
        @Field("fields") fields: String?
    ): BaseResp<ListResult<GameInfo>>

    /**
     * 获取用户游戏时长
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=GameTime&a=game")
    @FormUrlEncoded
    suspend fun getGameDuration(
        @Field("gid") gid: Long
    ): BaseResp<DurationInfo>

    /**
     * 游戏预约-发送验证码
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=game&c=appointment&a=sms")
    suspend fun sendAppointmentSms(
        @Field("mobile_code") countryCode: String?,
        @Field("mobile") phone: String?,
        @Field("gameId") gameId: Long
    ): BaseResp<Any>

    /**
     * 获取我的游戏时长
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=user&c=GameTime&a=home")
    suspend fun getInstalledGames(@Field("pgs") pgs: String?): BaseResp<ListResult<ItemInstalledGameBean>>

    /**
     * 催更
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=game&c=remind&a=add")
    suspend fun addGameRemind(
        @Field("gid") gid: Long,
        @Field("version") localVersionName: String?,
        @Field("versioncode") localVersionCode: Long,
        @Field("content") content: String?
    ): BaseResp<Any>

    /**
     * 设置打开自动下载
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=game&c=appointment&a=autoDownloaded")
    suspend fun setAutoDownloaded(@Field("gids") gids: String?): BaseResp<Any>

    /**
     * 游戏关注关系
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&m=user&c=gameFollow&a=relation")
    @FormUrlEncoded
    suspend fun getGameFollowRelation(@Field("gids") gids: String?): BaseResp<List<BooleanStatus>>

    /**
     * 游戏详情-介绍标签
     */
    @Headers("domain:cdn")
    @GET("/cdn/gamedetail/{gid}/game-GameDetail-DetailExt-{cdn}")
    suspend fun getGameDetailExt(
        @Path("gid") gid: Long, @Path("cdn") path: String?
    ): BaseResp<GameDetailExtInfo>

    /**
     * 获取游戏状态
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=game&c=GameApi&a=getGameStatus")
    suspend fun getGameStatus(
        @Field("yy_ids") preSetIds: String?,
        @Field("price_ids") priceIds: String?,
        @Field("change_focus_ids") changeIds: String?
    ): BaseResp<GameActualStatus>

    /**
     * 获取需要一键下载的游戏
     */
    @Headers("domain:default")
    @POST("/index.php?m=game&c=appointment&a=needdown")
    suspend fun getNeedDownloadGames(): BaseResp<ListResult<BaseGameInfo>>

    /**
     * 设置自动下载
     */
    @Headers("domain:default")
    @POST("/index.php?m=game&c=appointment&a=autodown")
    @FormUrlEncoded
    suspend fun setAutoDown(@Field("gid") gid: Long, @Field("status") status: Int): BaseResp<Any>?

    /**
     * 游戏库游戏状态加载
     */
    @Headers("domain:default")
    @POST("/index.php?m=game&c=GameApi&a=getGamesDataByIds")
    @FormUrlEncoded
    suspend fun getGamesStatusByIds(
        @Field("price_info_gids") priceInfoGids: String?,
        @Field("change_focus_ids") changeFocusIds: String?
    ): BaseResp<GameActualStatus>

    /**
     * 获取相似游戏推荐
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=api&c=BigData&a=SimilarGame")
    suspend fun getSimilarGames(
        @Field("gid") gid: Long,
        @Field("gtype") gtype: Int
    ): BaseResp<ListResult<CateRelateGame>>

    /**
     * Fetches the same CDN detail-tag resource as getGameDetailExt but returns an unstarted Call,
     * so the caller chooses execute or enqueue. Retrofit lets each Call run only once, so a retry
     * needs clone(). A non-2xx status arrives as a Response rather than a thrown exception.
     */
    @Headers("domain:cdn")
    @GET("/cdn/gamedetail/{gid}/game-GameDetail-DetailExt-{cdn}")
    fun getGameDetailExtCall(
        @Path("gid") gid: Long,
        @Path("cdn") path: String?
    ): Call<BaseResp<GameDetailExtInfo>>

    /**
     * 检测催更状态
     */
    @Headers("domain:default")
    @POST("/index.php?m=game&c=remind&a=check")
    @FormUrlEncoded
    suspend fun checkGameRemind(@Field("gid") gid: Long, @Field("versioncode") version: Long): BaseResp<GameUrge>

    /**
     * 上报下载埋点
     */
    @Headers("domain:default")
    @POST("/index.php?m=api&c=trace&a=download")
    @FormUrlEncoded
    fun reportDownload(
        @Field("type") type: Int,
        @Field("gameId") gameId: Long,
        @Field("packag") packageName: String?
    ): Call<IgnoreResult>

    /**
     * 游戏活动
     */
    @Headers("domain:cdn")
    @GET("/cdn/gamedetail/{gid}/game-GameDetail-EventList-{cdn}")
    suspend fun getGameEvents(
        @Path("gid") gid: Long, @Path("cdn") path: String?
    ): ApiResult<PageInfo<GameEvent>>

    /**
     * 进入游戏
     */
    @Headers("domain:default")
    @POST("/index.php?m=api&c=latelyPlay&a=playGameCount")
    @FormUrlEncoded
    suspend fun countGamePlay(@Field("gid") gid: Long): BaseResp<Any>

    /**
     * 游戏历史日志
     */
    @Headers("domain:cdn")
    @GET("/cdn/gamedetail/{gid}/game-GameDetail-AppLogList-{cdn}")
    suspend fun getGameAppLogs(
        @Path("gid") gid: Long, @Path("cdn") path: String?
    ): ApiResult<PageInfo<GameHistory>>

    /**
     * 获取游戏状态
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=game&c=GameApi&a=getGamesDataByIds")
    fun getGamesStatusCall(
        @Field("price_info_gids") priceInfoGids: String?,
        @Field("change_focus_ids") changeFocusIds: String?
    ): Call<BaseResp<GameActualStatus>>

    /**
     * 获取游戏详情-游戏状态
     */
    @Headers("domain:default")
    @POST("/index.php?m=game&c=gameApi&a=getDetailStatus")
    @FormUrlEncoded
    suspend fun getGameDetailStatus(@Field("gid") gid: Long): BaseResp<GameDetailStatus>

    /**
     * 游戏详情-内容信息
     */
    @Headers("domain:cdn")
    @GET("/cdn/gamedetail/{gid}/game-GameDetail-DetailInfo-{cdn}")
    suspend fun getGameDetailInfo(@Path("gid") gid: Long, @Path("cdn") path: String?): BaseResp<GameDetailInfo>

    /**
     * 获取防沉迷游戏的游戏时长
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=ZenvaRio&a=MiniCheckPlay")
    suspend fun getMiniCheckPlay(): BaseResp<MiniCheckPlay>
}
