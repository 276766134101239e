package app.repository

import app.api.AppApi
import app.common.UrlBuilder
import app.common.ViewModelUtils
import app.common.ResponseUtils
import app.user.UserManager
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.HomeUserRelation
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.home.user.HomeInfo
import com.sellavo.play.model.entity.mycollection.MCGameInfo
import com.sellavo.play.model.entity.order.OrderInfo
import com.sellavo.play.model.entity.order.OrderPageInfo

class UserRepository(
    private val api: AppApi
) : BaseRepository() {
    suspend fun getHomeDynamicData(targetUid: Long): HomeUserRelation? {
        // Returns null without any request when logged out, so callers cannot tell a logged-out
        // user from a failed or empty response.
        if (!UserManager.get().isLogin()) return null
        // Login is already checked above, so requireLogin is off here.
        val baseResp = execute({ getApi().getUserRelation(targetUid) }, requireLogin = false, showLoading = false)
        return ResponseUtils.getData(baseResp)
    }

    suspend fun getHomeGame(uid: Long, cursor: String?): BaseResp<PageInfo<GameInfo>> {
        val baseResp =
            if (!UserManager.get().isSelf(uid)) {
                val params = UrlBuilder.create()
                    .put("vuid", uid)
                    .put("cursor", cursor)
                    .build()
                execute { getApi().getOtherGameList(params) }
            } else {
                execute { getApi().getMyGameList(cursor) }
            }
        // Download status is dispatched only when data is present; the response itself is always
        // returned unchanged.
        ResponseUtils.getData(baseResp)?.run {
            ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(list)
        }
        return baseResp
    }

    suspend fun getHomeHeadInfo(uid: Long): BaseResp<HomeInfo> {
        return if (UserManager.get().isSelf(uid)) {
            execute { getApi().getMyHome() }
        } else {
            val params = UrlBuilder.create()
                .put("vuid", uid)
                .build()
            execute { getApi().getOtherHome(params) }
        }
    }

    suspend fun getMyCollectionGameList(cursor: String?): BaseResp<PageInfo<MCGameInfo>> {
        val baseResp = execute { getApi().getGameCollection(cursor) }
        ResponseUtils.getData(baseResp)?.also {
            if (!ListUtils.isEmpty(it.list)) {
                ViewModelUtils.get(AppViewModel::class.java)
                    .dispatchDownloadStatus(it.list)
            }
        }
        return baseResp
    }

    suspend fun getOrderList(preview: String?): BaseResp<OrderPageInfo<OrderInfo>> {
        val baseResp = execute({ getApi().getOrderList(preview) }, requireLogin = true, showLoading = true)
        // Without data, the response goes back as is and nothing is dispatched.
        val data = ResponseUtils.getData(baseResp) ?: return baseResp
        if (!ListUtils.isEmpty(data.list)) {
            ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(data.list)
        }
        // Recommend may be null; its list is dispatched separately from the order list.
        data.recommend?.run {
            if (list.isNotEmpty()) {
                ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(list)
            }
        }
        return baseResp
    }
}
