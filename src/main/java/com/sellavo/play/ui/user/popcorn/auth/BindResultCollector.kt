/*
 * Turns a bind result into feedback based on its code: four codes each open a SimpleDialog that
 * shows the server message, and any other code shows a toast.
 */
package com.sellavo.play.ui.user.popcorn.auth

import app.navigation.Navigator
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.popcorn.BindUser
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal class BindResultCollector(private val model: AuthViewModel) : FlowCollector<ApiResult<BindUser?>> {
    override suspend fun emit(result: ApiResult<BindUser?>) {
        // Bind result codes
        when (result.code) {
            // 17001 and 17002 show the same two-button dialog, and both switch-account handlers
            // post true to bound.
            17001 -> {
                val dialog = SimpleDialog()
                dialog.setContent(result.msg)
                dialog.setLeftButton(R.string.i_see, null)
                dialog.setRightButton(R.string.popcorn_switch_account) { onSwitchAccount(model) }
                dialog.show()
            }
            17002 -> {
                val dialog = SimpleDialog()
                dialog.setContent(result.msg)
                dialog.setLeftButton(R.string.i_see, null)
                dialog.setRightButton(R.string.popcorn_switch_account) { onSwitchAccountAgain(model) }
                dialog.show()
            }
            17003 -> {
                val dialog = SimpleDialog()
                dialog.setTitle(R.string.popcorn_bind_success)
                dialog.setContent(result.msg)
                dialog.setRightButton(R.string.i_see, null)
                // Opening the outgoing transfer screen and calling showRetry are tied to dismissal
                // rather than to a button, so both follow any close that fires this listener.
                dialog.setOnDismissListener {
                    Navigator.openPopcornTransfer("out")
                    model.showRetry()
                }
                dialog.show()
            }
            // 17004 shows only the message with a single acknowledge button and takes no further
            // action.
            17004 -> {
                val dialog = SimpleDialog()
                dialog.setContent(result.msg)
                dialog.setRightButton(R.string.i_see, null)
                dialog.show()
            }
            else -> ToastUtils.show(result.msg)
        }
    }

    private fun onSwitchAccount(model: AuthViewModel) {
        model.bound.postValue(true)
    }

    private fun onSwitchAccountAgain(model: AuthViewModel) {
        model.bound.postValue(true)
    }
}
