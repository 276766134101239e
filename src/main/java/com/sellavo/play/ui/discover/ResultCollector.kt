/*
 * Turns each discover API result into the list shown by DiscoverViewModel, in a fixed order:
 * category tags, navigation entries, banners, one item per recognised card, then a bottom footer.
 * Type "1" cards, and the "discover_LikeGame" card fed from a locally cached FindCard, show ten
 * games at a time. They read and advance the model's pageIndexes, so each new result shows the
 * next ten. A failed result shows the server message and the error state instead. On every path
 * the refresh and load-more states are closed at the end.
 */
package com.sellavo.play.ui.discover

import app.common.ResponseUtils
import com.sellavo.play.R
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ResUtils
import com.sellavo.play.model.entity.BannerSet
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.GameSet
import com.sellavo.play.model.entity.NavigationSet
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.CommonInfo
import com.sellavo.play.model.entity.discover.CategorySet
import com.sellavo.play.model.entity.discover.Discover
import com.sellavo.play.model.entity.discover.FindCard
import com.sellavo.play.model.entity.discover.FindCardGame2Set
import com.sellavo.play.model.entity.index.recommend.RecommendBottom
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the view model so it can read and write per-card page indexes and push items or errors.
 */
internal class ResultCollector(
    private val model: DiscoverViewModel
) : FlowCollector<ApiResult<Discover>> {

    /**
     * Runs once per value the repository flow emits. A success with a null result sets no items
     * but still ends the refresh state.
     */
    override suspend fun emit(value: ApiResult<Discover>) {
        if (value.isSuccess) {
            value.result?.let {
                val list: MutableList<Any> = mutableListOf()
                // 标签
                val arrCateNav = it.arrCateNav
                if (arrCateNav != null) {
                    val commonInfo = CommonInfo()
                    commonInfo.title = ResUtils.getString(R.string.discover_category_more)
                    // The "more" entry is appended to the server's own list, so it always sits
                    // after the last category tag.
                    arrCateNav.add(commonInfo)
                    list.add(CategorySet(arrCateNav))
                }
                // 导航入口
                val arrBaseNav = it.arrBaseNav
                if (arrBaseNav != null) {
                    list.add(NavigationSet(arrBaseNav))
                }
                // banner
                val arrBanner = it.arrBanner
                if (arrBanner != null) {
                    list.add(BannerSet(arrBanner))
                }
                // 大数据卡片，猜你喜欢、分类猜你喜欢
                val findBigBean = JsonUtils.json2object(
                    KVUtils.get().getString("cache_discover_card_big_data"),
                    FindCard::class.java
                )
                // The big-data card comes from key-value storage, not from this response.
                // findBigBean is nullable, and when it is null both type "5" branches add nothing.
                val titleDescList = it.arrCardList
                // Type "5" cards carry no list of their own and take their games from the cached
                // card. Only other types are skipped when their list is null or empty.
                titleDescList?.forEach { bean ->
                    if (bean.type != "5" && bean.list.isNullOrEmpty()) return@forEach
                    // Server types map to GameSet styles: "1" becomes 1 (paged), "2" becomes 4,
                    // "3" becomes 2 and "4" becomes 3. Unknown types add nothing.
                    when (bean.type) {
                        "1" -> {
                            // Page indexes are keyed by card title, so cards sharing a title share
                            // one index.
                            var pageIndex = model.pageIndexes[bean.title] ?: 0
                            // A list of fewer than ten games is shown whole and its page is reset,
                            // so if it later grows, paging starts from the first ten.
                            if (bean.list.size < 10) {
                                list.add(GameSet(1, bean.title, bean.card, bean.list, bean.youmengId))
                                model.pageIndexes[bean.title] = 0
                                return@forEach
                            }
                            // Page p covers indexes 10p up to 10p+9. With 25 games, page 0 shows
                            // 0–9, page 1 shows 10–19, and page 2 (end 30 > 25) takes the else
                            // branch.
                            var start = 10 * pageIndex
                            val end = 10 * (pageIndex + 1)
                            val showGames: MutableList<GameInfo> = mutableListOf()
                            if (end <= bean.list.size) {
                                for (s in start until end) {
                                    if (s < bean.list.size) {
                                        showGames.add(bean.list[s])
                                    }
                                }
                            } else {
                                // 当数据不足分页条数时，从数据的开头部分发生重复补足
                                val count = bean.list.size % 10
                                // Continuing the 25-game example at page 2: count is 25 % 10 = 5,
                                // so indexes 20–24 are taken. The s < size check drops indexes
                                // past the end when a stored page index outlives a list that has
                                // since shrunk.
                                for (s in start until start + count) {
                                    if (s < bean.list.size) {
                                        showGames.add(bean.list[s])
                                    }
                                }
                                // The shortfall is 10 minus the games already taken, which is 5 in
                                // the example. It is filled from the indexes ListUtils.randomList
                                // returns, with list1.size - count (20) passed as the second
                                // argument.
                                val list1 = bean.list
                                // 从最后不足一页之前的数据里，随机取几条
                                val indexList = ListUtils.randomList(
                                    10 - showGames.size,
                                    list1.size - count
                                )
                                for (i in indexList.indices) {
                                    showGames.add(bean.list[indexList[i]])
                                }
                            }
                            list.add(GameSet(1, bean.title, bean.card, showGames, bean.youmengId))
                            // The page advances only while games remain past this page. With 20
                            // games, page 1 ends exactly at 20, so the next result returns to page
                            // 0, as the 25-game card does after page 2.
                            if (end < bean.list.size) {
                                pageIndex++
                                model.pageIndexes[bean.title] = pageIndex
                            } else {
                                model.pageIndexes[bean.title] = 0
                            }
                        }
                        "2" -> {
                            list.add(GameSet(4, bean.title, bean.card, bean.list, bean.youmengId))
                        }
                        "3" -> {
                            list.add(GameSet(2, bean.title, bean.card, bean.list, bean.youmengId))
                        }
                        "4" -> {
                            list.add(GameSet(3, bean.title, bean.card, bean.list, bean.youmengId))
                        }
                        "5" -> {
                            // Type "5" cards are chosen by youmengId. Any other id adds nothing.
                            when (bean.youmengId) {
                                "discover_LikeGame" -> {
                                    // Applies the same ten-per-page rotation as type "1", but to
                                    // the cached list1, with the index stored under this card's
                                    // title.
                                    if (!ListUtils.isEmpty(findBigBean?.list1)) {
                                        val list1 = findBigBean!!.list1!!
                                        var pageIndex = model.pageIndexes[bean.title] ?: 0
                                        // A cached list shorter than ten is shown whole and the
                                        // page reset, matching the type "1" rule.
                                        if (list1.size < 10) {
                                            list.add(
                                                GameSet(
                                                    1, bean.title, bean.card, list1, bean.youmengId
                                                )
                                            )
                                            model.pageIndexes[bean.title] = 0
                                        } else {
                                            var start = 10 * pageIndex
                                            val end = 10 * (pageIndex + 1)
                                            val showGames: MutableList<GameInfo> = mutableListOf()
                                            if (end <= list1.size) {
                                                for (s in start until end) {
                                                    if (s < list1.size) {
                                                        showGames.add(list1[s])
                                                    }
                                                }
                                            } else {
                                                // 当数据不足分页条数时，从数据的开头部分发生重复补足
                                                val count = list1.size % 10
                                                for (s in start until start + count) {
                                                    if (s < list1.size) {
                                                        showGames.add(list1[s])
                                                    }
                                                }
                                                // 从最后不足一页之前的数据里，随机取几条
                                                val indexList = ListUtils.randomList(
                                                    10 - showGames.size,
                                                    list1.size - count
                                                )
                                                for (i in indexList.indices) {
                                                    showGames.add(list1[indexList[i]])
                                                }
                                            }
                                            list.add(
                                                GameSet(
                                                    1,
                                                    bean.title,
                                                    bean.card,
                                                    showGames,
                                                    bean.youmengId
                                                )
                                            )
                                            // Reset to 0 after the last full or partial page, so
                                            // the rotation wraps around.
                                            if (end < list1.size) {
                                                pageIndex++
                                                model.pageIndexes[bean.title] = pageIndex
                                            } else {
                                                model.pageIndexes[bean.title] = 0
                                            }
                                        }
                                    }
                                }
                                "discover_LikeCategories" -> {
                                    val list1 = findBigBean?.list2
                                    // Unlike "discover_LikeGame", this card is not paged. The
                                    // whole cached list2 goes into a FindCardGame2Set that carries
                                    // this card's title and card.
                                    if (findBigBean != null && !(list1.isNullOrEmpty())) {
                                        val set = FindCardGame2Set()
                                        set.list2 = findBigBean.list2
                                        set.cardTitle = bean.title
                                        set.card = bean.card
                                        list.add(set)
                                    }
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
                // The footer is added even when no card produced an item.
                list.add(RecommendBottom())
                // Items reach the view model only here, once per successful non-null result.
                model.setItems(list)
            }
        } else {
            // On failure this collector leaves the items alone and only reports the message and
            // the error state.
            ResponseUtils.showMessage(value.msg)
            model.showError()
        }
        // 中断刷新状态
        model.finishRefresh()
        // Runs on every path, including a success with a null result, so neither indicator stays
        // active.
        model.loadMoreEnd()
    }
}
