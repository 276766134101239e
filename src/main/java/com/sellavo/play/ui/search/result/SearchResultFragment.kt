/*
 * Shows search results in three pager tabs (games, users and firms), each a child fragment built
 * from the routed keyword. observeViewModel builds the tab list, connects it to the ViewPager2 and
 * the tab strip, and reports each page change to the hosting SearchActivity's view model and to
 * analytics. It then opens the requested tab.
 */
package com.sellavo.play.ui.search.result

import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.databinding.FragmentSearchResultBinding
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.ui.search.SearchActivity
import app.common.Analytics
import app.common.AnalyticsTracker
import app.fragment2.ViewModelFragment
import app.navigation.Navigator
import app.tabs.TabItem
import app.tabs.TabPagerAdapter

@Route(path = "/page/search/result", name = "搜索结果")
class SearchResultFragment :
    ViewModelFragment<SearchResultViewModel, FragmentSearchResultBinding>() {

    @Autowired(desc = "关键字", name = "keyword")
    @JvmField
    var keyword: String? = null

    /**
     * Index of the tab to open first: 0 is games, 1 is users and 2 is firms, following the order
     * the tabs are added below.
     */
    @Autowired(desc = "第几个tab", name = "tab")
    @JvmField
    var tab = 0

    @Autowired(desc = "前一运营位名称", name = "prePlace")
    @JvmField
    var prePlace = ""

    override fun observeViewModel() {
        super.observeViewModel()
        val tabs = ArrayList<TabItem>()
        tabs.add(
            TabItem(
                getString(R.string.search_tab_game),
                Navigator.createSearchGameFragment(keyword, prePlace)
            )
        )
        tabs.add(
            TabItem(
                getString(R.string.search_tab_user),
                Navigator.createSearchUserFragment(keyword)
            )
        )
        tabs.add(
            TabItem(
                getString(R.string.search_tab_firm),
                Navigator.createSearchFirmFragment(keyword)
            )
        )
        // With the limit equal to the tab count (3), every result page stays retained while the
        // user switches tabs.
        binding.viewpager.offscreenPageLimit = tabs.size
        val adapter = TabPagerAdapter(this, tabs)
        binding.viewpager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewpager, adapter.titles)
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Records the selected page on the SearchActivity's view model; this is skipped
                // when the fragment sits in any other activity.
                if (activity is SearchActivity) {
                    (activity as SearchActivity).viewModel.page = position
                }
                // Positions follow the order the tabs were added; the firm tab reports to both
                // trackers, and the user tab reports only through Analytics.
                when (position) {
                    0 -> {
                        AnalyticsTracker.getInstance().track(
                            BigDataInfo(
                                "search_result_game",
                                "搜索-结果页-游戏"
                            )
                        )
                    }
                    1 -> {
                        Analytics.trackEvent("search_result_user")
                    }
                    2 -> {
                        AnalyticsTracker.getInstance().track(
                            BigDataInfo(
                                "search_result_developer",
                                "搜索-结果页-厂商"
                            )
                        )
                        Analytics.trackEvent("search_result_factory")
                    }
                }
            }
        })
        // Passing false selects the tab without a smooth scroll.
        binding.tabLayout.setCurrentTab(tab, false)
        // the requested tab is applied only once
        tab = -1
    }

}
