/*
 * Sends the given appointment ids to the feed repository's cancelAppointmentGame, suspending until
 * it returns.
 */
package com.sellavo.play

import app.repository.RepositoryProvider

class CancelAppointmentGame(private val ids: MutableList<Long>) {
    suspend operator fun invoke() {
        RepositoryProvider.getInstance()
            .getFeedRepository().cancelAppointmentGame(ids)
    }
}
