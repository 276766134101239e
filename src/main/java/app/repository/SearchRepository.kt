/*
 * Wraps the search endpoints of AppApi and hands results back as suspend values or request flows.
 * Some results are changed before they are returned. Games from the main, recommended and liked
 * lists are sent to the shared AppViewModel for download status. Users get their follow relation
 * only when someone is logged in. Manufacturers have their attention status synced. The search
 * method works differently: it runs a link lookup on a TaskRunner thread and returns at once,
 * without waiting for the result.
 */
package app.repository

import android.text.TextUtils
import app.action.ActionDispatcher
import app.api.AppApi
import app.common.AutoDownloadSettings
import app.common.ResponseUtils
import app.common.ViewModelUtils
import app.common.UrlBuilder
import app.http.TaskRunner
import user.UserManager
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.SearchFirmInfo
import com.sellavo.play.model.entity.SearchRelated
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.search.KeyWord
import com.sellavo.play.model.entity.search.SearchGameResult
import com.sellavo.play.model.entity.search.SearchIndex
import com.sellavo.play.model.entity.search.SearchUserResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.runBlocking

class SearchRepository(val service: AppApi) :
        BaseRepository() {

    suspend fun getSearchIndex(): SearchIndex? {
        // The cdn value from a new UrlBuilder goes with the home request, and getData returns null
        // when there is no usable data.
        val cdn = UrlBuilder.create().cdn
        return ResponseUtils.getData(execute({ service.getSearchHome(cdn) }))
    }

    // Runs on a background thread; opens the action linked to the keyword on the main thread.
    private fun showActionDialog(keyword: String) {
        // runBlocking lets the suspend execute call run on the blocking worker thread; if there is
        // no data or no actionBean, nothing is opened.
        val info = ResponseUtils.getData(runBlocking { execute({ service.passLink(keyword) }, false, false) })
        info?.actionBean?.let {
            TaskRunner.post {
                ActionDispatcher.openAction(it)
            }
        }
    }

    fun search(keyword: String) {
        // An empty keyword returns at once, so no worker task and no request is started.
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        TaskRunner.execute {
            showActionDialog(keyword)
        }
    }

    fun getSearchGameList(keyword: String, page: Int): Flow<ApiResult<SearchGameResult>> {
        return requestFlow {
            val response = service.searchGames(keyword, page)
            if (response.isSuccess) {
                // All three result lists are merged so every game shown gets its download status;
                // for example, 10 results plus 3 recommends and 2 liked games send 15 items.
                val list = ArrayList<GameInfo>()
                response.result?.let {
                    list.addAll(it.list)
                    it.recommends?.let { recommends ->
                        list.addAll(recommends)
                    }
                    it.likeList?.let { likeList ->
                        list.addAll(likeList)
                    }
                }
                ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(list)
            }
            // The response is emitted unchanged whether or not it succeeded; the status dispatch
            // happens only on success.
            response
        }
    }

    fun getSearchUserList(keyword: String, page: Int): Flow<ApiResult<SearchUserResult>> {
        return requestFlow {
            val response = service.searchUsers(keyword, page)
            // When nobody is logged in, users come back without relation data.
            if (UserManager.getInstance().isLogin && response.isSuccess) {
                val user = response.result
                val list = ArrayList<UserItem>()
                user?.list?.let {
                    list.addAll(it)
                }
                user?.recommends?.let {
                    list.addAll(it)
                }
                // mergeUserStatus sets relation on the same UserItem objects, so the result
                // assigned below already carries the merged values.
                mergeUserStatus(list)
                response.result = user
            }
            response
        }
    }

    // Fills in the follow relation of each user from the server.
    private suspend fun mergeUserStatus(list: List<UserItem>): List<UserItem> {
        if (ListUtils.isEmpty(list)) {
            return ArrayList()
        }
        // All user ids go in one request; an empty list returned early, so no call is made for
        // zero users.
        val userIds = list.map { it.userId }
        val response = service.getFollowRelations(ListUtils.longListToStr(userIds))
        if (response.isSuccess) {
            // Each related entry is checked against every item, so a userId that appears twice
            // gets the status on both items; a failed response leaves relations untouched.
            response.result?.forEach { related ->
                list.forEach {
                    if (it.userId == related.userId) {
                        it.relation = related.status
                    }
                }
            }
        }
        return list
    }

    suspend fun getSearchFirmList(keyword: String?, page: Int): BaseResp<PageInfo<SearchFirmInfo>> {
        val result = execute({ service.searchManufacturers(keyword, page) })
        // Attention status is synced only when data unwraps; the raw result is returned either
        // way.
        ResponseUtils.getData(result)?.let { data ->
            ViewModelUtils.get(AppViewModel::class.java)
                .syncFirmAttentionStatus(data.list)
        }
        return result
    }

    fun submitKeyword(keyword: String): Flow<ApiResult<Any>> {
        return requestFlow {
            service.submitSearchWord(keyword)
        }
    }

    suspend fun getSearchDiscover(type: Int): List<List<KeyWord>>? {
        // Returns null with no request while AutoDownloadSettings is disabled.
        if (!AutoDownloadSettings.isEnabled()) {
            return null
        }
        val response = execute({ service.getSearchKeywords(type) }, false, false)
        // Each inner list is one group of keywords, and null comes back when the response has no
        // data.
        return ResponseUtils.getData(response)?.list
    }

    suspend fun getSearchRelateList(keyword: String?): Flow<ApiResult<SearchRelated>> {
        // A cancelled collector stops at once, so results of an older keyword are dropped.
        return requestFlow { service.getSearchSuggestions(keyword) }.cancellable()
    }
}
