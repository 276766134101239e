/*
 * Backs the refund request screen. getDetail loads the refund detail for an order on the IO
 * dispatcher and posts it to a single-delivery live event. If the response carries an error, it
 * switches the screen to its error state instead. refund submits the order number and reason, and
 * on success it shows the server message, posts OrderChangedEvent on EventBus and calls showRetry.
 */
package com.sellavo.play.ui.order.drawback

import androidx.lifecycle.viewModelScope
import common.ResultUtil
import app.event.OrderChangedEvent
import app.lifecycle.event.SingleLiveEvent
import app.repository.UserRepository
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.model.entity.order.OrderInfo
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DrawbackViewModel(
    private val repository: UserRepository,
) : LifecycleViewModel() {

    private val orderInfoLiveData = SingleLiveEvent<OrderInfo>()

    fun getOrderInfoLiveData() = orderInfoLiveData

    fun getRepository() = repository

    fun refund(orderid: String, reason: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.refund(orderid, reason).apply {
                if (isSuccess) {
                    ToastUtils.show(msg)
                    EventBus.getDefault().post(OrderChangedEvent())
                    showRetry()
                }
            }
        }
    }

    fun getDetail(orderid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = repository.refundDetail(orderid)
            if (resp.error != null) {
                showError()
                return@launch
            }
            // A response without data posts nothing.
            ResultUtil.getData(resp)?.let { orderInfoLiveData.postValue(it) }
        }
    }
}
