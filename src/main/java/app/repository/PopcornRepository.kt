/*
 * Exposes the popcorn AppApi calls (binding a user, transferring coins, reading balance info and
 * paged records, claiming a per-game reward), each wrapped in BaseRepository.requestFlow so
 * callers get a Flow of ApiResult. The service call runs inside the requestFlow block. Values that
 * bindKBUser and transfer pass in are built before that block, when the method is called.
 */
package app.repository

import app.api.AppApi
import com.sellavo.play.AppConfig
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.popcorn.BindUser
import com.sellavo.play.model.entity.popcorn.PopcornInfo
import com.sellavo.play.model.entity.popcorn.PopcornRecord
import com.sellavo.play.model.entity.popcorn.RewardPopcorn
import com.sellavo.play.model.entity.popcorn.TransferResult
import kotlinx.coroutines.flow.Flow
import java.util.UUID

class PopcornRepository(private val service: AppApi) : BaseRepository() {
    fun bindKBUser(
        userId: String,
        nickname: String,
        avatar: String?,
        phone: String?,
        email: String?
    ): Flow<ApiResult<BindUser?>> {
        // The session is read when this is called, so a later change to AppConfig.session does
        // not reach this flow.
        val cdn = AppConfig.session
        return requestFlow {
            service.bindUser(userId, nickname, avatar, phone, email, cdn)
        }
    }

    fun transfer(type: String, coins: Int): Flow<ApiResult<TransferResult?>> {
        // The timestamp and nonce are fixed when transfer is called and captured by the block, so
        // running the returned flow's block again sends the same pair.
        val timestamp = TimeUtils.getCurrentTimesTamp()
        // A random UUID with its four dashes removed leaves a 32-character hex string.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        val cdn = AppConfig.session
        return requestFlow {
            service.transferPopcorn(
                type,
                timestamp.toString(),
                coins,
                nonce,
                cdn
            )
        }
    }

    fun getPopcornInfo(): Flow<ApiResult<PopcornInfo?>> {
        return requestFlow { service.getPopcornInfo() }
    }

    fun getPopcornRecords(page: Int, pageSize: Int): Flow<ApiResult<PageInfo<PopcornRecord>>> {
        return requestFlow { service.getPopcornRecords(page, pageSize) }
    }

    fun getRewardPopcorn(gameId: Long): Flow<ApiResult<RewardPopcorn>> {
        return requestFlow { service.claimFrequentPlayReward(gameId) }
    }

    /**
     * Hands out the same AppApi instance this repository was built with.
     */
    fun getService(): AppApi = service
}
