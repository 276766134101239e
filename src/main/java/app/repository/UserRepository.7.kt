package app.repository

import app.api.AppApi
import com.sellavo.play.GlobalConfig
import com.sellavo.play.model.entity.EditUserInfo
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.order.OrderInfo
import com.sellavo.play.model.entity.settings.CloseAccount
import com.sellavo.play.model.entity.user.SdkVerifyInfo
import kotlinx.coroutines.flow.Flow

// Wraps the user settings, account and refund requests.
class UserRepository : BaseRepository() {
    /**
     * getApi is called on first use, not when the repository is constructed.
     */
    private val api by lazy { getApi<AppApi>() }

    suspend fun refundDetail(orderId: String?): BaseResp<OrderInfo> = execute2 {
        api.getRefundOrderInfo(orderId)
    }

    /**
     * Only this call passes tokenExpired = false, and it also turns off autoToast. The other
     * execute2 calls in this class keep their defaults for tokenExpired.
     */
    suspend fun sdkVerify(appId: String?, ticket: String?): BaseResp<SdkVerifyInfo> =
        execute2({
            api.authGame(appId, ticket)
        }, autoToast = false, tokenExpired = false)

    fun bindPhone(
        area: String,
        mobile: String,
        code: String,
        type: Int,
        uid: String,
        captcha: String?
    ): Flow<ApiResult<Any?>> = requestFlow {
        api.verifyBindCode(area, mobile, code, type, uid, captcha)
    }

    suspend fun setRegion(region: Int): BaseResp<Any?> = execute2 {
        api.setRegion(region)
    }

    fun switchSettings(switchKey: Int, switchVal: Int): Flow<ApiResult<Any?>> = requestFlow {
        api.setSwitch(switchKey, switchVal)
    }

    suspend fun unbindDevice(gid: String?, isVerified: Boolean): BaseResp<Any?> = execute2({
        // The server takes the verification flag as an integer: 1 when verified, 0 otherwise.
        api.unbindDevice(gid, if (isVerified) 1 else 0)
    }, autoToast = false)

    suspend fun unbindPhone(): BaseResp<Any?> = execute2 {
        api.unbindAccount()
    }

    suspend fun cancelRefund(refundId: String?): BaseResp<Any?> = execute2 {
        api.deleteRefund(refundId)
    }

    fun closeAccount(email: String): Flow<ApiResult<CloseAccount?>> = requestFlow {
        api.requestCloseAccount(email)
    }

    /**
     * autoToast is turned off here, as it is for unbindDevice.
     */
    suspend fun deleteHomeGame(gid: Long): BaseResp<Any?> = execute2({
        api.removeMyGame(gid)
    }, autoToast = false)

    suspend fun editBirthday(birthday: String?): Flow<ApiResult<Any?>> = requestFlow {
        api.setBirthday(birthday)
    }

    fun editSex(sex: Int): Flow<ApiResult<Any?>> = requestFlow {
        api.setSex(sex)
    }

    fun editSignature(signature: String): Flow<ApiResult<Any?>> = requestFlow {
        // GlobalConfig.cdnIp is read at each call and sent with the signature.
        api.setSignature(signature, GlobalConfig.cdnIp)
    }

    fun editUserInfo(): Flow<ApiResult<EditUserInfo?>> = requestFlow {
        api.getEditUserInfo()
    }
}
