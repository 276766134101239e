/*
 * Loads pages of user search results for the current keyword and turns each response into one flat
 * list. Found users come first. If any recommendations come back, an Empty marker follows, then
 * the recommendations.
 */
package com.sellavo.play.ui.search.result.user

import com.sellavo.play.arch.utils.ListUtils
import common.showToast
import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.Empty
import kotlinx.coroutines.Job
import app.repository.SearchRepository

class SearchUserViewModel(val repository: SearchRepository)
    : PageViewModel() {

    var keyword = ""

    private var requestJob: Job? = null

    init {
        firstLoad = true
    }

    public override fun requestData(isRefresh: Boolean) {
        super.requestData(isRefresh)
        // The job is kept so cancelRequest can stop it when the fragment is hidden.
        requestJob = requestPageInfo(
                isFirstLoad = isRefresh,
                block = { repository.getSearchUserList(keyword, page) },
                function = { result ->
                    val data = arrayListOf<Any>()

                    // Type 1 means the keyword hit the sensitive-word filter
                    if (result.type == 1) {
                        "发现敏感词".showToast()
                    } else {
                        if (!ListUtils.isEmpty(result.list)) {
                            data.addAll(result.list)
                        }
                        result.recommends?.let {
                            if (!ListUtils.isEmpty(it)) {
                                // Example: two users and three recommendations give five items,
                                // with the marker at index 2 between them.
                                data.add(Empty())
                                data.addAll(it)
                            }
                        }
                    }

                    data
                }
        )
    }

    fun cancelRequest() {
        // Does nothing when no request has started or it is already cancelled.
        requestJob?.takeIf { !it.isCancelled }?.cancel()
    }
}
