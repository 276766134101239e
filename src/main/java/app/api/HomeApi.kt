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

import qi.f_2
import qi.k_2
import qi.o_2
import qi.s_2

interface HomeApi {

    /**
     * 获取榜单分类列表
     */
    @k_2(
        "domain:cdn"
    )
    /**
     * The {cdn} in this path and the "cdn" string on the parameter are the same name, so rename
     * both together. Every cdn endpoint below pairs them the same way.
     */
    @f_2("/cdn/common/homehomerankmenu/home-home-RankMenu-{cdn}")
    suspend fun getRankMenu(
        @s_2("cdn") cdn: String?
    ): BaseResp<ListResult<RankTabBean>>

    /**
     * 获取趋势榜单信息
     */
    @k_2(
        "domain:cdn"
    )
    /**
     * Trend, reserve and hot ranks share RankTabPageInfo<GameInfo> as their payload, so any change
     * to that type affects all three.
     */
    @f_2("/cdn/common/homehomeranktrend/home-home-RankTrend-{cdn}")
    suspend fun getRankTrend(
        @s_2("cdn") cdn: String?
    ): BaseResp<RankTabPageInfo<GameInfo>>

    /**
     * 获取预约榜单信息
     */
    @k_2(
        "domain:cdn"
    )
    @f_2("/cdn/common/homehomerankreserve/home-home-RankReserve-{cdn}")
    suspend fun getRankReserve(
        @s_2("cdn") cdn: String?
    ): BaseResp<RankTabPageInfo<GameInfo>>

    /**
     * 获取热门榜单信息
     */
    @k_2(
        "domain:cdn"
    )
    @f_2("/cdn/common/homehomerankhot/home-home-RankHot-{cdn}")
    suspend fun getRankHot(
        @s_2("cdn") cdn: String?
    ): BaseResp<RankTabPageInfo<GameInfo>>

    /**
     * 获取即将上线游戏列表
     */
    @k_2(
        "domain:cdn"
    )
    @f_2("/cdn/common/homehomeupcoming/home-home-Upcoming-{cdn}")
    suspend fun getUpcoming(
        @s_2("cdn") cdn: String?
    ): BaseResp<ListResult<ArrayList<ComingBean>>>

    /**
     * 获取首页推荐数据
     */
    @k_2(
        "domain:cdn"
    )
    @f_2("/cdn/common/homehomerecommend/home-home-Recommend-{cdn}")
    suspend fun getRecommend(
        @s_2("cdn") cdn: String?
    ): BaseResp<Recommend>

    /**
    * 获取首页大数据推荐 BigDataRecommend
    */
    @k_2(
        "domain:default"
    )
    /**
     * This is the only home call tagged "domain:default" instead of "domain:cdn". It takes no
     * arguments, and its action is carried in the query string.
     */
    @o_2("/index.php?m=home&c=home&a=BigDataRecommend")
    suspend fun getBigDataRecommend(): BaseResp<IndexBigDataRecommend>
}
