/*
 * Declares the Retrofit endpoints behind user account features: profile and about pages, follows,
 * game lists, appointments, orders and refunds, blacklist, devices, collections, settings, account
 * closure, real-name checks, binding codes and SDK tokens. Each method is a suspend function that
 * Retrofit turns into one HTTP call, with the reply decoded into a BaseResp or ApiResult wrapper.
 * Non-2xx replies and network failures surface as exceptions from the call, so callers must catch
 * them. No state is shared between methods, and no call order is enforced here. Every request
 * carries a domain header valued default, cdn or login, and this interface does not map those
 * names to hosts.
 */
package app.api

import com.sellavo.play.model.entity.AccountSafeInfo
import com.sellavo.play.model.entity.AddAppointmentResult
import com.sellavo.play.model.entity.AttentionGame
import com.sellavo.play.model.entity.AttentionResult
import com.sellavo.play.model.entity.BlackListPageInfo
import com.sellavo.play.model.entity.BooleanStatus
import com.sellavo.play.model.entity.CommonGameInfo
import com.sellavo.play.model.entity.DeviceBean
import com.sellavo.play.model.entity.EditUserInfo
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.HomeUserRelation
import com.sellavo.play.model.entity.UserAttentionStatus
import com.sellavo.play.model.entity.UserInfo
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.guessLike.GuessLikePageInfo
import com.sellavo.play.model.entity.home.user.HomeAboutInfo
import com.sellavo.play.model.entity.home.user.HomeInfo
import com.sellavo.play.model.entity.mycollection.MCActionInfo
import com.sellavo.play.model.entity.mycollection.MCGameInfo
import com.sellavo.play.model.entity.mygame.ItemSubscribeBean
import com.sellavo.play.model.entity.order.ContactInfo
import com.sellavo.play.model.entity.order.OrderInfo
import com.sellavo.play.model.entity.order.OrderPageInfo
import com.sellavo.play.model.entity.settings.CloseAccount
import com.sellavo.play.model.entity.settings.GeneralSettings
import com.sellavo.play.model.entity.settings.PrivacySetting
import com.sellavo.play.model.entity.user.RealNameInfo
import com.sellavo.play.model.entity.user.RealNameResult
import com.sellavo.play.model.entity.user.SdkAuthInfo
import com.sellavo.play.model.entity.user.SdkUserInfo
import com.sellavo.play.model.entity.user.SdkVerifyInfo
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    /**
     *  我的首页
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=my&a=home")
    suspend fun getMyHome(): BaseResp<HomeInfo>

    /**
     *  我的关于页面
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=my&a=about")
    suspend fun getMyAbout(): BaseResp<HomeAboutInfo>

    /**
     * 他人首页
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/userotherpagehome/user-otherPage-home-{cdn}")
    suspend fun getOtherHome(@Path("cdn") cdn: String): BaseResp<HomeInfo>

    /**
     * 他人关于页面
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/userotherpageabout/user-otherPage-about-{cdn}")
    suspend fun getOtherAbout(@Path("cdn") cdn: String): BaseResp<HomeAboutInfo>

    /**
     * 他人关注列表
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/userothersfollowlist/user-others-followList-{cdn}")
    suspend fun getOtherFollowList(
        @Path("cdn") cdn: String
    ): ApiResult<PageInfo<UserItem>>

    /**
     * 他人粉丝列表
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/userothersfanslist/user-others-fansList-{cdn}")
    suspend fun getOtherFansList(
        @Path("cdn") cdn: String
    ): ApiResult<PageInfo<UserItem>>

    /**
     * 他人游戏列表
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/userothersgamelist/user-others-gameList-{cdn}")
    suspend fun getOtherGameList(
        @Path("cdn") cdn: String
    ): BaseResp<PageInfo<GameInfo>>

    /**
     * 他人游戏关注列表
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/userothersgamefollowlist/user-others-gameFollowList-{cdn}")
    suspend fun getOtherGameFollowList(@Path("cdn") cdn: String): ApiResult<PageInfo<AttentionGame>>

    /**
     * 获取用户信息
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=user&a=info")
    suspend fun getUserInfo(): BaseResp<UserInfo?>

    /**
     * 获取用户编辑页信息
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=user&a=editInfo")
    suspend fun getEditUserInfo(): ApiResult<EditUserInfo>

    /**
     * 上传头像
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setAvatar&a=home")
    suspend fun setAvatar(@Body body: MultipartBody): ApiResult<Any>

    /**
     * 上传背景图
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setBgimg&a=home")
    suspend fun setBgimg(@Body body: MultipartBody): ApiResult<Any>

    /**
     * 修改签名
     *
     * @param signature 签名内容
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setSignature&a=home")
    suspend fun setSignature(
        @Field("signature") signature: String,
        @Field("cdn") cdn: String
    ): BaseResp<Any>

    /**
     * 修改昵称
     *
     * @param nickname 昵称
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setNickname&a=home")
    suspend fun setNickname(@Field("nickname") nickname: String?, @Field("cdn") cdn: String?):
        BaseResp<Any>

    /**
     * 修改性别
     *
     * @param sex 性别
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setUser&a=sex")
    suspend fun setSex(@Field("sex") sex: Int): BaseResp<Any>

    /**
     * 修改生日
     *
     * @param birthday 生日描述
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setUser&a=birthday")
    suspend fun setBirthday(@Field("birthday") birthday: String?): BaseResp<Any>

    /**
     * 修改地区
     *
     * @param id 地区id
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setUser&a=region")
    suspend fun setRegion(@Field("id") id: Int): BaseResp<Any>

    /**
     * 用户关注
     *
     * @param action 操作类型
     * @param vuid 被关注者ID
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=follow")
    suspend fun attentUser(
        @Query("a") action: String,
        @Field("vuid") vuid: Long
    ): BaseResp<AttentionResult>

    /**
     * 获取关注的用户列表
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=follow&a=home")
    suspend fun getFollowList(@Field("cursor") cursor: String): BaseResp<PageInfo<UserItem>>

    /**
     * 关注/取消关注游戏
     *
     * @param action 操作类型
     * @param gid 游戏ID
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=gameFollow")
    suspend fun followGame(
        @Query("a") action: String,
        @Field("gid") gid: Long
    ): BaseResp<Any>

    /**
     * 获取关注的游戏列表
     *
     * @param cursor 页码
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=gameFollow&a=home")
    suspend fun getGameFollowList(@Field("cursor") cursor: String): ApiResult<PageInfo<AttentionGame>>

    /**
     * 获取我的游戏列表
     *
     * @param cursor 页码
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=myGame&a=home")
    suspend fun getMyGameList(@Field("cursor") cursor: String?): BaseResp<PageInfo<GameInfo>>

    /**
     * 移除我的游戏
     *
     * @param gid 游戏id
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=myGame&a=remove")
    suspend fun removeMyGame(@Field("gid") gid: Long): BaseResp<Any>

    /**
     * 猜你喜欢游戏列表
     *
     * @param page 页码
     * @param flag 标识
     */
    @FormUrlEncoded
    @Headers("domain:cdn")
    @POST("/index.php?m=api&c=BigData&a=LikeGames")
    suspend fun getLikeGames(
        @Field("page") page: Int,
        @Field("flag") flag: Int
    ): BaseResp<GuessLikePageInfo<CommonGameInfo>>

    /**
     * 获取预约游戏列表
     *
     * @param status  状态
     * @param cursor  页码
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=game&c=appointment&a=myappointment")
    suspend fun getMyAppointments(
        @Field("status") status: Int,
        @Field("cursor") cursor: String
    ): BaseResp<PageInfo<ItemSubscribeBean>>

    /**
     * 游戏预约
     *
     * @param gid  游戏id
     * @param cid  渠道id
     * @param follow_system  自动关注系统
     * @param lang_code  语言代码
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=game&c=appointment&a=add")
    suspend fun addAppointment(
        @Field("gid") gid: Long,
        @Field("cid") cid: String,
        @Field("follow_system") follow_system: Int,
        @Field("lang_code") lang_code: String
    ): BaseResp<AddAppointmentResult?>

    /**
     * 取消预约
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=game&c=appointment&a=del")
    suspend fun deleteAppointments(
        @Field("gids") gids: String
    ): BaseResp<Any>

    /**
     * 获取我的订单列表
     *
     * @param cursor 分页页码
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("index.php?m=pay&c=order&a=list")
    suspend fun getOrderList(@Field("cursor") cursor: String?): BaseResp<OrderPageInfo<OrderInfo>>

    /**
     * 获取订单详情
     *
     * @param orderId 订单Id
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("index.php?m=pay&c=order&a=detail")
    suspend fun getOrderDetail(@Field("orderid") orderId: String?): BaseResp<OrderInfo>

    /**
     * 根据订单号获取订单信息
     *
     * @param orderId 订单Id
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("index.php?m=api&c=refund&a=orderInfo")
    suspend fun getRefundOrderInfo(@Field("orderid") orderId: String?): BaseResp<OrderInfo>

    /**
     * 获取退款提醒
     *
     */
    @Headers("domain:default")
    @POST("index.php?m=api&c=refund&a=remind")
    suspend fun getRefundRemind(): BaseResp<ContactInfo>

    /**
     * 根据订单号申请退款
     *
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("index.php?m=api&c=refund&a=addRefund")
    suspend fun addRefund(
        @Field("orderid") orderId: String?,
        @Field("reason") reason: String?
    ): BaseResp<Any>

    /**
     * 根据订单号删除退款
     *
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("index.php?m=api&c=refund&a=delRefund")
    suspend fun deleteRefund(
        @Field("orderid") orderId: String?
    ): BaseResp<Any?>

    /**
     * 获取黑名单
     *
     * @param cursor 偏移量
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=blacklist&a=home")
    suspend fun getBlacklist(@Field("cursor") cursor: String?): BaseResp<BlackListPageInfo<UserInfo>>

    /**
     * 把用户添加到黑名单
     *
     * @param vuid 加入黑名单的用户Id
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=blacklist&a=add")
    suspend fun addBlacklist(@Field("vuid") vuid: Long): BaseResp<HomeUserRelation?>

    /**
     * 从黑名单中删除用户
     *
     * @param vuid 被移除黑名单的用户Id
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=blacklist&a=cancel")
    suspend fun cancelBlacklist(@Field("vuid") vuid: Long): BaseResp<HomeUserRelation?>

    /**
     * 设备管理
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setDevice&a=home")
    suspend fun getDeviceList(): BaseResp<ListResult<DeviceBean>>

    /**
     * 绑定设备
     *
     * @param flag 设备标识
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setDevice&a=bind")
    suspend fun bindDevice(
        @Field("flag") flag: Int,
        @Field("phone_type") phone_type: String
    ): BaseResp<Any>

    /**
     * 解绑设备
     *
     * @param device_unbind 设备标识
     * @param notice 是否通知
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setDevice&a=unBind")
    suspend fun unbindDevice(
        @Field("device_unbind") device_unbind: String?,
        @Field("notice") notice: Int
    ): BaseResp<Any>

    /**
     * 收藏游戏
     *
     * @param gid 游戏id
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=gameCollection&a=add")
    suspend fun addGameCollection(
        @Field("gid") gid: Long
    ): BaseResp<Any?>

    /**
     * 取消收藏游戏
     *
     * @param gid 游戏id
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=gameCollection&a=cancel")
    suspend fun cancelGameCollection(
        @Field("gids") gid: String
    ): BaseResp<Any>

    /**
     * 获取我的游戏收藏
     *
     * @param cursor 页码
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=gameCollection&a=home")
    suspend fun getGameCollection(
        @Field("cursor") cursor: String?
    ): BaseResp<PageInfo<MCGameInfo>>

    /**
     * 收藏活动
     *
     * @param hdids 活动id
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=huodongCollection&a=add")
    suspend fun addHuodongCollection(
        @Field("hdids") hdids: Long
    ): BaseResp<Any?>

    /**
     * 取消收藏活动
     *
     * @param hdids 活动id "," 拼接
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=huodongCollection&a=cancel")
    suspend fun cancelHuodongCollection(
        @Field("hdids") hdids: String
    ): BaseResp<Any?>

    /**
     * 检查活动是否被收藏
     *
     * @param hdids 活动id "," 拼接
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=huodongCollection&a=Check")
    suspend fun checkHuodongCollection(
        @Field("hdids") hdids: String
    ): BaseResp<List<BooleanStatus>>

    /**
     * 获取收藏活动列表
     *
     * @param cursor 页码
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=huodongCollection&a=home")
    suspend fun getHuodongCollection(
        @Field("cursor") cursor: String?
    ): BaseResp<PageInfo<MCActionInfo>>

    /**
     * 获取关注关系
     *
     * @param uids 用户uid集合 "," 拼接
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=follow&a=relation")
    suspend fun getFollowRelations(
        @Field("uids") uids: String
    ): BaseResp<List<UserAttentionStatus>>

    /**
     * 获取我与他人之间的关系
     *
     * @param vuid 用户uid
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=my&a=relation")
    suspend fun getUserRelation(
        @Field("vuid") vuid: Long
    ): BaseResp<HomeUserRelation>

    /**
     * 获取通用设置
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setting&a=common")
    suspend fun getGeneralSettings(): ApiResult<GeneralSettings>

    /**
     * 通用设置项开关
     *
     * @param type 设置项
     * @param status 开启状态
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setting&a=switch")
    suspend fun setSwitch(
        @Field("type") type: Int,
        @Field("status") status: Int
    ): BaseResp<Any>

    /**
     * 获取隐私设置
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=setting&a=privacy")
    suspend fun getPrivacySettings(): ApiResult<PrivacySetting>

    /**
     * 注销页面获取邮箱和用户信息
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=user&a=safeInfo")
    suspend fun getAccountSafeInfo(): BaseResp<AccountSafeInfo>

    /**
     * 注销页面获取验证码 & 输出邮箱
     */
    @FormUrlEncoded
    @Headers("domain:login")
    @POST("/index.php?m=user&c=cancellation&a=home")
    suspend fun requestCloseAccount(
        @Field("email") email: String
    ): ApiResult<CloseAccount>

    /**
     * 获取实名认证信息
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=idcard&a=info")
    suspend fun getRealNameInfo(): BaseResp<RealNameInfo>

    /**
     * 实名验证
     *
     * @param name 姓名
     * @param idcard 身份证号
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("/index.php?m=user&c=idcard&a=submit")
    suspend fun submitRealName(
        @Field("name") name: String,
        @Field("idcard") idcard: String,
        @Field("cdn") cdn: String
    ): BaseResp<RealNameResult>

    /**
     * 账号信息页面发送验证码
     *
     *  @param area 区号
     *  @param mobile 邮箱/手机号
     *  @param bindType 功能类型
     */
    @FormUrlEncoded
    @Headers("domain:login")
    @POST("/index.php?m=user&c=bind&a=getCode")
    suspend fun getBindCode(
        @Field("area") area: String?,
        @Field("mobile") mobile: String?,
        @Field("bindType") bindType: Int,
        @Field("uid") uid: String?,
        @Field("token") token: String?
    ): ApiResult<Any>

    /**
     * 账号信息页面邮箱验证
     *
     *  @param area 区号
     *  @param mobile 邮箱/手机号
     *  @param code 验证码
     *  @param bindType 功能类型
     */
    @FormUrlEncoded
    @Headers("domain:login")
    @POST("/index.php?m=user&c=bind&a=verifyCode")
    suspend fun verifyBindCode(
        @Field("area") area: String?,
        @Field("mobile") mobile: String?,
        @Field("code") code: String?,
        @Field("bindType") bindType: Int,
        @Field("uid") uid: String?,
        @Field("token") token: String?
    ): ApiResult<Any>

    /**
     * 账号信息页面解绑邮箱
     */
    @Headers("domain:login")
    @POST("/index.php?m=user&c=bind&a=unbind")
    suspend fun unbindAccount(): BaseResp<Any>

    /**
     * SDK鉴权 获取token
     *
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("index.php?m=user&c=sdk&a=getToken")
    suspend fun getSdkToken(
        @Field("app_id") appId: String?
    ): BaseResp<SdkUserInfo>

    /**
     * 获取IAP token
     *
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("index.php?m=user&c=sdk&a=getIapToken")
    suspend fun getIapToken(
        @Field("app_id") appId: String?
    ): BaseResp<SdkAuthInfo>

    /**
     * 调用开发者后端鉴权接口
     *
     */
    @FormUrlEncoded
    @Headers("domain:default")
    @POST("index.php?m=game&c=gameAuth&a=auth")
    suspend fun authGame(
        @Field("app_id") appId: String?,
        @Field("sdk_sign") sdk_sign: String?
    ): BaseResp<SdkVerifyInfo>
}
