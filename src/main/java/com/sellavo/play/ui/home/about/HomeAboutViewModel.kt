/*
 * Loads the about info for a user on a lifecycle-bound screen. onCreate shows the loading state,
 * lazyLoad requests data for the stored user id, and the result either fills aboutInfo or shows
 * the error state.
 */
package com.sellavo.play.ui.home.about

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.home.user.HomeAboutInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeAboutViewModel(
        private val userRepository: UserRepository
) : LifecycleViewModel() {

    private var userId: Long = 0

    var aboutInfo = MutableLiveData<HomeAboutInfo>()
        private set

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        showLoading()
    }

    /**
     * This uses the id stored by setUserId, so setUserId must be called before lazy loading, or
     * the request goes out with id 0.
     */
    override fun lazyLoad() {
        request(userId)
    }

    fun request(userId: Long) {
        viewModelScope.launch {
            var resp: BaseResp<HomeAboutInfo>

            withContext(Dispatchers.IO) {
                resp = userRepository.getHomeAbout(userId)
            }
            // An error or a null result counts as failure, and aboutInfo keeps its previous value.
            if (resp.error == null && resp.result != null) {
                aboutInfo.value = resp.result
            } else {
                showError()
            }
        }
    }

    fun setUserId(userId: Long) {
        this.userId = userId
    }
}
