package com.sellavo.play

class CallInterfaceReload(private val model: AppViewModel) {
    /**
     * Not suspending, so updateUserInfo runs on whichever thread calls this.
     */
    operator fun invoke() {
        model.updateUserInfo()
    }
}
