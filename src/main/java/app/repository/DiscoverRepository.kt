/*
 * Builds query parameters for the discover-page endpoints of AppApi and sends each call through
 * BaseRepository helpers. requestFlow wraps the calls that return a Flow of ApiResult, and
 * execute2 wraps the suspend calls that return a BaseResp. queryGameList reads the shared filter
 * map and picks either the filter endpoint or the per-category endpoint.
 */
package app.repository

import android.text.TextUtils
import app.api.AppApi
import app.common.UrlParamsBuilder
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.discover.CategoryBean
import com.sellavo.play.model.entity.discover.CategoryConfigBean
import com.sellavo.play.model.entity.discover.Discover
import kotlinx.coroutines.flow.Flow

class DiscoverRepository constructor(
        val service: AppApi) : BaseRepository() {

    /**
     * 获取发现页首页数据
     */
    fun getDiscoverIndex(): Flow<ApiResult<Discover>> {
        val param = UrlParamsBuilder
                .create()
                .build()
        return requestFlow { service.getDiscover(param) }
    }

    suspend fun getCategoryCustomize(gameId: Int, type: Int)
            : BaseResp<CategoryConfigBean?> {
        // gameId is passed to getCategoryCustomize as its own argument, and only type goes into
        // the built parameter map.
        val param = UrlParamsBuilder.create()
                .put("type", type)
                .build()
        return execute2 { service.getCategoryCustomize(gameId, param) }
    }

    /**
     * 查询所有类型列表
     */
    fun getAllCategoryType(): Flow<ApiResult<ListResult<CategoryBean>>> {
        return requestFlow {
            // The empty parameter map is built inside the requestFlow block, together with the
            // call that uses it.
            val param = UrlParamsBuilder.create().build()
            service.getAllCategories(param)
        }
    }

    /**
     * 查询游戏列表
     */
    suspend fun queryGameList(parentId: Int, params: HashMap<String, String?>)
            : BaseResp<PageInfo<GameInfo>> {
        // 有筛选条件时直接调用筛选列表；用 or 保证每个参数都被检查
        if (!TextUtils.isEmpty(params["state"])
                or (params["sizeType"] as String != "0")
                or (params["sStar"] as String != "0")
                or (params["eStar"] as String != "10")
                or !TextUtils.isEmpty(params["gameServer"])
                or !TextUtils.isEmpty(params["gameLang"])) {
            return getGameListByCategory(params)
        }
        // This point is reached only when every filter is at its default: state, gameServer and
        // gameLang are empty, sizeType is "0", sStar is "0" and eStar is "10". With those defaults
        // and parentId 0, the filter endpoint is still used. With parentId 5, category 5 is
        // queried instead.
        return if (parentId <= 0) {
            getGameListByCategory(params)
        } else {
            // Only sortType and page are read from the map here, so both must be non-null or the
            // cast throws. Every other entry is ignored on this path.
            getGameListByCategory(parentId, params["sortType"] as String, params["page"] as String)
        }
    }

    /**
     * 游戏分类列表
     */
    suspend fun getGameListByCategory(categoryId: Int, sortType: String, page: String)
            : BaseResp<PageInfo<GameInfo>>{
        // The sort order is sent under the key "type", not "sortType".
        val param = UrlParamsBuilder.create()
                .put("page", page)
                .put("type", sortType)
                .build()

        return execute2 { service.getCategoryGames(categoryId, param) }
    }

    /**
     * 筛选列表
     */
    suspend fun getGameListByCategory(params: HashMap<String, String?>)
            :BaseResp<PageInfo<GameInfo>> {
        // The caller's map is passed to findCategoryGames as it is, without going through
        // UrlParamsBuilder.
        return execute2 { service.findCategoryGames(params) }
    }
}
