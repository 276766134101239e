/*
 * Asks the user repository for user info on the caller's dispatcher.
 */
package com.sellavo.play

import app.repository.RepositoryProvider
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.userInfo() {
    RepositoryProvider.getInstance().userRepository.getUserInfo()
}
