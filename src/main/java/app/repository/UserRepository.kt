package app.repository

import android.content.res.Configuration
import app.api.AppApi
import app.common.ResponseUtils
import app.common.UrlParamsBuilder
import app.common.ViewModelUtils
import app.user.UserManager
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.AttentionGame
import com.sellavo.play.model.entity.BaseFirmInfo
import com.sellavo.play.model.entity.BaseGameInfo
import com.sellavo.play.model.entity.BooleanStatus
import com.sellavo.play.model.entity.CommonGameInfo
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.guessLike.GuessLikePageInfo
import com.sellavo.play.model.entity.home.user.HomeAboutInfo
import java.util.stream.Collectors
import kotlinx.coroutines.flow.Flow

/**
 * User data access for the app.
 */
class UserRepository(
    private val api: AppApi
) : BaseRepository() {
    private suspend fun mergeFirmStatus(firms: List<BaseFirmInfo>): List<BaseFirmInfo> {
        if (ListUtils.isEmpty(firms)) {
            // Empty input returns a new empty list without calling the API.
            return ArrayList()
        }
        val fids = ListUtils.longListToStr(
            firms.stream().map(BaseFirmInfo::getFirmId).collect(Collectors.toList())
        )
        val result = api.followRelation(fids)
        // A failed or empty follow-relation reply returns the items unchanged rather than failing
        // the load.
        if (result.isSuccess()) {
            val statusList = result.result
            if (statusList != null) {
                // Status entries are matched to items by ID and the input items are updated in
                // place; items with no matching entry keep their current attention value.
                statusList.forEach { status ->
                    firms.forEach { firm ->
                        if (firm.firmId == status.firmId) {
                            firm.attention = status.status
                        }
                    }
                }
            }
        }
        return firms
    }

    private suspend fun mergeGameStatus(games: List<AttentionGame>): List<AttentionGame> {
        if (ListUtils.isEmpty(games)) {
            return ArrayList()
        }
        val gids = ListUtils.longListToStr(
            games.stream().map(BaseGameInfo::getId).collect(Collectors.toList())
        )
        val result = api.getGameFollowRelation(gids)
        if (result.isSuccess()) {
            val statusList = result.result
            if (statusList != null) {
                statusList.forEach { status ->
                    games.forEach { game ->
                        if (game.id == status.id) {
                            game.attention = status.isStatus
                        }
                    }
                }
            }
        }
        return games
    }

    suspend fun getActionCollectStatus(huoDongId: Long): Boolean {
        val isLogin = UserManager.get().isLogin
        if (!isLogin) {
            return false
        }
        // Errors are neither toasted nor shown in a dialog, so a failed check reads as false.
        val resp = execute(isToastError = false, isShowDialog = false) {
            getApi()
                .checkHuodongCollection(huoDongId.toString())
        }
        val result = ResponseUtils.getResult<List<BooleanStatus>>(resp)
        // Only the first status entry is read; an empty or missing result counts as not collected.
        return !ListUtils.isEmpty(result) && result[0].isStatus
    }

    fun getFansList(vuid: Long, cursor: String): Flow<ApiResult<PageInfo<UserItem>>> {
        val url = UrlParamsBuilder.create()
            .put("cursor", cursor)
            .put("vuid", vuid)
            .build()
        return requestFlow {
            val result = getApi().getOtherFansList(url)
            // Follow status is merged only for logged-in users; otherwise the page is returned as
            // the server sent it.
            if (result.isSuccess() && UserManager.get().isLogin) {
                val pageInfo = result.result
                if (pageInfo != null) {
                    val userItems = pageInfo.list
                    val list = mergeUserStatus(userItems)
                    pageInfo.list = list
                    result.result = pageInfo
                }
            }
            // Logs even on failure, when the result may be null.
            getLogger().info("粉丝列表：" + JsonUtils.object2json(result.result))
            result
        }
    }

    suspend fun getGuessGames(page: Int): BaseResp<GuessLikePageInfo<CommonGameInfo>> {
        var theme = KVUtils.get().getInt("app_theme_type", -1)
        // -1 means no stored theme, so the system night-mode flag decides instead.
        if (theme == -1) {
            val resources = ContextUtils.getContext().resources
            val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            theme = if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                2
            } else {
                theme
            }
        }
        // Stored theme 2, or an unset theme while the system is in night mode, sends 0; any other
        // value sends 1, e.g. unset (-1) in day mode sends 1.
        val theme2 = if (theme == 2) 0 else 1
        UrlParamsBuilder.create().put("page", page).build()
        val resp = execute {
                getApi().getLikeGames(page, theme2)
            }
        val result = ResponseUtils.getResult<GuessLikePageInfo<CommonGameInfo>>(resp)
        if (result != null) {
            val viewModel = ViewModelUtils.get(AppViewModel::class.java)
            viewModel.dispatchDownloadStatus(result.list)
        }
        return resp
    }

    suspend fun getHomeAbout(vuid: Long): BaseResp<HomeAboutInfo> {
        // The current user's own profile uses its own endpoint, which takes no vuid.
        return if (UserManager.get().isCurrentUser(vuid)) {
            execute { getApi().getMyAbout() }
        } else {
            val url = UrlParamsBuilder.create().put("vuid", vuid).build()
            execute { getApi().getOtherAbout(url) }
        }
    }

}
