/*
 * Runs the search screen: the toolbar input, the history, discover and hot-keyword panels, the
 * related-keyword list and a container for result fragments. Every edit of the input feeds
 * viewModel.search. The keyboard search action and the search button both go through
 * performSearch, which records the keyword, sets it and starts a search. The panels are filled
 * from the view model's LiveData, and the keyword flow is written back into the input through
 * KeywordCollector. The searching flag decides whether the result container is visible and which
 * result fragment is shown, and back press leaves the searching state before it closes the screen.
 */
package com.sellavo.play.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.AnalyticsTracker
import app.event.ActivityCloseEvent
import app.event.SearchWordEvent
import app.ui.ext.setHidden
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.utils.KeyBoardUtils
import com.sellavo.play.arch.utils.SimpleTextWatcher
import com.sellavo.play.databinding.ActivitySearchBinding
import com.sellavo.play.databinding.ToolbarSearchBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.search.Related
import com.sellavo.play.model.entity.search.SearchIndex
import com.sellavo.play.ui.search.result.SearchResultFragment
import com.sellavo.play.ui.search.result.game.SearchGameFragment
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.sellavo.play.model.entity.search.KeyWord
import app.navigation.Navigator

@Route(name = "搜索", path = "/app/search")
class SearchActivity :
    SearchActivityBase<SearchViewModel, ActivitySearchBinding, ToolbarSearchBinding>(),
    View.OnClickListener {

    /**
     * Filled from the route extras by the generated injector. It is used as the input hint and as
     * the fallback keyword when the input is empty.
     */
    @JvmField
    @Autowired(desc = "搜索框提示词", name = "hintText")
    var hintText: String? = null

    /**
     * When non-empty, onCreate writes it into the input and clicks search, so the screen opens
     * straight into results.
     */
    @JvmField
    @Autowired(desc = "外部搜索词", name = "outKeyword")
    var outKeyword: String? = null

    /**
     * Passed to SearchResultFragment only when that fragment is first created.
     */
    @JvmField
    @Autowired(desc = "前一运营位名字", name = "prePlace")
    var prePlace: String? = null

    /**
     * Read from the int extra "prePlacePos" and stays 0 when that extra is absent.
     */
    @JvmField
    @Autowired(desc = "前一运营位位置", name = "prePlacePos")
    var prePlacePos = 0

    /**
     * The fragment most recently shown in the container. It is hidden before another fragment is
     * shown and when searching ends.
     */
    private var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requests the hot-key index, which arrives through searchIndexLive below.
        viewModel.getSearchIndexData()

        // Returning true consumes the keyboard's search action. Other actions return false and are
        // handled as usual.
        toolbar.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        toolbar.input.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Runs on every edit, including setText from KeywordCollector, from outKeyword and
                // from back press, so viewModel.search also sees text set by code.
                viewModel.search(s.toString().trim())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        toolbar.search.setOnClickListener { performSearch() }
        binding.related.setOnAssociateListener { item, fromIndex, pos -> onAssociateClick(item, fromIndex, pos) }
        // Any scroll of the initial page closes the keyboard.
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                KeyBoardUtils.close(this)
            })
        binding.history.setOnHistoryListener(object : SearchKeywordListener {
            // A history tap records the keyword again and is then handled like a related-keyword
            // click with matchFirst false.
            override fun onKeywordSelected(keyword: String) {
                viewModel.recordKeyword(keyword)
                viewModel.onRelatedKeywordClick(keyword, false)
            }

            override fun onHistoryCleared() {
                viewModel.clearHistory()
            }
        })
        // These three clicks only close the keyboard; see onClick.
        binding.history.setOnClickListener(this)
        binding.discover.setOnClickListener(this)
        binding.hotKeys.setOnClickListener(this)
        viewModel.history.observe(this) { items -> setHistoryItems(items) }
        viewModel.discover.observe(this) { items -> updateDiscover(items) }
        viewModel.searchIndexLive.observe(this) { s -> setHotKeys(s) }
        viewModel.searching.observe(this) { isSearching ->
            onInitialPageChanged(isSearching)
        }
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            this@SearchActivity.viewModel.keyword.collect(
                KeywordCollector(
                    this@SearchActivity
                )
            )
        }
        viewModel.relatedList.observe(this) { list ->
            onRelatedChanged(list)
        }
        if (!TextUtils.isEmpty(hintText)) {
            toolbar.input.hint = hintText
        }
        // The text is set before performClick. The click runs performSearch, which then finds a
        // non-empty input.
        if (!TextUtils.isEmpty(outKeyword)) {
            ToastUtils.debugShow("外部传入的搜索词：$outKeyword")
            toolbar.input.setText(outKeyword)
            toolbar.input.setSelection(toolbar.input.text.toString().length)
            toolbar.search.performClick()
        } else {
            toolbar.input.postDelayed({ requestInputFocus() }, 500)
        }
    }

    private fun requestInputFocus() {
        toolbar.input.requestFocus()
        KeyBoardUtils.open(toolbar.input)
    }

    /**
     * Main-thread event handler that passes a trimmed guessed word to the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(e: SearchWordEvent) {
        val keyword = e.keyword
        viewModel.onGuessKeywordClick(keyword.trim())
    }

    private fun setHistoryItems(items: List<String?>) {
        binding.history.setItems(items)
    }

    private fun setHotKeys(searchIndex: SearchIndex) {
        binding.hotKeys.data = searchIndex
    }

    private fun onRelatedChanged(related: List<Related>?) {
        // Posting applies the list on the related view's message queue rather than inside the
        // observer call.
        binding.related.post { setRelatedItems(related) }
    }

    private fun setRelatedItems(related: List<Related>?) {
        binding.related.setItems(related)
    }

    /**
     * matchFirst receives the listener's fromIndex argument and is passed on to the view model.
     */
    private fun onAssociateClick(item: Related, matchFirst: Boolean, pos: Int) {
        // 只上报前30个联想词
        if (pos <= 30) {
            // Only an explicit false for searching selects the initial-page label. A null or true
            // value reports the result page.
            val info = BigDataInfo(
                "search_association", "搜索-联想词", pos,
                if (viewModel.searching.value == false) "搜索-初始页" else "搜索-结果页", 0
            )
            info.setSearchKeyWord(item.title)
            // Position 1 with a first game reports that game's properties. Any other position, or
            // a missing game, reports the item's passthrough instead.
            if (pos == 1 && item.firstGame != null) {
                info.setGameInfoProperties(item.firstGame)
            } else {
                info.setPassThrough(item.passthrough)
            }
            AnalyticsTracker.getInstance().track(info)
        }
        // The click is forwarded whether or not it was tracked. For example, pos 31 skips tracking
        // but still searches.
        viewModel.onRelatedKeywordClick(item.title, matchFirst)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(e: ActivityCloseEvent) {
        // Main-thread event handler that asks the view model to refresh the related list's adapter
        // at the event's position.
        viewModel.refreshAdapter(binding.related.adapter, e.position)
    }

    /**
     * The trimmed input comes first, then hintText. If both are empty, a toast is shown and
     * nothing is searched. For example, input "  " with hint "abc" searches "abc".
     */
    private fun performSearch() {
        val input = toolbar.input.text.toString().trim()
        val hint = hintText
        val keyword = if (input.isEmpty()) {
            if (hint.isNullOrEmpty()) {
                ToastUtils.show(R.string.search_input_empty)
                return
            }
            hint
        } else {
            input
        }
        // Any running search job is cancelled before the new keyword is recorded, set and
        // searched.
        viewModel.searchJob?.cancel()
        viewModel.recordKeyword(keyword)

        viewModel.setKeyword(keyword)
        viewModel.searchCurrentKeyword()
    }

    private fun updateDiscover(items: List<List<KeyWord>>) {
        binding.discover.setBigData(viewModel.discoverLoaded)
        binding.discover.setItems(items)
    }

    /**
     * ipLevel 1 picks SearchGameFragment. Any other value, or a null global setting, picks
     * SearchResultFragment.
     */
    private fun onInitialPageChanged(isSearching: Boolean) {
        binding.container.setHidden(!isSearching)
        if (isSearching) {
            if (AppConfig.globalSetting?.ipLevel == 1) {
                showFragment(SearchGameFragment::class.java.simpleName)
            } else {
                showFragment(SearchResultFragment::class.java.simpleName)
            }
            toolbar.input.clearFocus()
            KeyBoardUtils.close(toolbar.input)
        } else {
            // currentFragment is not cleared here, so the next showFragment hides it again.
            hideFragment(currentFragment)
        }
    }

    // 改变由viewModel.searching触发
    private fun showFragment(tag: String?) {
        if (TextUtils.isEmpty(tag)) return
        // Existing fragments are matched by simple class name, which is what onInitialPageChanged
        // passes as the tag.
        var fragment = supportFragmentManager.fragments.find { tag == it.javaClass.simpleName }
        val hint = toolbar.input.text.toString().trim()
        // A new fragment gets the trimmed input through its factory. Reusing an existing one
        // tracks a result-page view only when viewModel.page is 0 (game) or 2 (developer).
        if (fragment == null) {
            if (tag == SearchGameFragment::class.java.simpleName) {
                fragment = Navigator.createSearchGameFragment(hint, "")
            } else if (tag == SearchResultFragment::class.java.simpleName) {
                fragment = Navigator.createSearchResultFragment(hint, viewModel.page, prePlace)
            }
        } else {
            if (viewModel.page == 0) {
                AnalyticsTracker.getInstance().track(BigDataInfo("search_result_game", "搜索-结果页-游戏"))
            } else if (viewModel.page == 2) {
                AnalyticsTracker.getInstance().track(BigDataInfo("search_result_developer", "搜索-结果页-厂商"))
            }
        }
        // A tag that matches neither known class leaves fragment null, and nothing is changed.
        if (null == fragment) return
        val ft = supportFragmentManager.beginTransaction()
        currentFragment?.let { ft.hide(it) }
        // An already added fragment gets the current input through viewModel.hint instead of its
        // factory arguments.
        if (!fragment.isAdded) {
            ft.add(R.id.container, fragment)
        } else {
            viewModel.hint.value = hint
            ft.show(fragment)
        }
        // commit only schedules the transaction, but currentFragment is updated right away.
        ft.commit()
        currentFragment = fragment
    }

    private fun hideFragment(fragmentToHide: Fragment?) {
        if (null == fragmentToHide) return
        supportFragmentManager.beginTransaction().hide(fragmentToHide).commit()
    }

    override fun onBackPressed() {
        // When dismissSearching returns true, back clears the input and closes the keyboard
        // instead of finishing. Clearing also runs viewModel.search("") through the watcher.
        if (viewModel.dismissSearching()) {
            toolbar.input.setText("")
            KeyBoardUtils.close(this)
            return
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.history || id == R.id.discover || id == R.id.hot_keys) {
            KeyBoardUtils.close(this)
        }
    }

    companion object {

        /**
         * Passes an external keyword with an empty hint, so the screen searches immediately.
         */
        @JvmStatic
        fun start(outKeyword: String, prePlace: String) {
            launch("", outKeyword, prePlace, 0)
        }

        /**
         * Passes only a hint and a position. The empty keyword leaves the screen on its initial
         * page with the input focused.
         */
        @JvmStatic
        fun startWithHint(hintText: String, prePlace: String, prePlacePos: Int) {
            launch(hintText, "", prePlace, prePlacePos)
        }

        /**
         * Empty strings mean no hint or keyword, since onCreate checks both with
         * TextUtils.isEmpty.
         */
        fun launch(hintText: String, outKeyword: String, prePlace: String, prePlacePos: Int) {
            Navigator.openSearch(hintText, outKeyword, prePlace, prePlacePos)
        }
    }
}
