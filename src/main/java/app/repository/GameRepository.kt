package app.repository

import app.api.GameApi
import com.sellavo.play.model.GameListResponse
import com.sellavo.play.model.entity.base.BaseResp

class GameRepository(val service: GameApi) {

    /**
     * Forwards every argument unchanged except includeForce.
     */
    private suspend fun installedAction(
        appId: String,
        clientId: String,
        versionCode: Int,
        versionName: String,
        includeForce: Boolean,
        miniIds: String,
    ): BaseResp<GameListResponse> =
        service.checkGameUpdate(
            appId = appId,
            clientId = clientId,
            versionCode = versionCode,
            versionName = versionName,
            includeForce = if (includeForce) {
                // The boolean is sent as a numeric flag: 1 for true, 0 for false.
                1
            } else {
                0
            },
            miniIds = miniIds,
        )
}
