/*
 * Declares the Retrofit service for the home screen: six suspend GET calls read rank menus, rank
 * lists, upcoming games and recommendations from paths built around a {cdn} segment, and one POST
 * fetches big-data recommendations. Each call sends a static domain header, cdn for the GET reads
 * and default for the POST. Retrofit decodes each response into the declared BaseResp type, and a
 * non-2xx status is thrown from the suspend call as an HttpException.
 */
package app.api

import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.index.coming.ComingBean
import com.sellavo.play.model.entity.index.recommend.IndexBigDataRecommend
import com.sellavo.play.model.entity.index.recommend.Recommend
import com.sellavo.play.model.entity.rank.RankTabBean
import com.sellavo.play.model.entity.rank.RankTabPageInfo

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface HomeApi {

    /**
     * 获取榜单分类列表
     */
    @Headers(
        "domain:cdn"
    )
    /**
     * Retrofit puts the cdn value into the {cdn} path segment. Although the parameter is nullable,
     * passing null makes Retrofit reject the call with an IllegalArgumentException instead of
     * sending it, and this holds for every {cdn} call in this interface.
     */
    @GET("/cdn/common/homehomerankmenu/home-home-RankMenu-{cdn}")
    suspend fun getRankMenu(
        @Path("cdn") cdn: String?
    ): BaseResp<ListResult<RankTabBean>>

    /**
     * 获取趋势榜单信息
     */
    @Headers(
        "domain:cdn"
    )
    /**
     * The trend, reserve and hot rank calls share the RankTabPageInfo<GameInfo> result shape and
     * differ only in their path.
     */
    @GET("/cdn/common/homehomeranktrend/home-home-RankTrend-{cdn}")
    suspend fun getRankTrend(
        @Path("cdn") cdn: String?
    ): BaseResp<RankTabPageInfo<GameInfo>>

    /**
     * 获取预约榜单信息
     */
    @Headers(
        "domain:cdn"
    )
    @GET("/cdn/common/homehomerankreserve/home-home-RankReserve-{cdn}")
    suspend fun getRankReserve(
        @Path("cdn") cdn: String?
    ): BaseResp<RankTabPageInfo<GameInfo>>

    /**
     * 获取热门榜单信息
     */
    @Headers(
        "domain:cdn"
    )
    @GET("/cdn/common/homehomerankhot/home-home-RankHot-{cdn}")
    suspend fun getRankHot(
        @Path("cdn") cdn: String?
    ): BaseResp<RankTabPageInfo<GameInfo>>

    /**
     * 获取即将上线游戏列表
     */
    @Headers(
        "domain:cdn"
    )
    @GET("/cdn/common/homehomeupcoming/home-home-Upcoming-{cdn}")
    suspend fun getUpcoming(
        @Path("cdn") cdn: String?
    ): BaseResp<ListResult<ArrayList<ComingBean>>>

    /**
     * 获取首页推荐数据
     */
    @Headers(
        "domain:cdn"
    )
    @GET("/cdn/common/homehomerecommend/home-home-Recommend-{cdn}")
    suspend fun getRecommend(
        @Path("cdn") cdn: String?
    ): BaseResp<Recommend>

    /**
    * 获取首页大数据推荐 BigDataRecommend
    */
    @Headers(
        "domain:default"
    )
    /**
     * Unlike the calls above, this POST has no parameters and no form encoding, so Retrofit sends
     * it with an empty body.
     */
    @POST("/index.php?m=home&c=home&a=BigDataRecommend")
    suspend fun getBigDataRecommend(): BaseResp<IndexBigDataRecommend>
}
