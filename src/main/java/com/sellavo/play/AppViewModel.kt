package com.sellavo.play

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import common.ResponseCallback
import app.common.ResponseUtils
import event.PayEvent
import app.mvvm.BaseViewModel2
import app.repository.RepositoryProvider
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.BaseGameInfo
import com.sellavo.play.model.entity.DeviceBean
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.GlobalSetting
import com.sellavo.play.model.entity.LevelBean
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.download.DownloadBean
import com.sellavo.play.model.entity.pay.GamePayInfo
import com.sellavo.play.model.entity.user.SdkAuthInfo
import com.m4399.framework.rxbus.RxBus
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppViewModel: BaseViewModel2() {

    /**
     * 获取预约自动下载列表
     */
    fun getAutoDownloadSubscribe(callback: ResponseCallback<List<BaseGameInfo>>) {
        viewModelScope.launch {
            // Starts empty, so a failed response or null result still reaches the callback as an
            // empty list.
            var list = mutableListOf<BaseGameInfo>()
            withContext(Dispatchers.IO){
                val resp = RepositoryProvider.get().gameRepository.getAutoDownloadSubscribe()
                if (resp.isSuccess && resp.result != null) {
                    list = resp.result.list
                    if (!ListUtils.isEmpty(list)) {
                        dispatchDownloadStatus(list)
                    }
                }
            }
            // Runs back on viewModelScope's dispatcher after the IO block, so the callback is not
            // on the IO thread.
            callback.call(list)
        }
    }

    /**
     * 获取绑定设备列表
     */
    fun getBindedDeviceList(callback: ResponseCallback<BaseResp<ListResult<DeviceBean>>>) {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                RepositoryProvider.get().userRepository.getBindedDeviceList()
            }
            callback.call(resp)
        }
    }

    /**
     * 获取游戏详情
     */
    fun getGameInfoById(gameId: Long, coordinate: Int, callback: ResponseCallback<DownloadBean>) {
        viewModelScope.launch {
            val gameInfo: GameInfo? =
                RepositoryProvider.get().gameRepository.getGameInfoById(gameId, coordinate = coordinate)
            // When the game or its downloadInfo is null, the callback is never called.
            val downloadInfo = gameInfo?.downloadInfo ?: return@launch
            callback.call(downloadInfo)
        }
    }

    /**
     * 游戏支付详情
     */
    suspend fun getGamePayInfo(gameId: Long): GamePayInfo? {
        val resp: BaseResp<GamePayInfo> = RepositoryProvider.get().appRepository.getGamePayInfo(gameId)
        // Code 12033 posts a PayEvent and returns null before the response body is read, so no
        // price event is posted for it.
        if (resp.code == 12033) {
            PayEvent.post(true, gameId)
            return null
        }

        val gamePayInfo: GamePayInfo? = ResponseUtils.getData(resp)
        gamePayInfo ?: return null
        gamePayInfo.priceInfo?.gameId = gameId
        // needDownload mirrors isFreeForLimitedTime, and priceInfo is stamped with gameId before
        // being broadcast, so listeners get both fields.
        gamePayInfo.priceInfo?.needDownload = gamePayInfo.priceInfo?.isFreeForLimitedTime
        RxBus.get().post("game_newest_price_event", gamePayInfo.priceInfo)
        return gamePayInfo
    }

    private suspend fun dispatchDownloadStatus(list: MutableList<BaseGameInfo>) {

    }

    /**
     * 加载全局配置数据
     */
    suspend fun getGlobalConfig() {
        // Both requests start together; coroutineScope still waits for the config request even
        // when the early return below discards it.
        coroutineScope {
            val levelDeferred: Deferred<LevelBean?> = async {
                RepositoryProvider.get().appRepository.getUserLevel()
            }

            val configDeferred: Deferred<GlobalSetting?> = async {
                RepositoryProvider.get().appRepository.getGlobalConfig()
            }


            val level = levelDeferred.await()
            // A missing level or empty country skips saving both the level and the global setting.
            if (level == null || TextUtils.isEmpty(level.country)) {
                return@coroutineScope
            }

            GlobalConfig.saveLevelInfo(level)

            val setting = configDeferred.await()
            setting?.let {
                GlobalConfig.globalSetting = it
                KVUtils.get().putBoolean("open_bhm", setting.openBmh)
                GlobalConfig.maxDevices = setting.maxDevices
            }
        }
    }

    /**
     * 获取SDK授权页登陆信息
     */
    fun getLoginAuthToken(clientId: String, callback: ResponseCallback<BaseResp<SdkAuthInfo>>) {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                RepositoryProvider.get().userRepository.getSdkAuthInfo(clientId)
            }
            callback.call(resp)
        }
    }

}
