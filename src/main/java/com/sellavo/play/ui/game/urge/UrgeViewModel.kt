/*
 * Sends an urge request for a game. Callers set gameId, targetId, version and content, then call
 * submit, which checks the text, sends it through GameRepository with a loading indicator and
 * toasts the server message.
 */
package com.sellavo.play.ui.game.urge

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.sellavo.play.R
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.launch
import app.repository.GameRepository

/**
 * 催更接口
 *
 */
class UrgeViewModel constructor(val repository: GameRepository) : LifecycleViewModel() {
    var gameId = 0L
    var targetId = 0L

    var content: String = ""
    var version = "1.0"

    fun submit() {
        // Null or empty content stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.urge_content_empty)
            return
        }
        viewModelScope.launch {
            requestWithLoading {
                repository.gameUrge(gameId, version, targetId, content)
            }.collect {
                ToastUtils.show(it.msg)
                if (it.isSuccess) {
                    showRetry()
                }
            }
        }
    }
}
