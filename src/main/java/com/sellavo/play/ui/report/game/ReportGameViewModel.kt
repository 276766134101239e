/*
 * Backs a screen for reporting a game: lazyLoad fills reasonTypes with the reasons the user can
 * pick, and report sends reasonId, objectId and description through ReportRepository. Both calls
 * run in viewModelScope and switch the loading, content and error states inherited from
 * LifecycleViewModel.
 */
package com.sellavo.play.ui.report.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ResponseUtils
import app.repository.ReportRepository
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.model.entity.feedback.Type
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReportGameViewModel(
    val repository: ReportRepository
) : LifecycleViewModel() {

    /**
     * Zero means no reason is chosen yet, so report refuses to send while it is still 0.
     */
    var reasonId = 0

    var objectId = 0L

    var description = ""

    var reasonTypes = MutableLiveData<List<Type>>()
        private set

    /**
     * On success the confirmation dialog's OK button calls showRetry, and on failure the server's
     * message is shown as a toast.
     */
    fun report() {
        if (reasonId == 0) {
            ToastUtils.show(R.string.report_reason_empty)
            return
        }
        viewModelScope.launch {
            requestWithLoading {
                repository.reportGame(reasonId, objectId, description)
            }.collect {
                if (it.isSuccess) {
                    SimpleDialog().apply {
                        setTitle(R.string.report_submit_success)
                        setContent(R.string.report_success_message)
                        setRightButton(R.string.report_dialog_ok) { showRetry() }
                    }.show()
                } else {
                    ToastUtils.show(it.msg)
                }
            }
        }
    }

    override fun lazyLoad() {
        viewModelScope.launch {
            showLoading()
            // This screen passes 1, where ReportUserViewModel passes 2 to the same call.
            repository.getReportTypes(1)
                // Once the types are in, fall back to the content state when online, else the error state
                .onCompletion { if (NetUtils.isConnected()) showContent() else showError() }
                .collect {
                    if (it.isSuccess) {
                        // A missing result stores null, so observers must handle a null list;
                        // collect runs on the main thread of viewModelScope, so value can be set
                        // directly.
                        reasonTypes.value = it.result?.list
                    } else {
                        ResponseUtils.showMessage(it.msg)
                    }
                }
        }
    }

}
