/*
 * Lists firm search results and keeps the view model's keyword in step with the hint of a hosting
 * SearchActivity. observeViewModel settles the keyword, registers the decoration and adapter
 * binders, and starts observing that hint, where each change can trigger a reload. Two main-thread
 * EventBus handlers patch follow flags in place and pass login-state changes to the view model.
 */
package com.sellavo.play.ui.search.result.firm

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.model.entity.SearchFirmFirstInfo
import com.sellavo.play.model.entity.SearchFirmInfo
import com.sellavo.play.ui.search.SearchActivity
import app.event.ActivityCloseEvent
import app.event.RelationChangedEvent
import app.ui.items.PageState
import firmlist.FirmAdapter
import listpage.FirmDecoration
import ui.search.firm.HiltInjectedFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/page/search/firm", name = "搜索-厂商")
class SearchFirmFragment : HiltInjectedFragment<SearchFirmViewModel>() {

    @Autowired(desc = "搜索关键字", name = "keyword", required = true)
    @JvmField
    var keyword = ""

    override fun observeViewModel() {
        super.observeViewModel()
        // Falls back to reading the Bundle directly while the field is still empty.
        if (TextUtils.isEmpty(keyword)) {
            if (arguments != null) {
                keyword = requireArguments().getString("keyword", "")
            }
        }
        viewModel.keyword = keyword
        registerBinder(FirmDecoration())
        registerBinder(FirmAdapter())
        if (activity is SearchActivity) {
            (activity as SearchActivity).viewModel.hint.observe(viewLifecycleOwner, this::onSearchKeywordChanged)
        }
    }

    private fun onSearchKeywordChanged(s: String) {
        // Reloads for a new keyword, or for the same keyword when the list is empty and no refresh
        // is running, so repeating a search can retry an empty result.
        if (viewModel.keyword != s || (viewModel.isListEmpty && !viewModel.isRefreshing)) {
            viewModel.keyword = s
            // With content on screen, it shows the loading view and refreshes; otherwise it calls
            // reloadWithoutEmpty.
            if (viewModel.pageState.value == PageState.CONTENT) {
                showLoading()
                viewModel.onRefresh()
            } else {
                viewModel.reloadWithoutEmpty()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RelationChangedEvent) {
        // Only events whose type is 4 are handled.
        if (event.type != 4) return
        val id = event.id
        val list = viewModel.items.list
        // Both row types carry a firmId (the first-row type through its wrapped info), and every
        // matching row is updated and redrawn by its index.
        for ((i, o) in list.withIndex()) {
            when (o) {
                is SearchFirmFirstInfo -> {
                    if (o.searchFirmInfo.firmId == id) {
                        o.searchFirmInfo.isAttention = event.isAttention
                        notifyItemChanged(i)
                    }
                }
                is SearchFirmInfo -> {
                    if (o.firmId == id) {
                        o.isAttention = event.isAttention
                        notifyItemChanged(i)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityCloseEvent) {
        viewModel.onLoginStatusChanged(event.status)
    }

    /**
     * Replaces the default empty view with the firm-specific empty text.
     */
    override fun showEmpty() {
        super.showEmptyRes(R.string.search_firm_empty)
    }
}
