/*
 * Holds the data calls for one action page, each run in viewModelScope on the IO dispatcher so
 * none blocks the caller. Set actionId before calling getActionCollectStatus, which posts the
 * result into collectStatusLiveData. The download lookup answers through a callback, and saving an
 * access record returns nothing.
 */
package com.sellavo.play.ui.browser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.DatabaseRepository
import app.repository.RepositoryProvider
import app.repository.UserRepository
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.model.entity.download.DownloadBean
import callback.ResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionViewModel(
    private val userRepository: UserRepository,
    private val databaseRepository: DatabaseRepository
) : LifecycleViewModel() {

    /**
     * Read by getActionCollectStatus; while it is still 0 the status is requested for id 0.
     */
    var actionId: Long = 0

    /**
     * Starts as false until the first lookup posts a value; postValue is used because the update
     * comes from an IO thread.
     */
    val collectStatusLiveData = MutableLiveData(false)

    fun getActionCollectStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            collectStatusLiveData.postValue(
                userRepository.getActionCollectStatus(actionId)
            )
        }
    }

    fun getDownloadBeanById(id: Long, callback: ResponseCallback<DownloadBean>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Asks the game repository for only the "download_info" field of the game with this
            // id.
            RepositoryProvider.getInstance()
                .gameRepository
                .getGameInfoById(
                    id,
                    arrayListOf("download_info"),
                    4
                )
                ?.let {
                    // Runs on the IO thread, not the main thread, and is skipped entirely when the
                    // lookup returns null.
                    callback.call(it.downloadInfo)
                }
        }
    }

    fun saveAccessRecord(gameId: Long, recordId: Long, type: Int, name: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.saveAccessRecord(gameId, recordId, type, name)
        }
    }
}
