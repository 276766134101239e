/*
 * Drives the popcorn page: a paged record list filtered by type, plus a separately fetched info
 * summary that PopcornInfoCollector feeds into popcornInfo.
 */
package com.sellavo.play.ui.user.popcorn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.PopcornRepository
import com.sellavo.play.base.PageViewModel
import com.sellavo.play.model.entity.popcorn.PopcornInfo
import kotlinx.coroutines.launch

class PopcornViewModel(
    val repository: PopcornRepository,
) : PageViewModel() {
    /**
     * Record filter passed to every page request; it changes only through setType, which then
     * calls onRefresh.
     */
    private var type = 0

    val popcornInfo = MutableLiveData<PopcornInfo>()

    override fun requestData(append: Boolean) {
        super.requestData(append)
        requestPage(append) { repository.getPopcornRecords(type, page) }
    }

    fun setType(type: Int) {
        this.type = type
        onRefresh()
    }

    /**
     * Refetches the info summary and triggers onRefresh for the list.
     */
    fun refreshAll() {
        fetchPopcornInfo()
        onRefresh()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        fetchPopcornInfo()
    }

    private fun fetchPopcornInfo() {
        viewModelScope.launch {
            repository.getPopcornInfo().collect(PopcornInfoCollector(this@PopcornViewModel))
        }
    }
}
