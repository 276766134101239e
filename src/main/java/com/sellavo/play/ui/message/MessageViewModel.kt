package com.sellavo.play.ui.message

import androidx.lifecycle.viewModelScope
import app.repository.MessageRepository
import callback.ResponseCallback
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.model.entity.base.BaseResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the message tab. The tab's child pages load their own lists; this one only
 * clears the unread counts.
 */
class MessageViewModel(private val messageRepository: MessageRepository) : LifecycleViewModel() {

    /**
     * Type 0 clears every category, 1 interaction, 2 system, 3 game. The request runs on IO and
     * the callback gets the response back on the main thread, where it updates the UI.
     */
    fun clearAllMsgNum(type: Int, callback: ResponseCallback<BaseResp<Any>>) {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                messageRepository.clearAllMsgNum(type)
            }
            callback.call(resp)
        }
    }
}
