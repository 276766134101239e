/*
 * Loads the feedback list page by page, asking the repository for the page number that
 * PageViewModel keeps.
 */
package com.sellavo.play.ui.feedback.record

import app.repository.FeedbackRepository
import com.sellavo.play.base.PageViewModel

class FeedbackRecordViewModel(val repository: FeedbackRepository) : PageViewModel() {

    override fun requestData(refresh: Boolean) {
        super.requestData(refresh)

        requestPage(refresh) {
            repository.feedbackList(page)
        }
    }
}
