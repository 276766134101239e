/*
 * Ties a view model to a lifecycle owner. It registers with EventBus on create and unregisters on
 * destroy, and runs lazyLoad on the first resume only. Its refresh and retry entry points check
 * the network before loading again.
 */
package com.sellavo.play.arch.mvvm.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import event.BaseEvent
import app.mvvm.BaseViewModel
import com.sellavo.play.R
import com.sellavo.play.arch.utils.NetUtils
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class LifecycleViewModel : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * Set on the first resume and cleared only by resetLoaded, so lazyLoad runs once per reset.
     */
    private var loaded = false

    override fun onCreate(owner: LifecycleOwner) {
        tag.log("onCreate")
        // EventBus throws when an object that is already registered registers again, so a repeated
        // onCreate would fail without this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
        tag.log("onResume")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        tag.log("onDestroy")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 刷新数据
     */
    open fun refreshData() {
        // When offline, only a toast is shown and the current view state stays as it is.
        if (!NetUtils.isConnected()) {
            ToastUtils.show(R.string.network_unavailable)
            return
        }
        showContent()
        lazyLoad()
    }

    /**
     * 重新加载数据
     */
    open fun retryLoad() {
        if (NetUtils.isConnected()) {
            showContent()
            lazyLoad()
        } else {
            // Unlike refreshData, an offline retry also switches to the error view.
            ToastUtils.show(R.string.network_unavailable)
            showError()
        }
    }

    /**
     * 监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {

    }

    /**
     * 需要懒加载的数据
     */
    protected open fun lazyLoad() {
        tag.log("懒加载...")
    }

    /**
     * 重置加载标志 (如果不重置, 只会执行一次 lazyLoad())
     */
    fun resetLoaded() {
        loaded = false
    }

    /**
     * 是否已加载数据
     */
    fun isLoaded(): Boolean {
        return loaded
    }

}
