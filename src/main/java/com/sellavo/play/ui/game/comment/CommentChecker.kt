/*
 * Gates comment posting behind a login check and a server-side eligibility check, then either
 * opens the comment editor or explains why posting is blocked. checkAndSkip runs on a new
 * main-thread coroutine and collects the repository's check flow. On success it stamps the
 * requested star rating onto the result before navigating, and failures go to handleCheckResult.
 * replyBeforeCheck runs the same kind of check for replies through the shared AppViewModel on the
 * IO dispatcher. It then switches back to Main to show any dialog and invoke the caller's
 * callback.
 */
package com.sellavo.play.ui.game.comment

import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.ActionDispatcher
import app.common.ViewModelUtils
import event.CommentCheckEvent
import app.navigation.Navigator
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.AppViewModel
import com.sellavo.play.R
import com.sellavo.play.arch.dialog.SimpleDialog
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.comment.LimitReason
import com.sellavo.play.model.entity.comment.edit.CheckResult
import com.sellavo.play.ui.login.LoginActivity
import com.sellavo.play.ui.user.bindphone.BindPhoneActivity
import com.hjq.toast.ToastUtils
import span.ClickableSpanItem
import span.SpannableBuilder
import logging.AppLog
import user.UserManager
import callback.ResponseCallback
import app.repository.RepositoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommentChecker {
    private val logger = AppLog.tag(javaClass.name)

    /**
     * 检查是否允许发布评论，如果允许，则直接跳转到评论编辑界面
     *
     * @param gameId 游戏ID
     * @param postId 帖子ID
     */
    fun checkAndSkip(gameId: Long, postId: Long): Job {
        // Callers without a rating get a star value of 0f.
        return checkAndSkip(gameId = gameId, postId = postId, star = 0f)
    }

    /**
     * 检查是否允许发布评论，如果允许，则直接跳转到评论编辑界面
     *
     * @param gameId 游戏ID
     * @param postId 帖子ID
     * @param star 评论的星级分数
     */
    fun checkAndSkip(gameId: Long, postId: Long, star: Float): Job {
        // This scope is tied to no lifecycle, so the returned Job is the caller's only handle for
        // cancelling the check.
        return CoroutineScope(Dispatchers.Main).launch {
            if (!UserManager.getInstance().isLogin()) {
                // The event is posted on this early exit and again for every emitted result, so
                // listeners hear that the check ended whichever way it went.
                EventBus.getDefault().post(CommentCheckEvent())
                LoginActivity.openLogin()
                return@launch
            }

            val dataFlow = RepositoryProvider.getInstance().commentRepository.commentCheck(gameId, postId)
            dataFlow.collect {
                EventBus.getDefault().post(CommentCheckEvent())
                if (it.isSuccess) {
                    // A success carrying a null result ends silently, with no navigation, after
                    // the event has already been posted.
                    val checkResult = it.getResult() ?: return@collect
                    logger.log("发布前检查通过，可以跳转到发布界面")
                    // The star is copied into the result so the editor receives it; for example,
                    // checkAndSkip(g, p, 4f) opens the editor with star = 4.
                    checkResult.star = star
                    Navigator.openGameCommentEdit(checkResult)
                } else {
                    handleCheckResult(it)
                }
            }
        }
    }

    companion object {
        /**
         * reply 回复动弹前的检查
         *
         * @param action 检查结束后的回调，未登录时回调 null
         */
        fun replyBeforeCheck(viewModel: ViewModel, type: Int, gameId: Long, resId: Long, pid: Long, action: ResponseCallback<BaseResp<CheckResult>>) {
            if (!UserManager.getInstance().isLogin()) {
                LoginActivity.openLogin()
                // The callback receives null when the user is not logged in and no check runs, so
                // callers must handle null.
                action.call(null)
                return
            }

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // This local shadows the parameter; the parameter only supplies the coroutine
                // scope.
                val viewModel = ViewModelUtils.get(AppViewModel::class.java)
                val it = viewModel.checkComment(type, gameId, resId, pid)
                withContext(Dispatchers.Main) {
                    // A null response skips the dialogs, but the callback is still invoked with
                    // null. A successful response passes through handleCheckResult without any
                    // effect.
                    it?.let { result -> handleCheckResult(result) }
                    action.call(it)
                }
            }
        }

        /**
         * 处理发表评论检查失败的结果
         * 受限时弹出限制原因，需要实名或绑定手机时弹出提示，其余情况提示错误信息
         */
        fun handleCheckResult(baseResp: ApiResult<CheckResult>) {
            if (!baseResp.isSuccess) {
                // Code 10007 shows the limit dialog only when both the result and its limitReason
                // are present; otherwise nothing is shown.
                when (baseResp.code) {
                    10007 -> baseResp.getResult()?.limitReason?.let {
                        showLimitReasonDialog(it)
                    }
                    12000 -> showCheckResultDialog(baseResp.getResult())
                    else -> {
                        ToastUtils.show(baseResp.msg)
                    }
                }
            }
        }

        private fun showLimitReasonDialog(reason: LimitReason) {
            val title = reason.title
            // The {reason}, {day} and {time} placeholders are filled from the LimitReason, and its
            // timestamp is formatted by TimeUtils.
            val content = reason.content
                .replace("{reason}", reason.reason)
                .replace("{day}", reason.day)
                .replace("{time}", TimeUtils.phpTimestamp2string(reason.time))

            val dialog = SimpleDialog()
            dialog.setTitle(title)
            // The reason text is added as a red, non-underlined clickable span item on top of the
            // content.
            val spannable = SpannableBuilder.create(ContextUtils.getContext(), content)
                .append(ClickableSpanItem(reason.reason).setColor(Color.RED).setUnderline(false))
                .build()
            dialog.setContent(spannable)
            // With a null listener, the button only dismisses the dialog.
            dialog.setRightButton(R.string.i_see, null)
            dialog.show()
        }

        private fun showCheckResultDialog(result: CheckResult?) {
            if (result == null) return
            // 实名识别提示
            val realNameDialogInfo = result.realNameDialogInfo
            // Only switchMode 2 triggers a prompt. The real-name prompt takes precedence and
            // returns, so at most one dialog appears.
            if (realNameDialogInfo != null && realNameDialogInfo.switchMode == 2) {
                SimpleDialog().apply {
                    setTitle(realNameDialogInfo.popTitle)
                    setContent(realNameDialogInfo.popDesc)
                    setLeftText(R.string.no_auth)
                    setRightButton(R.string.go_auth) { goRealNameAuth() }
                }.show()
                return
            }
            // 绑定手机提示
            val bindPhoneDialogInfo = result.bindPhoneDialogInfo
            // The bind-phone prompt is reached only when no real-name prompt was shown.
            if (bindPhoneDialogInfo != null && bindPhoneDialogInfo.switchMode == 2) {
                SimpleDialog().apply {
                    setTitle(bindPhoneDialogInfo.popTitle)
                    setContent(bindPhoneDialogInfo.popDesc)
                    setLeftText(R.string.dialog_bind_phone_left)
                    setRightButton(R.string.dialog_bind_phone_right) { goBindPhone() }
                }.show()
            }
        }

        private fun goRealNameAuth() {
            ActionDispatcher.setBottomNavVisible(false)
        }

        /**
         * Invoked from the right button of the bind-phone dialog.
         */
        private fun goBindPhone() {
            BindPhoneActivity.restart(false)
        }
    }
}
