package com.sellavo.play

import app.repository.RepositoryProvider

class CancelAppointmentGame(private val ids: List<Long>) {
    /**
     * All ids go in one repository call, on the caller's dispatcher.
     */
    suspend operator fun invoke() {
        RepositoryProvider.instance
            .getFeedRepository().cancelAppointmentGame(ids)
    }
}
