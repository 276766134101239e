package app.api

import com.sellavo.play.model.entity.AreaCodeBean
import com.sellavo.play.model.entity.LoginResultBean
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult

import qi.c_2
import qi.e_2
import qi.f_2
import qi.k_2
import qi.o_2
import qi.s_2

/**
 * Every call here uses "domain:login" except getPhoneRegions, which is tagged "domain:cdn".
 */
interface LoginApi {

    /**
     * 通过email获取登录验证码
     */
    @k_2(
        "domain:login"
    )
    @e_2
    @o_2("/index.php?m=user&c=login&a=getEmailCode")
    suspend fun requestEmailCode(
        @c_2("email") email: String
    ): BaseResp<Any>

    /**
     * 通过email验证code登录
     */
    @k_2(
        "domain:login"
    )
    @e_2
    @o_2("/index.php?m=user&c=login&a=verifyEmailCode")
    suspend fun verifyEmailCode(
        @c_2("email") email: String,
        @c_2("code") code: String
    ): BaseResp<LoginResultBean>

    /**
     * 通过手机号获取登录验证码
     */
    @k_2(
        "domain:login"
    )
    /**
     * verifyMobileCode sends the same area and mobile fields again, alongside the code.
     */
    @e_2
    @o_2("/index.php?m=user&c=login&a=getMobileCode")
    suspend fun requestMobileCode(
        @c_2("area") area: String,
        @c_2("mobile") mobile: String
    ): BaseResp<Any>

    /**
     * 通过手机号验证code登录
     */
    @k_2(
        "domain:login"
    )
    @e_2
    @o_2("/index.php?m=user&c=login&a=verifyMobileCode")
    suspend fun verifyMobileCode(
        @c_2("area") area: String,
        @c_2("mobile") mobile: String,
        @c_2("code") code: String
    ): BaseResp<LoginResultBean>

    /**
     * 退出登录
     */
    @k_2(
        "domain:login"
    )
    /**
     * Unlike the other login calls, logout has no parameters and no e_2 annotation.
     */
    @o_2("/index.php?m=user&c=login&a=out")
    suspend fun logout(): BaseResp<Any>

    //第三方登录，使用openid和accessToken
    @k_2(
        "domain:login"
    )
    /**
     * This shares its path with loginWithIdToken. The two differ only in the fields sent: openid
     * and accessToken here, idToken there, with regType in both.
     */
    @e_2
    @o_2("/index.php?m=user&c=third&a=login")
    suspend fun loginWithOpenId(
        @c_2("regType") regType: Int,
        @c_2("openid") openid: String,
        @c_2("accessToken") accessToken: String
    ): BaseResp<LoginResultBean>

    /**
     * 第三方登录，使用idToken
     */
    @k_2(
        "domain:login"
    )
    @e_2
    @o_2("/index.php?m=user&c=third&a=login")
    suspend fun loginWithIdToken(
        @c_2("regType") regType: Int,
        @c_2("idToken") idToken: String
    ): BaseResp<LoginResultBean>

    /**
     * 获取手机号地区列表
     */
    @f_2("/cdn/common/userphoneregions/user-phone-regions-{cdn}")
    @k_2(
        "domain:cdn"
    )
    suspend fun getPhoneRegions(
        @s_2("cdn") cdn: String?
    ): BaseResp<ListResult<AreaCodeBean>>
}
