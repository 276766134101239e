/*
 * Backs a comment-report screen. lazyLoad fetches the selectable report types into typeList.
 * submitReport sends the chosen reason together with the comment, user, paging and free-text
 * fields, which callers set on the vars beforehand. A successful submit opens a confirmation
 * dialog whose button switches the screen to the retry state, while a failed submit shows the
 * server message as a toast.
 */
package com.sellavo.play.ui.report.comment

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import common.showToast
import app.repository.ReportRepository
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.NetUtils
import com.sellavo.play.model.entity.feedback.Type
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ReportCommentViewModel(val repository: ReportRepository) : LifecycleViewModel() {

    var reasonId: Int = 0

    var commentId: Int = 0

    var userId: Int = 0

    var reportType: Int = 0

    var pageSize: Int = 0

    var pageNum: Int = 1

    val typeList = MutableLiveData<List<Type>>()

    var content = ""

    fun submitReport() {
        // A reasonId of 0 means no reason was picked, so the request is never sent.
        if (reasonId == 0) {
            ToastUtils.show(R.string.report_reason_empty)
            return
        }
        // Launched in viewModelScope, so collection is cancelled when the view model is cleared.
        viewModelScope.launch {
            val flow = requestWithLoading {
                repository.reportComment(pageNum, pageSize, reportType, commentId, userId, reasonId, content)
            }

            flow.collect { result ->
                if (result.isSuccess) {
                    SimpleDialog().apply {
                        setTitle(R.string.report_submit_success)
                        setContent(R.string.report_success_message)
                        setRightButton(R.string.report_dialog_ok) { onDialogConfirmed() }
                    }.show()
                } else {
                    ToastUtils.show(result.msg)
                }
            }
        }
    }

    private fun onDialogConfirmed() {
        showRetry()
    }

    override fun lazyLoad() {
        viewModelScope.launch {
            showLoading()
            repository.getReportTypes(3)
                .onCompletion {
                    if (NetUtils.isConnected()) {
                        showContent()
                    } else {
                        showError()
                    }
                }
                .collect { result ->
                    if (result.isSuccess) {
                        // A missing response body sets typeList to null rather than to an empty
                        // list.
                        typeList.value = result.result?.list
                    } else {
                        result.msg.showToast()
                    }
                }
        }
    }

}
