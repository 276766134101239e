/*
 * Reports packageName to the feed repository's autoDownloaded and suspends until it returns.
 */
package com.sellavo.play

import app.repository.RepositoryProvider

class AutoDownloaded(private val packageName: String) {
    suspend operator fun invoke() {
        RepositoryProvider.getInstance()
            .getFeedRepository().autoDownloaded(packageName)
    }
}
