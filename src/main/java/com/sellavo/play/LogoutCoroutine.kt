/*
 * Triggers logout through the search repository, on the caller's dispatcher.
 */
package com.sellavo.play

import app.repository.RepositoryProvider
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.logout() {
    RepositoryProvider.getInstance().searchRepository.logout()
}
