/*
 * Serves the order detail screen by loading one order's detail, fetching a reminder text and
 * cancelling a refund, each in the view model's scope on the IO dispatcher. Loaded orders reach
 * the screen through a single-delivery live event. The reminder text is only held in a plain
 * field, so getRemindText returns it only after getContact has finished. A successful refund
 * cancel shows the server message and posts OrderChangedEvent on EventBus.
 */
package com.sellavo.play.ui.order.detail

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
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class OrderDetailViewModel(
    private val repository: UserRepository,
) : LifecycleViewModel() {

    private val orderInfoLiveData = SingleLiveEvent<OrderInfo>()

    private var remindText = ""

    fun getRemindText() = remindText

    fun setRemindText(text: String) {
        this.remindText = text
    }

    fun getOrderInfoLiveData() = orderInfoLiveData

    fun getRepository() = repository

    fun getDetail(orderid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = repository.getOrderDetail(orderid)
            if (resp.error != null) {
                showError()
                return@launch
            }
            // postValue is needed because this runs on an IO thread. A response without data posts
            // nothing, and the screen keeps whatever state it had.
            ResultUtil.getData(resp)?.let { orderInfoLiveData.postValue(it) }
        }
    }

    fun getContact() {
        viewModelScope.launch(Dispatchers.IO) {
            ResultUtil.getData(repository.getContact())?.let {
                withContext(Dispatchers.Main) {
                    setRemindText(it.remind)
                }
            }
        }
    }

    fun cancelRefund(orderid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.cancelRefund(orderid).apply {
                if (isSuccess) {
                    ToastUtils.show(msg)
                    EventBus.getDefault().post(OrderChangedEvent())
                }
            }
        }
    }

}
