/*
 * Copies each keyword emitted by a flow into the search toolbar's input and places the cursor at
 * the end.
 */
package com.sellavo.play.ui.search

import android.text.TextUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 搜索界面监听keyword变化
 */
class KeywordCollector(private val activity: SearchActivity) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        syncInput(value)
    }

    private suspend fun syncInput(value: String?) {
        val input = activity.toolbar.input
        // Skipping unchanged text avoids re-triggering the activity's text watcher, which calls
        // viewModel.search.
        if (!TextUtils.isEmpty(value) && value != input.text.toString()) {
            input.setText(value)
            input.setSelection(input.text.toString().length)
        }
    }

}
