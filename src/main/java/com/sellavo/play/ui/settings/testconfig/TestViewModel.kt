/*
 * Holds sample LiveData values and runs repository calls on the IO dispatcher inside
 * viewModelScope. testLifecycle fetches game detail for id 10240, waits three seconds, then
 * switches to the main thread to invoke the callback, keeping its Job readable so callers can
 * inspect or cancel it.
 */
package com.sellavo.play.ui.settings.testconfig

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.RepositoryProvider
import callback.ActionCallback
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.model.entity.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestViewModel : LifecycleViewModel() {

    val flag = MutableLiveData(false)

    val counter = MutableLiveData(666)

    val text = MutableLiveData("哈哈哈哈")

    val userInfo = MutableLiveData<UserInfo?>(null)

    fun test() {
        viewModelScope.launch(Dispatchers.IO) {
            RepositoryProvider.getInstance().feedRepository.getGameDetailDynamic(10240)
        }
    }

    /**
     * Only the most recent testLifecycle launch is kept; a second call replaces the reference
     * without cancelling the earlier coroutine.
     */
    var job: Job? = null
        private set

    fun testLifecycle(action0: ActionCallback) {
        job = viewModelScope.launch(Dispatchers.IO) {
            Log.e("TestLifecycleActivity", "开始调用接口")
            RepositoryProvider.getInstance().feedRepository.getGameDetailDynamic(10240)
            Log.e("TestLifecycleActivity", "调用接口结束")
            delay(3000)
            Log.e("TestLifecycleActivity", "延迟3秒")
            // The callback runs on the main thread, and never runs if the scope is cancelled
            // during the delay.
            withContext(Dispatchers.Main){
                Log.e("TestLifecycleActivity", "切换到UI线程，开始回调")
                action0.call()
            }
        }
    }

}
