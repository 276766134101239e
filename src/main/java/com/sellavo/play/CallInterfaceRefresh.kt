/*
 * Passes the held model to AppViewModel.releaseModel and does nothing else.
 */
package com.sellavo.play

class CallInterfaceRefresh(private val model: AppViewModel) {
    operator fun invoke() {
        AppViewModel.releaseModel(model)
    }
}
