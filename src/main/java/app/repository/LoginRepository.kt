/*
 * Turns login, verification-code, phone-region and logout requests into suspend calls that return
 * BaseResp values. Each method hands its LoginApi call to the inherited execute2 as a lambda, and
 * the class shares no state beyond the injected service.
 */
package app.repository

import app.api.LoginApi
import app.common.UrlParamsBuilder
import com.sellavo.play.model.entity.AreaCodeBean
import com.sellavo.play.model.entity.LoginResultBean
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult

class LoginRepository(val service: LoginApi) : BaseRepository() {

    suspend fun emailLogin(email: String?, code: String?): BaseResp<LoginResultBean?> {
        return execute2({ service.verifyEmailCode(email, code) })
    }

    suspend fun wechatLogin(openId: String?, accessToken: String?): BaseResp<LoginResultBean?> {
        // The first argument is a fixed numeric code sent alongside the open id and access token;
        // googleLogin sends a different code with only an id token.
        return execute2({ service.loginWithOpenId(3, openId, accessToken) })
    }

    suspend fun googleLogin(idToken: String?): BaseResp<LoginResultBean?> {
        return execute2({ service.loginWithIdToken(4, idToken) })
    }

    suspend fun phoneLogin(
        areaCode: String?,
        phone: String?,
        code: String?
    ): BaseResp<LoginResultBean?> {
        return execute2({ service.verifyMobileCode(areaCode, phone, code) })
    }

    suspend fun getSMSCode(areaCode: String?, phone: String?): BaseResp<Any?> {
        return execute2({ service.requestMobileCode(areaCode, phone) })
    }

    suspend fun getEmailCode(email: String?): BaseResp<Any?> {
        return execute2({ service.requestEmailCode(email) })
    }

    suspend fun getAreaCode(): BaseResp<ListResult<AreaCodeBean>?> {
        // A new builder is built without adding any parameters.
        return execute2({ service.getPhoneRegions(UrlParamsBuilder.create().build()) })
    }

    /** 退出 */
    suspend fun logout() {
        // Unlike the other methods, this passes two extra false arguments to execute2 and discards
        // the result, so callers get no response to inspect.
        execute2({ service.logout() }, false, false)
    }

    /**
     * Sends the same request as getAreaCode.
     */
    suspend fun getAreaCodeList(): BaseResp<ListResult<AreaCodeBean>?> {
        return execute2({ service.getPhoneRegions(UrlParamsBuilder.create().build()) })
    }
}
