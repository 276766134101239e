/*
 * Holds the signature being edited and submits it through UserRepository. It shows the response
 * message as a toast, and on success it posts a NicknameChangedEvent and calls showRetry.
 */
package com.sellavo.play.ui.user.signature

import androidx.lifecycle.viewModelScope
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.hjq.toast.ToastUtils
import app.event.NicknameChangedEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.repository.UserRepository

class SignatureViewModel(val repository: UserRepository) : LifecycleViewModel() {

    /**
     * Starts empty. The activity overwrites it when the screen is created and on every edit.
     */
    var signature: String = ""

    fun submit() {
        viewModelScope.launch {
            requestWithLoading { repository.editSignature(signature) }.collect {
                ToastUtils.show(it.msg)
                if (it.isSuccess()) {
                    EventBus.getDefault().post(NicknameChangedEvent())

                    showRetry()
                }
            }
        }
    }

}
