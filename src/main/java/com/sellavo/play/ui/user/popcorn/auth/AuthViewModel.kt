/*
 * Binds the cached SDK user to the current account: after a connectivity check, it sends the
 * cached user's fields to the repository inside requestWithLoading and passes the result to
 * BindResultCollector.
 */
package com.sellavo.play.ui.user.popcorn.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.login.HykbSdk
import app.repository.PopcornRepository
import com.sellavo.play.R
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.NetUtils
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.launch

class AuthViewModel(
    val repository: PopcornRepository,
) : LifecycleViewModel() {
    /**
     * Starts false; BindResultCollector posts true when the user taps a switch-account button.
     */
    val bound = MutableLiveData(false)

    fun bind() {
        if (!NetUtils.isConnected()) {
            ToastUtils.show(R.string.network_exception)
            return
        }
        val buildCachedUser = HykbSdk.buildCachedUser()
        // When there is no cached user, bind does nothing and shows no message.
        if (buildCachedUser != null) {
            viewModelScope.launch {
                requestWithLoading {
                    repository.bindKBUser(
                        buildCachedUser.userId,
                        buildCachedUser.nick,
                        buildCachedUser.type,
                        buildCachedUser.token,
                        buildCachedUser.accessToken,
                    )
                }.collect(BindResultCollector(this@AuthViewModel))
            }
        }
    }
}
