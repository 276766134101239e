/*
 * Backs the device screen. It enters the loading state when its lifecycle owner is created. On
 * refreshData it either sets connectedState to true or shows the network toast and the error
 * state, depending on connectivity. unbindDevice runs the repository call on the IO dispatcher
 * inside viewModelScope and hands the response to the callback back on that scope's main-thread
 * context.
 */
package com.sellavo.play.ui.settings.device

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.ResponseCallback
import com.sellavo.play.R
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.model.entity.base.BaseResp
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.UserRepository

class DeviceViewModel constructor(private val userRepository: UserRepository) : LifecycleViewModel() {
    val connectedState = MutableLiveData(false)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        showLoading()
    }

    override fun refreshData() {
        if (NetUtils.isConnected()) {
            connectedState.postValue(true)
        } else {
            ToastUtils.show(R.string.network_exception)
            showError()
        }
    }

    fun unbindDevice(deviceCode: String, isLoadAll: Boolean, action: ResponseCallback<BaseResp<Any?>>) {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) { userRepository.unbindDevice(deviceCode, isLoadAll) }
            action.call(resp)
        }
    }
}
