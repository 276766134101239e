/*
 * Keeps the firm home page's state for one firmId and loads its header, fetching firm info and the
 * user's follow status in parallel on the IO dispatcher. firmId must be set before loadHeadInfo,
 * onLoginStatusChange or reportFirmView run, because each of them reads it. Results reach the UI
 * through headLoadedLiveData and attentionLiveData, which are posted from the background thread.
 */
package com.sellavo.play.ui.firm.home

import androidx.lifecycle.viewModelScope
import app.common.ResponseUtils
import app.lifecycle.event.SingleLiveEvent
import app.repository.FirmRepository
import app.repository.UserActionRepository
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.model.entity.home.firm.FirmHomeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FirmHomeViewModel(
    private val statisticsRepository: UserActionRepository,
    private val firmRepository: FirmRepository
) : LifecycleViewModel() {
    /**
     * 厂商id
     */
    var firmId: Long = 0
    /**
     * 头部信息
     */
    var headInfo: FirmHomeInfo? = null
    /**
     * 页面加载
     */
    val headLoadedLiveData = SingleLiveEvent<Boolean>()
    /**
     * 关注
     */
    var attention: Boolean = true
    val attentionLiveData = SingleLiveEvent<Boolean>()

    fun reportFirmView() {
        statisticsRepository.mute(firmId)
    }

    fun loadHeadInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both requests start together, but the follow status is awaited only after the info
            // response has passed both checks below.
            val infoRequest = async { firmRepository.getFirmInfo(firmId) }
            val attentionRequest = async { firmRepository.getFirmAttentionStatus(firmId) }

            val infoResp = infoRequest.await()
            headInfo = ResponseUtils.getData(infoResp)
            // Code 12021 is checked before the null check. It calls showEmpty even though headInfo
            // has already been assigned from the response.
            if (infoResp.code == 12021) {
                showEmpty()
                return@launch
            }

            // A null body shows the error state, with or without an error object.
            if (headInfo == null) {
                showError()
                return@launch
            }

            attention = attentionRequest.await()
            headLoadedLiveData.postValue(true)
        }
    }

    fun onLoginStatusChange() {
        // Fetches only the follow status again and posts it; headInfo is left unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            attention = firmRepository.getFirmAttentionStatus(firmId)
            attentionLiveData.postValue(attention)
        }
    }
}
