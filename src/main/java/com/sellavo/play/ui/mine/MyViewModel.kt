package com.sellavo.play.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.CommonRepository
import app.repository.FeedbackRepository
import app.repository.UserRepository
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.model.entity.mine.MenuInfo
import kotlinx.coroutines.launch
import user.UserManager

/**
 * View model of the Mine tab: the extra service menu under the main functions and the popcorn
 * balance of the signed-in account.
 */
class MyViewModel(
    private val userRepository: UserRepository,
    private val commonRepository: CommonRepository,
    private val feedbackRepository: FeedbackRepository
) : LifecycleViewModel() {

    /**
     * The service menu; an empty list hides the section.
     */
    val menuLiveData = MutableLiveData<List<MenuInfo>>()

    /**
     * The popcorn balance fetched with the account's user info.
     */
    val popcornLiveData = MutableLiveData<Int>()

    override fun lazyLoad() {
        super.lazyLoad()
        loadMenus()
        loadPopcorn()
    }

    private fun loadMenus() {
        viewModelScope.launch {
            commonRepository.getMineMore().collect { result ->
                // A failed request posts an empty list, so the section is hidden rather than left
                // stale.
                val menus = if (result.isSuccess) result.result?.list else null
                menuLiveData.postValue(menus ?: emptyList())
            }
        }
    }

    private fun loadPopcorn() {
        // A visitor has no balance to show; the tab keeps its signed-out header.
        if (!UserManager.getInstance().isLogin()) return
        viewModelScope.launch {
            // getUserInfo also saves the new balance into the cached user.
            val info = userRepository.getUserInfo() ?: return@launch
            popcornLiveData.postValue(info.popcorn)
        }
    }
}
