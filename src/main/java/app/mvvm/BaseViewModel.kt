/*
 * Holds screen state shared by view models: a page state, a retry flag and a progress flag, each a
 * SingleLiveEvent. Every show method, and hideProgress, checks TaskRunner.isMainThread, sets the
 * value directly on the main thread and posts it otherwise, so they can be called from any thread.
 * requestWithLoading wraps a request flow so that the progress flag follows its collection.
 */
package app.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.http.TaskRunner
import app.lifecycle.event.SingleLiveEvent
import app.ui.items.PageState
import com.sellavo.play.arch.utils.ResUtils
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.AppLog
import com.sellavo.play.R

open class BaseViewModel : ViewModel() {

    protected val tag = AppLog.tag(javaClass.simpleName)

    // 页面状态
    val pageState = SingleLiveEvent(PageState.CONTENT)

    val retryVisible = SingleLiveEvent<Boolean>()
    // 进度条状态
    val progressVisible = SingleLiveEvent<Boolean>()


    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun hideProgress() {
        if (TaskRunner.isMainThread()) {
            progressVisible.value = false
        } else {
            // Off the main thread the value is posted, so observers see it only once the main
            // thread handles the post.
            progressVisible.postValue(false)
        }
    }

    fun showRetry() {
        if (TaskRunner.isMainThread()) {
            retryVisible.value = true
        } else {
            retryVisible.postValue(true)
        }
    }

    fun showContent() {
        if (TaskRunner.isMainThread()) {
            pageState.value = PageState.CONTENT
        } else {
            pageState.postValue(PageState.CONTENT)
        }
    }

    fun showEmpty() {
        if (TaskRunner.isMainThread()) {
            pageState.value = PageState.EMPTY
        } else {
            pageState.postValue(PageState.EMPTY)
        }
    }

    fun showError() {
        if (TaskRunner.isMainThread()) {
            pageState.value = PageState.ERROR
        } else {
            pageState.postValue(PageState.ERROR)
        }
    }

    fun showProgress() {
        if (TaskRunner.isMainThread()) {
            progressVisible.value = true
        } else {
            progressVisible.postValue(true)
        }
    }

    fun showLoading() {
        if (TaskRunner.isMainThread()) {
            pageState.value = PageState.LOADING
        } else {
            pageState.postValue(PageState.LOADING)
        }
    }


    private var networkErrorMessage: CharSequence = ResUtils.getString(R.string.network_exception)

    suspend fun <T> requestWithLoading(block: suspend () -> Flow<T>): Flow<T> {
        // Progress shows when collection starts and hides on any completion, normal, failed or
        // cancelled; catch then consumes an upstream failure, so collectors see a normal end with
        // no exception.
        return block()
            .onStart { showProgress() }
            // The progress goes away once the request has answered, not only when it fails.
            .onCompletion { hideProgress() }
            .catch { hideProgress() }
    }

}
