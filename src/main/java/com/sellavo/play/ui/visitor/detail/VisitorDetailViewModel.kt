/*
 * Loads a game's detail for a visitor page and publishes it. lazyLoad starts requestDetail, which
 * fetches the main detail and a dynamic extension in parallel inside viewModelScope, fills the
 * shared gameDetail, pushes it through gameDetailLiveData and switches between loading, content
 * and error states. The response, or an id-only fallback when the main request fails, is posted as
 * a DetailResultEvent, which onEvent receives and hands to the page log. visitorId must be set
 * before lazyLoad runs, because both requests and unmute read it.
 */
package com.sellavo.play.ui.visitor.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.event.DetailResultEvent

import app.network.AppLogManager

import app.repository.GameRepository
import app.repository.UserActionRepository

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.gamedetail.GameDetail
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo
import com.m4399.download.DownloadManager

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.elvishew.xlog.XLog

class VisitorDetailViewModel(
    private val repository: GameRepository,
    private val statisticsRepository: UserActionRepository
) : LifecycleViewModel() {

    // 详情页id
    var visitorId = 0L
    // 详情接口返回14001时置为true
    var permissionDenied = false
    // 是否下载中
    var downloading = false
    // 包名
    var packageName = ""
    // 详情数据
    val gameDetailLiveData = MutableLiveData<GameDetail>()
    /**
     * One instance is filled in place on each successful load and set into the LiveData again, so
     * observers always receive this same object.
     */
    val gameDetail = GameDetail()
    // 协程异常处理器
    private val exceptionHandler = DetailExceptionHandler(this)

    /**
     * Gets failures that escape the coroutine launched in requestDetail, logs the message and
     * shows the error state instead of letting the failure go uncaught.
     */
    private class DetailExceptionHandler(
        private val model: VisitorDetailViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            XLog.w("发现异常：${exception.message}")
            model.showError()
        }
    }

    private fun requestDetail() {
        val resp = BaseResp<GameDetailInfo>()
        viewModelScope.launch(exceptionHandler) {
            showLoading()
            var isError = false
            try {
                val startTime = System.currentTimeMillis()
                // 异步网络请求
                val detailDeferred = try {
                    async {
                        repository.getGameDetailWithCdn(visitorId)
                    }
                } catch (e: Exception) {
                    isError = true
                    showError()
                    throw e
                }
                // Failures here are caught inside the block and become null, so a missing
                // extension never fails the whole page.
                val extDeferred = async {
                    try {
                        repository.getGameDetailDynamic(visitorId)
                    } catch (e: Exception) {
                        XLog.e(e.message, e)
                        null
                    }
                }
                // 顺序响应
                val detail = try {
                    detailDeferred.await()
                } catch (e: Exception) {
                    isError = true
                    showError()
                    throw e
                }
                // 扩展信息需要等到详情页响应之后
                val ext = extDeferred.await()
                XLog.w("接口响应时间：${System.currentTimeMillis() - startTime}毫秒")
                // 构造数据
                if (detail.isSuccess) {
                    gameDetail.setDetailInfo(detail.result)
                    // Package name and download state change only when the detail has download
                    // info; otherwise earlier values are kept.
                    gameDetail.detailInfo.downloadInfo?.let { download ->
                        packageName = download.packageName
                        downloading = DownloadManager.getInstance().isDownloading(packageName)
                    }
                    // A null or unsuccessful extension leaves extInfo as it was.
                    if (ext != null && ext.isSuccess) {
                        gameDetail.extInfo = ext.result
                    }
                    gameDetailLiveData.value = gameDetail
                    showContent()
                } else {
                    // This is the only place that sets permissionDenied, and it sets it only to
                    // true.
                    if (detail.code == 14001) {
                        permissionDenied = true
                    }
                    showError()
                }
                // The event is posted for both success and error codes, carrying the server's code
                // and message.
                resp.run {
                    result = detail.result
                    msg = detail.msg
                    code = detail.code
                }
                XLog.w("界面总响应时间：${System.currentTimeMillis() - startTime}毫秒")
                EventBus.getDefault().post(DetailResultEvent(resp))
            } catch (e: Exception) {
                resp.error = e
                XLog.e(e.message, e)
                showError()
                // 详情请求失败时回传仅含游戏id的结果
                if (isError) {
                    val info = GameDetailInfo().apply { gameId = visitorId }
                    resp.result = info
                    EventBus.getDefault().post(DetailResultEvent(resp))
                }
            }
        }
    }

    /**
     * Starts the detail load and calls unmute for the same id.
     */
    override fun lazyLoad() {
        requestDetail()
        statisticsRepository.unmute(visitorId)
    }

    /**
     * The handler already runs off the main thread, and the logging call is moved onto the IO
     * dispatcher inside viewModelScope.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: DetailResultEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            AppLogManager.getInstance().run {
                logPage("/game-GameDetail-DetailInfo-", event.resp)
            }
        }
    }
}
