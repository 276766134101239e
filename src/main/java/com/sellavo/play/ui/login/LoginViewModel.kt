/*
 * Drives the login screen: each request shows progress, runs a LoginRepository call off the main
 * thread, then hides progress and posts the response into a LiveData the view observes. The login
 * methods also record loginType, and some record account, then pass the raw result to
 * AppLogManager before delivering it. WeChat login takes two steps: loginWithWechat swaps an
 * authorization code for an openid and access token on TaskRunner, then hands them to wechatLogin,
 * which joins the same repository and LiveData path. The companion check decides whether the
 * agreement checkbox blocks login.
 */
package com.sellavo.play.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.http.HttpUtils
import app.http.TaskRunner
import app.network.AppLogManager
import app.repository.LoginRepository
import com.sellavo.play.AppConfig
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.model.entity.AreaCodeBean
import com.sellavo.play.model.entity.LoginResultBean
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.login.LanguageType
import com.sellavo.play.view.AgreementView
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Response
import org.json.JSONObject

class LoginViewModel(private val loginRepository: LoginRepository) : LifecycleViewModel() {
    /**
     * Read by getSMSCode and phoneLogin at call time, so a new value set before those calls
     * changes the prefix sent.
     */
    var areaCode = AppConfig.areaCode
    var areaCodeBean: AreaCodeBean? = null
    // 1 手机, 2 邮箱, 3 Google, 4 微信
    var loginType = 0
    /**
     * Only emailLogin and phoneLogin write this; Google and WeChat logins leave the previous value
     * in place.
     */
    var account: String? = null

    var loginResult: LoginResultBean? = null

    var languageTypes: MutableList<LanguageType>? = null
    var token: String? = null

    val loading = MutableLiveData(false)
    val submitting = MutableLiveData(false)
    val smsCodeResult = MutableLiveData<BaseResp<Any?>>()
    val emailCodeResult = MutableLiveData<BaseResp<Any?>>()
    val areaCodeListResult = MutableLiveData<BaseResp<ListResult<AreaCodeBean>?>>()
    val loginLiveData = MutableLiveData<BaseResp<LoginResultBean?>>()
    val selectedPosition = MutableLiveData(-1)

    var email: String? = ""

    /**
     * 获取区号列表
     * */
    fun getAreaCodeList() {
        showProgress()
        viewModelScope.launch {
            // The response is awaited on IO and posted back in the launching context.
            val areaCodeList = withContext(Dispatchers.IO) {
                loginRepository.getAreaCode()
            }
            hideProgress()
            areaCodeListResult.postValue(areaCodeList)
        }

    }
    /**
     * 请求邮箱验证码
     * */
    fun getEmailCode(email: String) {
        showProgress()
        // The whole coroutine runs on IO, so the result goes out through postValue, and
        // hideProgress is called from that IO thread after posting.
        viewModelScope.launch(Dispatchers.IO) {
            val resp = loginRepository.getEmailCode(email)
            emailCodeResult.postValue(resp)
            hideProgress()
        }
    }

    /**
     * 请求手机验证码
     * */
    fun getSMSCode(phone: String) {
        showProgress()
        viewModelScope.launch(Dispatchers.IO) {
            val resp = loginRepository.getSMSCode(areaCode, phone)
            smsCodeResult.postValue(resp)
            hideProgress()
        }
    }

    /**
     * 邮箱登录
     * */
    fun emailLogin(email:String, code:String) {
        showProgress()
        viewModelScope.launch {
            val loginResult = withContext(Dispatchers.IO) {
                // These field writes happen on the IO thread, before the network call returns.
                loginType = 2
                account = email
                val result = loginRepository.emailLogin(email, code)
                // All four login paths log under this same key, whatever the login type.
                AppLogManager.getInstance().logPage(
                    "m=user&c=login&a=verifyMobileCode",
                    result
                )
                result
            }

            hideProgress()
            loginLiveData.postValue(loginResult)
        }
    }

    /**
     * 手机登录
     * */
    fun phoneLogin(phone: String, code: String) {
        showProgress()
        viewModelScope.launch {
            val loginResult = withContext(Dispatchers.IO) {
                loginType = 1
                account = phone
                val result = loginRepository.phoneLogin(areaCode, phone, code)
                AppLogManager.getInstance().logPage(
                    "m=user&c=login&a=verifyMobileCode",
                    result
                )
                result
            }

            hideProgress()
            loginLiveData.postValue(loginResult)
        }
    }

    /**
     * 微信登录：用授权码换取 openid 和 access_token 后登录
     * */
    fun loginWithWechat(code: String) {

        // TaskRunner runs the token exchange off the main thread, so the catch block calls
        // ToastUtils from that background thread.
        TaskRunner.execute {
            val url = ("https://api.weixin.qq.com/sns/oauth2/access_token?"
                    + "appid=" + "YOUR_WECHAT_APP_ID"
                    + "&secret=" + "YOUR_WECHAT_APP_SECRET"
                    + "&code=" + code
                    + "&grant_type=authorization_code")
            try {
                val response: Response = HttpUtils.executeGet(url)
                // A missing body throws NullPointerException here, and getString below throws
                // JSONException if openid or access_token is absent. The catch turns both into a
                // toast and a warning log.
                val responseBody = response.body!!.string()
                val jsonObject = JSONObject(responseBody )

                val openId = jsonObject.getString("openid")
                val accessToken = jsonObject.getString("access_token")

                // Reached only when both values parsed, so wechatLogin never sees a missing id or
                // token.
                wechatLogin(openId, accessToken)
            } catch (e: Exception) {
                ToastUtils.show(e.message)
                tag.w(e.message)
            }
        }
    }

    /**
     * Google登录
     * */
    fun googleLogin(idToken:String) {
        viewModelScope.launch {
            val loginResult = withContext(Dispatchers.IO) {
                loginType = 3
                val result = loginRepository.googleLogin(idToken)
                AppLogManager.getInstance().logPage(
                    "m=user&c=login&a=verifyMobileCode",
                    result
                )
                result
            }
            loginLiveData.postValue(loginResult)
        }
    }

    /**
     * 微信登录
     * */
    private fun wechatLogin(openId: String, accessToken: String) {
        // Main is named explicitly because the caller runs on a TaskRunner thread; this keeps
        // showProgress on the main thread and makes setValue, which needs the main thread, legal
        // here.
        viewModelScope.launch(Dispatchers.Main) {
            showProgress()
            val loginResult = withContext(Dispatchers.IO) {
                loginType = 4
                val result = loginRepository.wechatLogin(openId, accessToken)
                AppLogManager.getInstance().logPage(
                    "m=user&c=login&a=verifyMobileCode",
                    result
                )
                result
            }
            hideProgress()
            loginLiveData.setValue(loginResult)
        }
    }

    companion object {
        @JvmStatic
        fun isAgreementAccepted(agreementView: AgreementView): Boolean {
            val globalSetting = AppConfig.globalSetting
            return (globalSetting != null && !globalSetting.isAgreementNeedChecked) || agreementView.isChecked
        }
    }
}
