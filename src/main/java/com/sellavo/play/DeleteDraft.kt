/*
 * Forwards id and type to the listener's deleteCommentFromDrafts and suspends until it returns.
 */
package com.sellavo.play

import app.repository.RepositoryProvider

class DeleteDraft(private val id: Long, private val type: Int) {
    suspend operator fun invoke() {
        RepositoryProvider.getInstance().getListener().deleteCommentFromDrafts(id, type)
    }
}
