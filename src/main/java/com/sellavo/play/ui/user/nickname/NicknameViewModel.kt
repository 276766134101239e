/*
 * Sends a nickname change through UserRepository and, on success, shows the server message,
 * updates and saves the locally stored user info, and posts NicknameChangedEvent.
 */
package com.sellavo.play.ui.user.nickname

import androidx.lifecycle.viewModelScope
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.hjq.toast.ToastUtils
import app.event.NicknameChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.repository.UserRepository
import user.UserManager

class NicknameViewModel(private val userRepository: UserRepository) : LifecycleViewModel() {

    /**
     * 修改昵称
     */
    fun modifyNickname(nickname: String) {
        // The request runs on the IO dispatcher inside viewModelScope, so it is cancelled if the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.modifyUserNick(nickname)
            // A failed result does nothing here: no toast, no local change and no event.
            if (result.isSuccess) {
                ToastUtils.show(result.msg)
                // The cached user info is changed and saved before the event is posted, so
                // subscribers reacting to NicknameChangedEvent read the new name.
                UserManager.instance.userInfo.nickname = nickname
                UserManager.instance.saveUserInfo()
                EventBus.getDefault().post(NicknameChangedEvent())
                showRetry()
            }
        }
    }

}
