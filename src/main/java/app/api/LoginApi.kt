/*
 * Declares the Retrofit login service. The email and mobile flows each first request a code and
 * then verify it to get a LoginResultBean. Third-party login posts either an openid with an access
 * token or an idToken to one shared endpoint. The POSTs carry the login domain header and send
 * their arguments as form fields, while the phone region list is read by GET from a cdn path.
 */
package app.api

import com.sellavo.play.model.entity.AreaCodeBean
import com.sellavo.play.model.entity.LoginResultBean
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginApi {

    /**
     * 通过email获取登录验证码
     */
    @Headers(
        "domain:login"
    )
    @FormUrlEncoded
    @POST("/index.php?m=user&c=login&a=getEmailCode")
    suspend fun requestEmailCode(
        @Field("email") email: String?
    ): BaseResp<Any>

    /**
     * 通过email验证code登录
     */
    @Headers(
        "domain:login"
    )
    @FormUrlEncoded
    @POST("/index.php?m=user&c=login&a=verifyEmailCode")
    suspend fun verifyEmailCode(
        @Field("email") email: String?,
        @Field("code") code: String?
    ): BaseResp<LoginResultBean>

    /**
     * 通过手机号获取登录验证码
     */
    @Headers(
        "domain:login"
    )
    @FormUrlEncoded
    @POST("/index.php?m=user&c=login&a=getMobileCode")
    suspend fun requestMobileCode(
        @Field("area") area: String?,
        @Field("mobile") mobile: String?
    ): BaseResp<Any>

    /**
     * 通过手机号验证code登录
     */
    @Headers(
        "domain:login"
    )
    @FormUrlEncoded
    @POST("/index.php?m=user&c=login&a=verifyMobileCode")
    suspend fun verifyMobileCode(
        @Field("area") area: String?,
        @Field("mobile") mobile: String?,
        @Field("code") code: String?
    ): BaseResp<LoginResultBean>

    /**
     * 退出登录
     */
    @Headers(
        "domain:login"
    )
    /**
     * Unlike the other login calls, logout has no parameters and no FormUrlEncoded annotation.
     */
    @POST("/index.php?m=user&c=login&a=out")
    suspend fun logout(): BaseResp<Any>

    //第三方登录，使用openid和accessToken
    @Headers(
        "domain:login"
    )
    /**
     * Posts to the same endpoint as loginWithIdToken. The two requests differ only in their form
     * fields: openid and accessToken here, idToken there, with regType in both.
     */
    @FormUrlEncoded
    @POST("/index.php?m=user&c=third&a=login")
    suspend fun loginWithOpenId(
        @Field("regType") regType: Int,
        @Field("openid") openid: String?,
        @Field("accessToken") accessToken: String?
    ): BaseResp<LoginResultBean>

    /**
     * 第三方登录，使用idToken
     */
    @Headers(
        "domain:login"
    )
    @FormUrlEncoded
    @POST("/index.php?m=user&c=third&a=login")
    suspend fun loginWithIdToken(
        @Field("regType") regType: Int,
        @Field("idToken") idToken: String?
    ): BaseResp<LoginResultBean>

    /**
     * 获取手机号地区列表
     */
    @GET("/cdn/common/userphoneregions/user-phone-regions-{cdn}")
    @Headers(
        "domain:cdn"
    )
    suspend fun getPhoneRegions(
        @Path("cdn") cdn: String?
    ): BaseResp<ListResult<AreaCodeBean>>
}
