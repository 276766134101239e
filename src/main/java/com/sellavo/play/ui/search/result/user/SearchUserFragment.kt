/*
 * Shows the user results of a search and keeps them in step with the hosting search screen. The
 * keyword arrives through the autowired field or the arguments bundle, and observeViewModel hands
 * it to SearchUserViewModel. It is replaced whenever SearchActivity's hint changes. Relation
 * events patch matching rows in place, and hiding the fragment cancels the running request.
 */
package com.sellavo.play.ui.search.result.user

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.ui.search.SearchActivity
import app.event.RelationChangedEvent
import app.search.BaseListFragment
import app.search.SearchUserBinder
import app.search.SearchUserEmptyBinder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "搜索-用户", path = "/page/search/user")
class SearchUserFragment : BaseListFragment<SearchUserViewModel>() {

    @JvmField
    @Autowired(name = "keyword", desc = "搜索关键字", required = true)
    var keyword: String = ""

    /**
     * Hiding drops the running page request; becoming visible again triggers nothing here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewModel.cancelRequest()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RelationChangedEvent) {
        // Only type 1 relation events are applied; other types leave the list untouched.
        if (event.type != 1) {
            return
        }

        val userId: Long = event.userId
        val relation = event.relation
        ListUtils.loopTransformAction(viewModel.items.data, UserItem::class.java) { position, item ->
            if (userId == item.userId) {
                // The matching user's relation is overwritten and only that row is redrawn.
                item.relation = relation
                notifyItemChanged(position)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Falls back to the raw arguments when keyword is still empty; a missing key yields an
        // empty string.
        if (TextUtils.isEmpty(keyword)) {
            arguments?.let {
                keyword = it.getString("keyword", "")
            }
        }
        viewModel.keyword = keyword
        registerBinder(SearchUserBinder())
        registerBinder(SearchUserEmptyBinder())

        val activity = activity as? SearchActivity ?: return
        // Reload when the keyword changed or the last load came back empty
        activity.viewModel.hint.observe(viewLifecycleOwner, Observer { hint ->
            val hintUnSame = viewModel.keyword != hint
            // hintEmpty forces a reload even for an unchanged keyword when the last load gave no
            // items and none is in progress. For example, keyword "cat" with hint "dog" reloads
            // through hintUnSame instead.
            val hintEmpty = viewModel.isListEmpty && !viewModel.isRefreshing
            if (hintEmpty || hintUnSame) {
                viewModel.keyword = hint
                if (isResumed()) {
                    showLoading()
                    viewModel.onRefresh()
                    viewModel.emitScrollToTop()
                } else {
                    viewModel.reloadWithoutEmpty()
                }
            }
        })
    }

    override fun showEmpty() {
        super.showEmptyRes(R.string.search_user_empty)
    }
}
