/*
 * Holds the state of the message settings screen. requestData loads pages of per-game settings by
 * cursor and publishes any config a page carries to configLiveData. The two global switches and
 * each game's switch are sent through repository flows. Removing a game notification runs on the
 * IO dispatcher and reports back on the main thread.
 */
package com.sellavo.play.ui.settings.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.ResponseCallback
import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.message.MsgGame
import com.sellavo.play.model.entity.message.MsgSettings
import com.sellavo.play.model.entity.message.MsgSettingsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.MessageRepository

class SettingsMessageViewModel(
    val repository: MessageRepository
) : PageViewModel() {

    val configLiveData = MutableLiveData<MsgSettingsConfig>()

    internal var isInited = false

    override fun requestData(refresh: Boolean) {
        super.requestData(refresh)
        requestPageInfo(
            refresh,
            block = { repository.getMsgSettingsList(currentCursor()) },
            function = handleSettings()
        )
    }

    /**
     * Returns a mapper for requestPageInfo that keeps only the list as page items; a page without
     * a config leaves the last published config in place.
     */
    private fun handleSettings() = fun(settings: MsgSettings): List<MsgGame> {
        settings.config?.let { configLiveData.value = it }
        return settings.list
    }

    // Setting type 2: game notify
    fun setGameNotify(status: Boolean) {
        resetSettings(2, status)
    }

    // Setting type 1: red remind
    fun setRedRemind(status: Boolean) {
        resetSettings(1, status)
    }

    private fun resetSettings(type: Int, status: Boolean) {
        // The flow is collected in viewModelScope, so collection stops when the view model is
        // cleared.
        viewModelScope.launch {
            repository.setMsgConfig(type, status)
                .collect(ResetSettingsCollector(this@SettingsMessageViewModel, type, status))
        }
    }

    fun removeGameNotify(id: Long, action: ResponseCallback<Boolean>) {
        viewModelScope.launch(Dispatchers.IO) {
            val success = repository.removeGameNotify(id)
            // The result is handed to the callback on the main thread, not on the IO thread that
            // did the work.
            withContext(Dispatchers.Main) { action.call(success) }
        }
    }

    fun resetGameSettings(gameId: Long, status: Boolean) {
        viewModelScope.launch {
            // Every result's message is shown, and the local list item already holds the new
            // status.
            repository.setGameMsg(gameId, status)
                .collect(ToastResultCollector)
        }
    }
}
