/*
 * Declares the discovery-page endpoints. CDN reads return the home data, the full category list,
 * and one category's games or customised layout keyed by cid. A form POST searches a category
 * using caller-chosen fields.
 */
package app.api

import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.discover.CategoryBean
import com.sellavo.play.model.entity.discover.CategoryConfigBean
import com.sellavo.play.model.entity.discover.Discover
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * getCategoryCustomize's path has no leading slash, so Retrofit resolves it against the base URL's
 * path rather than the host root. findCategoryGames sends every map entry as a form field. It is
 * the only method here without a domain header.
 */
interface DiscoverApi {
    /**
     * 获取分类游戏
     */
    @Headers("domain:cdn")
    @GET("/cdn/catlist/{cid}/api-find-cateGameList-{cdn}")
    suspend fun getCategoryGames(
        @Path("cid") cid: Int, @Path("cdn") cdn: String?
    ): BaseResp<PageInfo<GameInfo>>

    /**
     * 获取分类配置数据包含游戏
     */
    @Headers("domain:cdn")
    @GET("cdn/catlist/{cid}/api-find-cateCustomize-{cdn}")
    suspend fun getCategoryCustomize(
        @Path("cid") cid: Int, @Path("cdn") cdn: String?
    ): BaseResp<CategoryConfigBean>

    /**
     * 获取全部分类
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/apifindcateall/api-find-cateAll-{cdn}")
    suspend fun getAllCategories(
        @Path("cdn") cdn: String?
    ): BaseResp<ListResult<CategoryBean>>

    /**
     * 按分类查询游戏
     */
    @FormUrlEncoded
    @POST("/index.php?m=api&c=find&a=cateGameFind")
    suspend fun findCategoryGames(
        @FieldMap data: MutableMap<String, String?>
    ): BaseResp<PageInfo<GameInfo>>

    /**
     * 获取发现页首页数据
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/apifindhome/api-find-home-{cdn}")
    suspend fun getDiscover(
        @Path("cdn") path: String?
    ): BaseResp<Discover>
}
