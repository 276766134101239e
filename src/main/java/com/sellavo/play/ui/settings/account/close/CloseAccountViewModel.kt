/*
 * Checks a close-account request and sends it through the user repository, exposing success as a
 * StateFlow for the screen to observe. The caller must set isChecked before calling submit; an
 * unchecked box or an empty email stops the request with a toast. On success the flag becomes
 * true, the stored login info is blanked and logout runs on the IO dispatcher.
 */
package com.sellavo.play.ui.settings.account.close

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.repository.LoginRepository
import app.repository.UserRepository
import com.sellavo.play.R
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.KVUtils
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CloseAccountViewModel(
    val userRepository: UserRepository,
    val loginRepository: LoginRepository
) : LifecycleViewModel() {

    var isChecked: Boolean = false

    private val mutableCloseResult = MutableStateFlow(false)
    /**
     * Read-only view that starts false and is only ever set to true here, so observers see a
     * single change.
     */
    val closeResult: StateFlow<Boolean> = mutableCloseResult

    fun submit(email: String) {
        if (!isChecked) {
            ToastUtils.show(R.string.account_close_unchecked)
            return
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(R.string.account_close_contact_empty)
            return
        }
        viewModelScope.launch {
            requestWithLoading { userRepository.closeAccount(email) }.collect {
                if (it.isSuccess) {
                    mutableCloseResult.value = true
                    // Clear the stored login session
                    KVUtils.get().putString(
                        "current_login_info",
                        ""
                    )
                    // Logout is launched as its own coroutine on IO, so the result collector does
                    // not wait for it.
                    viewModelScope.launch(Dispatchers.IO) {
                        loginRepository.logout()
                    }
                } else {
                    ToastUtils.show(it.msg)
                }
            }
        }
    }
}
