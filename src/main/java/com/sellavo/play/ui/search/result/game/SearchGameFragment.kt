/*
 * Shows the game search results for one keyword as a list, and when that list is empty offers a
 * button that submits the keyword to the server. The keyword and prePlace come from the route
 * arguments and are handed to the view model and the game row binder in observeViewModel. The
 * limit-world flag is copied from the view model's flow and decides which empty view showEmpty
 * builds. When the host is a SearchActivity, its hint LiveData drives onKeywordChanged, which
 * reloads the list at once if the fragment is resumed and quietly otherwise.
 */
package com.sellavo.play.ui.search.result.game

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.search.binder.BaseListFragment
import binder.DividerBinder
import app.search.binder.SearchAllLikeBinder
import binder.SearchCategoryBinder
import binder.SearchGameBinder
import app.search.binder.SearchGuessBinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.DefaultViewUtils
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.ui.search.SearchActivity
import com.sellavo.play.ui.search.SearchViewModel
import com.noober.background.drawable.DrawableCreator
import kotlinx.coroutines.launch
import app.view.MessageView

@Route(path = "/page/search/game", name = "搜索-游戏")
class SearchGameFragment : BaseListFragment<SearchGameViewModel>() {
    @JvmField
    @Autowired(required = true, name = "keyword", desc = "搜索关键字")
    var keyword: String = ""

    @JvmField
    @Autowired(required = true, name = "prePlace", desc = "前一运营位")
    var prePlace: String = ""

    private var keywordSubmitted = false
    private var limitWorld = false

    /**
     * A repeated keyword is ignored unless the list is empty and no refresh is running, so the
     * same keyword over an empty, idle list loads again. Clearing keywordSubmitted lets the new
     * keyword be submitted once.
     */
    private fun onKeywordChanged(keyword: String) {
        if (viewModel.keyword == keyword
            && !(viewModel.isListEmpty && !viewModel.isRefreshing)
        ) return

        viewModel.keyword = keyword
        keywordSubmitted = false

        // When resumed, the loading view shows and the list scrolls back to the top; when not
        // resumed, the view model reloads without showing the empty state.
        if (isResumed()) {
            showLoading()
            viewModel.isRefreshing = false
            viewModel.onRefresh()
            viewModel.emitScrollToTop()
        } else {
            viewModel.reloadWithoutEmpty()
        }
    }

    private fun onSubmitClicked(messageView: MessageView, view: View) {
        // Each keyword is submitted at most once; onKeywordChanged clears this flag when the
        // keyword changes.
        if (keywordSubmitted) return
        keywordSubmitted = true
        viewModel.submitKeyword()
        // Restyles the button in grey with 12dp corners so it reads as already submitted.
        val submittedBackground = DrawableCreator.Builder()
            .setCornersRadius(DensityUtils.dp2px(12f).toFloat())
            .setSolidColor(getColor(R.color.gray_light_bg))
            .build()
        messageView.setButtonTextColor(R.color.text_4level)
        messageView.setButtonBackground(submittedBackground)
        messageView.setButton(R.string.search_submitted)
    }

    override fun showEmpty() {
        val emptyView = DefaultViewUtils.getDefaultEmptyView(this)
        // limitWorld is true after a response of type 1, and that message gets no submit button.
        if (limitWorld) {
            emptyView.setMessage(R.string.search_game_empty_limit_world)
        } else {
            emptyView.setMessage(R.string.search_game_empty)
            emptyView.setButton(R.string.search_need_submit)
            emptyView.setActionListener { view -> onSubmitClicked(emptyView, view) }
        }
        super.setEmptyLayout(emptyView)
    }

    /**
     * Fragment passes true here when the fragment becomes hidden, so the pending request is
     * cancelled then.
     */
    override fun onHiddenChanged(visible: Boolean) {
        super.onHiddenChanged(visible)
        if (visible) viewModel.cancelRequest()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Falls back to the raw arguments when the injected fields are still empty.
        if (TextUtils.isEmpty(keyword)) {
            arguments?.let { keyword = it.getString("keyword", "") }
        }
        if (TextUtils.isEmpty(prePlace)) {
            arguments?.let { prePlace = it.getString("prePlace", "") }
        }

        // Set before the binders and observers so requests made by the view model use this
        // keyword.
        viewModel.keyword = keyword
        registerBinder(SearchGameBinder(prePlace))
        registerBinder(DividerBinder())
        registerBinder(SearchGuessBinder())
        registerBinder(SearchCategoryBinder())
        registerBinder(SearchAllLikeBinder())

        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope; showEmpty reads the last value collected.
            viewModel.limitWorldFlow.collect { limitWorld = it }
        }

        val activity = activity ?: return
        // Keyword changes are only followed when the host is a SearchActivity; any other host
        // keeps the route keyword.
        if (activity is SearchActivity) {
            val searchViewModel: SearchViewModel = activity.viewModel
            searchViewModel.hint.observe(viewLifecycleOwner) { onKeywordChanged(it) }
        }
    }
}
