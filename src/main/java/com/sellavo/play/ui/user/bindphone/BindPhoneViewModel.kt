/*
 * Drives a phone-binding screen: the view writes areaCode, phone and code into this model, and
 * each action runs a repository request in viewModelScope and shows the returned message as a
 * toast. Area codes are fetched once and cached in AppConfig, and then a channel tells the view to
 * open the picker. A successful SMS request signals a countdown the same way, and a successful
 * bind posts PhoneBindEvent with the phone number. Both channels are conflated, so they keep only
 * the latest unread signal.
 */
package com.sellavo.play.ui.user.bindphone

import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.UserInfo
import com.hjq.toast.ToastUtils
import app.event.PhoneBindEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.repository.CommonRepository
import app.repository.UserRepository
import user.UserManager

class BindPhoneViewModel(
    private val userRepository: UserRepository,
    private val commonRepository: CommonRepository
) : LifecycleViewModel() {

    /**
     * Starts from the app-wide area code, and the view may change it before a request is sent.
     */
    var areaCode = AppConfig.areaCode

    var phone = ""

    var code = ""

    /**
     * True only while the area-code list is being fetched, so taps made during that request are
     * ignored.
     */
    private var loading = false

    fun areaCodeClick() {
        if (loading) {
            tag.debug("正在请求，忽略当前请求")
            return
        }
        viewModelScope.launch {
            // Area codes already cached: open the picker directly
            if (!ListUtils.isEmpty(AppConfig.areaCodes)) {
                areaCodeSignal.send(true)
                return@launch
            }
            loading = true
            requestWithLoading { commonRepository.getAreaCode() }.collect { r ->
                loading = false
                if (r.isSuccess) {
                    r.result?.let {
                        // The list is cached app-wide, so later taps open the picker without a
                        // request.
                        AppConfig.areaCodes = it.list
                        areaCodeSignal.send(true)
                    }
                } else {
                    ToastUtils.show(r.msg)
                }
            }
        }
    }

    /**
     * Phone and code must both be non-empty before a request is sent. Otherwise only a hint toast
     * is shown.
     */
    fun bindPhone(userInfo: UserInfo?) {
        if (phone.isNotEmpty() && code.isNotEmpty()) {
            // A null argument falls back to the user held by UserManager.
            val userInfo = userInfo ?: UserManager.getInstance().userInfo
            viewModelScope.launch {
                requestWithLoading {
                    userRepository.bindPhone(
                        areaCode,
                        phone,
                        code,
                        2,
                        userInfo?.userId.toString(),
                        userInfo?.userToken
                    )
                }.collect { r ->
                    ToastUtils.show(r.msg)
                    if (r.isSuccess) {
                        // The number is read from phone when the result arrives, so it is whatever
                        // that field holds at that moment.
                        EventBus.getDefault().post(PhoneBindEvent(phone))
                        showRetry()
                    }
                }
            }
        } else {
            ToastUtils.show(R.string.bind_phone_input_empty)
        }
    }

    fun getSMSCode(userInfo: UserInfo?) {
        val userInfo = userInfo ?: UserManager.getInstance().userInfo
        // Only phone is checked here, because an SMS request does not need code.
        if (phone.isEmpty()) {
            ToastUtils.show(R.string.bind_phone_phone_hint)
            return
        }
        viewModelScope.launch {
            requestWithLoading {
                userRepository.getPhoneCode(
                    areaCode,
                    phone,
                    2,
                    userInfo?.userId.toString(),
                    userInfo?.userToken
                )
            }.collect { r ->
                ToastUtils.show(r.msg)
                if (r.isSuccess) {
                    countdownSignal.send(true)
                }
            }
        }
    }

    /** 区号选择信号 */
    val areaCodeSignal = Channel<Boolean>(Channel.CONFLATED)

    /** 倒计时信号 */
    val countdownSignal = Channel<Boolean>(Channel.CONFLATED)

}
