/*
 * Loads the account security info into LiveData every time the observing lifecycle starts, and
 * again when a refresh is asked for with a network connection; the screen switches to content or
 * error from the result. Unbinding the phone reloads that info and then sets the unbind flag,
 * which the screen reads through its getter. Today's log file is uploaded only when it is under a
 * size limit.
 */
package com.sellavo.play.ui.settings.account

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import common.LogFiles
import app.repository.CommonRepository
import app.repository.UserRepository
import com.sellavo.play.R
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.FileUtils
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.model.entity.AccountSafeInfo
import com.hjq.toast.ToastUtils
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSecurityViewModel(
    private val userRepository: UserRepository,
    private val commonRepository: CommonRepository,
) : LifecycleViewModel() {

    fun uploadLog() {
        // The file name is the log directory plus "kipo-", today's date in ISO form (yyyy-MM-dd)
        // and ".log".
        val fileName = LogFiles.logDir + "kipo-${LocalDate.now()}" + ".log"
        //今天的日志文件
        if (FileUtils.getFileSize(File(fileName)) / 1.024E6f < 49.9f) {
            commonRepository.uploadLogFile(fileName, "0")
        } else {
            ToastUtils.show("日志上传失败,文件太大")
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        loadAccountSafeInfo()
    }

    override fun refreshData() {
        // When offline, no request is made and the screen goes straight to the error state.
        if (NetUtils.isConnected()) {
            loadAccountSafeInfo()
        } else {
            ToastUtils.show(R.string.network_exception)
            showError()
        }
    }

    private val accountSafeInfo = MutableLiveData<AccountSafeInfo>()

    /**
     * 获取账号安全信息
     * @return LiveData<AccountSafeInfo>
     */
    fun getAccountSafeInfo() = accountSafeInfo

    fun loadAccountSafeInfo() {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                userRepository.getAccountSafeInfo()
            }
            // The result is posted only when there is no error and the result is non-null. Any
            // other outcome shows the error state.
            if (data.error == null && data.result != null) {
                accountSafeInfo.postValue(data.result)
                showContent()
            } else {
                showError()
            }
        }
    }

    private val unbindSuccess = MutableLiveData(false)

    /**
     * 解绑成功
     * @return LiveData<Boolean>
     */
    fun getUnbindSuccess() = unbindSuccess

    fun unbindPhone() {
        // The reload started here launches its own coroutine on viewModelScope, so it runs apart
        // from this one. A failed unbind posts nothing.
        viewModelScope.launch(Dispatchers.IO) {
            val data = userRepository.unbindPhone()
            if (data.isSuccess) {
                loadAccountSafeInfo()
                unbindSuccess.postValue(true)
            }
        }
    }

}
