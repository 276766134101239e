/*
 * Drives a real-name verification screen: on lazy load it fetches the user's current verification
 * record, and on submit it sends the name and ID number the screen has stored in name and idCard.
 * Results go out through four conflated channels, so a slow collector only sees the latest value
 * of each. Both paths copy age and the ID-card count into UserManager before sending anything. A
 * successful submit also starts the download action picked by step and posts a
 * NicknameChangedEvent.
 */
package com.sellavo.play.ui.user.realname

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.event.NicknameChangedEvent
import app.net.DownloadScheduler
import app.repository.UserRepository
import user.UserManager
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.R
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RealNameViewModel(
    val repository: UserRepository,
) : LifecycleViewModel() {
    val nameFlow = Channel<String>(Channel.CONFLATED)
    val idCardFlow = Channel<String>(Channel.CONFLATED)
    val loadingFlow = Channel<Boolean>(Channel.CONFLATED)
    val resubmitFlow = Channel<Boolean>(Channel.CONFLATED)

    var name: String = ""
    var idCard: String = ""

    var step: Int = 0 // 认证成功后按此值（1、2、3）触发对应的下载操作

    var resubmit: Boolean = false

    override fun lazyLoad() {
        getRealNameInfo()
    }

    private fun getRealNameInfo() {
        showLoading()
        viewModelScope.launch {
            repository.realNameInfo
                .catch { showContent() }
                .collect {
                    // The answer ends the loading state shown above.
                    showContent()
                    if (!it.isSuccess) {
                        ToastUtils.show(it.msg)
                        return@collect
                    }
                    val info = it.result ?: return@collect
                    UserManager.getInstance().age = info.age
                    UserManager.getInstance().userInfo.idCardTimes = info.idCardTimes
                    // False when both the server's and the local resubmit flags are set; otherwise
                    // true only for status 1. For example, status 1 with both flags true sends
                    // false.
                    loadingFlow.send(
                        if (info.resubmit && resubmit) false
                        else info.status == 1
                    )
                    resubmitFlow.send(info.resubmit)
                    // Any other status sends nothing on the name and ID channels.
                    if (info.status != 1) return@collect
                    nameFlow.send(info.name ?: "")
                    idCardFlow.send(info.idcard ?: "")
                }
        }
    }

    fun submit() {
        // Either field being empty shows a toast and launches no request.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            ToastUtils.show(R.string.real_name_input_empty)
            return
        }
        viewModelScope.launch {
            val flow = requestWithLoading {
                repository.realName(name, idCard)
            }
            flow.collect {
                // The server message is shown for failures and successes alike.
                ToastUtils.show(it.msg)
                if (!it.isSuccess) return@collect
                // Any step other than 1, 2 or 3, including the default 0, starts no download. This
                // runs before the null check on result, so it still happens when result is null.
                when (step) {
                    1 -> DownloadScheduler.getInstance().startDownloadsOnNetwork(false, false)
                    2 -> DownloadScheduler.getInstance().onAutoDownloadSwitchOn()
                    3 -> DownloadScheduler.getInstance().forceAutoDownloads()
                }
                val info = it.result ?: return@collect
                UserManager.getInstance().status = info.status
                UserManager.getInstance().age = info.age
                UserManager.getInstance().userInfo.idCardTimes = info.idcardTimes
                EventBus.getDefault().post(NicknameChangedEvent())
                resubmitFlow.send(info.isResubmit)
                if (info.status == 1) {
                    nameFlow.send(info.name ?: "")
                    idCardFlow.send(info.idcard ?: "")
                }
                // A count of exactly 1 calls showRetry instead of sending true.
                if (info.idcardTimes == 1) showRetry()
                else loadingFlow.send(true)
            }
        }
    }

    fun onComplete() {
        // This shares loadingFlow with the fetch and submit results, so whichever value arrives
        // last is what a collector sees.
        viewModelScope.launch { loadingFlow.send(true) }
    }

    fun redo() {
        viewModelScope.launch { loadingFlow.send(false) }
    }
}
