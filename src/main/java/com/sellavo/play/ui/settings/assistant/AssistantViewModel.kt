/*
 * Loads the assistant list through the paged request helper, passing the current page to
 * CommonRepository, with load-more turned off.
 */
package com.sellavo.play.ui.settings.assistant

import app.repository.CommonRepository
import com.sellavo.play.base.PageViewModel

class AssistantViewModel(
    val repository: CommonRepository
) : PageViewModel() {

    override fun requestData(refresh: Boolean) {
        super.requestData(refresh)
        requestPage(refresh) { repository.getAssistantList(page) }
    }

    override fun isLoadMoreEnabled() = false
}
