/*
 * Holds the home page state for the user given by userId and runs blacklist and loading calls for
 * it on the IO dispatcher, so userId must be set before those calls. getHomeHeadInfo fetches head
 * info and relation data in parallel, fills homeInfo, attentionStatus and blackStatus, then
 * signals through dataLoaded.
 */
package com.sellavo.play.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.Analytics
import app.common.ResponseUtils
import app.navigation.Navigator
import app.repository.UserActionRepository
import app.repository.UserRepository
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.model.entity.home.user.HomeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HomeViewModel(private val statisticsRepository: UserActionRepository,
    private val userRepository: UserRepository) : LifecycleViewModel() {

  var userId: Long = 0
  var homeInfo: HomeInfo? = null
  val dataLoaded = MutableLiveData<Boolean>()
  /**
   * These defaults of 1 stay in place whenever the relation data comes back null.
   */
  var attentionStatus: Int = 1
  var blackStatus: Int = 1

  fun addBlackList() {
    Analytics.logEvent("add_blacklist")
    viewModelScope.launch(Dispatchers.IO) { userRepository.addBlackList(userId) }
  }

  fun cancelBlackList() {
    Analytics.logEventWithLabel("remove_blacklist", "个人主页移除")
    viewModelScope.launch(Dispatchers.IO) { userRepository.cancelBlackList(userId) }
  }

  fun share() {
    if (homeInfo == null) return
    Navigator.openUserReport(userId, homeInfo!!.userInfo.avatar, homeInfo!!.userInfo.nickname)
  }

  fun recordVisit(id: Long) {
    statisticsRepository.removeFan(id)
  }

  fun getHomeHeadInfo() {
    viewModelScope.launch(Dispatchers.IO) {
      // Both requests start at once, and the relation result is awaited only after the head info
      // proves usable.
      val unwrapHomeInfo = async { userRepository.getHomeHeadInfo(userId) }
      val unwrapHomeData = async { userRepository.getHomeDynamicData(userId) }
      val respHomeInfo = unwrapHomeInfo.await()
      homeInfo = ResponseUtils.unwrap(respHomeInfo)
      // A null unwrap still posts true so observers stop waiting, but it skips the relation data.
      homeInfo ?: run {
        dataLoaded.postValue(true)
        return@launch
      }
      // This check runs after a successful unwrap, so homeInfo stays set while retry is shown and
      // dataLoaded is never posted.
      if (respHomeInfo.code == 12021) {
        showRetry()
        return@launch
      }
      val homeUserRelation = unwrapHomeData.await()
      if (homeUserRelation != null) {
        attentionStatus = homeUserRelation.attentionStatus
        blackStatus = homeUserRelation.blackStatus
      }
      dataLoaded.postValue(true)
    }
  }
}
