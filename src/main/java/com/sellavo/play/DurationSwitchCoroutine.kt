/*
 * Forwards the duration switch's checked state to the user repository, running on the caller's
 * dispatcher.
 */
package com.sellavo.play

import app.repository.RepositoryProvider
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.durationSwitch(checked: Boolean) {
    RepositoryProvider.getInstance().userRepository.onDurationSwitchAction(checked)
}
