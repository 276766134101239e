/*
 * Fetches home-page recommendations, rank menus, rank pages and upcoming lists through AppApi,
 * running each call through the inherited execute and returning its BaseResp. The two
 * recommendation loaders also act on the result before returning it: when ResponseUtils yields
 * data, its items go to the shared AppViewModel's dispatchDownloadStatus. The rank-page loader
 * builds query parameters with UrlParamsBuilder and picks an endpoint by tab type.
 */
package app.repository

import app.api.AppApi
import org.greenrobot.eventbus.EventBus
import app.common.ResponseUtils
import app.common.UrlParamsBuilder
import app.common.ViewModelUtils
import event.RouteEvent
import com.sellavo.play.AppViewModel
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.index.coming.ComingBean
import com.sellavo.play.model.entity.index.recommend.IndexBigDataRecommend
import com.sellavo.play.model.entity.index.recommend.Recommend
import com.sellavo.play.model.entity.rank.RankTabBean
import com.sellavo.play.model.entity.rank.RankTabPageInfo

class IndexRepository(val service: AppApi): BaseRepository(){

    suspend fun getIndexBigDataList(): BaseResp<IndexBigDataRecommend> {
        return execute({
            service.getBigDataRecommend()
        }, false, false).apply {
            ResponseUtils.getData(this)?.also {
                ViewModelUtils.getViewModel(AppViewModel::class.java).dispatchDownloadStatus(it.list)
            }
        }
    }

    suspend fun getIndexRecommend(): BaseResp<Recommend> {
        return execute({
            service.getRecommend(UrlParamsBuilder.get().build())
        }).apply {
            ResponseUtils.getData(this)?.also {
                // Merges bigimg, recommend and appendList in that order into one list; null or
                // empty sections are skipped, so one dispatch covers every section.
                val list = ArrayList<Any>()
                if (!it.bigimg.isNullOrEmpty()) list.addAll(it.bigimg!!)
                if (!it.recommend.isNullOrEmpty()) list.addAll(it.recommend!!)
                if (!it.appendList.isNullOrEmpty()) list.addAll(it.appendList!!)
                ViewModelUtils.getViewModel(AppViewModel::class.java).dispatchDownloadStatus(list)
            }
            // Posted after the data block and outside it, so the event fires even when getData
            // yields null.
            EventBus.getDefault().post(RouteEvent("/home-home-Recommend-", this))
        }
    }

    suspend fun getRankNavList(): BaseResp<ListResult<RankTabBean>> {
        val cdn = UrlParamsBuilder.get().build()
        return execute({
            service.getRankMenu(cdn)
        })
    }

    suspend fun getRankTabList(tabType: Int, sort: Int, page: Int): BaseResp<RankTabPageInfo<GameInfo>> {
        // Tab 1 maps to hot, 2 to trend and 3 to reserve; any other value returns an empty
        // BaseResp without a network call.
        return when (tabType) {
            1 -> {
                val cdn = UrlParamsBuilder.get().put("page", page).build()
                execute({
                    service.getRankHot(cdn)
                })
            }
            2 -> {
                val cdn = UrlParamsBuilder.get().put("page", page).build()
                execute({
                    service.getRankTrend(cdn)
                })
            }
            3 -> {
                // sort is sent only for tab 3; tabs 1 and 2 ignore it.
                val cdn = UrlParamsBuilder.get().put("page", page).put("sort", sort).build()
                execute({
                    service.getRankReserve(cdn)
                })
            }
            else -> BaseResp()
        }
    }

    suspend fun getComingList(): BaseResp<ListResult<ArrayList<ComingBean>>> {
        return execute({
            service.getUpcoming(UrlParamsBuilder.get().build())
        })
    }
}
