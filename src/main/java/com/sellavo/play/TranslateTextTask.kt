/*
 * Translates text into the given language through the account repository on the IO dispatcher,
 * then passes the response to the callback in the caller's coroutine context.
 */
package com.sellavo.play

import callback.ResponseCallback
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.RepositoryProvider

class TranslateTextTask(
    private val callback: ResponseCallback<BaseResp<ListResult<String>>>,
    private val text: String,
    private val language: String
) {
    suspend fun run() {
        val response = withContext(Dispatchers.IO) {
            RepositoryProvider.getInstance().accountRepository.translateText(text, language)
        }
        callback.call(response)
    }
}
