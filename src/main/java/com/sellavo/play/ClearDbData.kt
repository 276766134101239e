/*
 * Calls clearAllData on the repository provider's listener, suspending until done.
 */
package com.sellavo.play

import app.repository.RepositoryProvider

class ClearDbData {
    suspend operator fun invoke() {
        RepositoryProvider.getInstance().getListener().clearAllData()
    }
}
