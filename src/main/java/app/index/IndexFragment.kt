/*
 * Builds the home screen: a collapsing app bar with search, sign-in and download buttons above a
 * four-page ViewPager2 whose tab strip is built in observeViewModel. The first two tabs, the
 * recommend page and the getAppConfigService page, swap order by AppConfig.launchCount. Rank and
 * coming tabs always follow at positions 2 and 3. Video playback in the recommend and coming pages
 * is paused and resumed from onPause, onResume and TabPageChangeCallback, each of which fetches
 * pages through adapter.createFragment and acts only on attached ones. The search bar text doubles
 * as the server-supplied hint and the keyword that openSearch hands to SearchActivity.
 */
package app.index

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.action.ActionDispatcher
import app.common.Analytics
import app.common.AnalyticsTracker
import app.common.AutoDownloadSettings
import app.common.SearchHintManager
import coming.ComingFragment
import app.event.AppBarExpandEvent
import app.event.MainEvent
import app.event.TabEvent
import app.fragment2.ViewModelFragment
import app.link.DeepLink
import app.navigation.Navigator
import app.tabs.TabItem
import app.tabs.TabPagerAdapter
import app.widget.TabClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.AppConfig
import com.sellavo.play.R
import com.sellavo.play.arch.utils.ActivityCollector
import com.sellavo.play.arch.utils.AppBarStateChangeListener
import com.sellavo.play.arch.utils.BarUtils
import com.sellavo.play.arch.utils.DensityUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.ViewUtils
import com.sellavo.play.databinding.FragmentIndexBinding
import com.sellavo.play.model.entity.ActionBean
import com.sellavo.play.model.entity.GlobalSetting
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.ui.index.IndexViewModel
import com.sellavo.play.ui.index.recommend.RecommendFragment
import com.sellavo.play.ui.mygame.MyGameActivity
import com.sellavo.play.ui.search.SearchActivity
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under the path /page/index so other modules can build this fragment by
 * path instead of by class.
 */
@Route(path = "/page/index", name = "主界面-首页")
class IndexFragment : ViewModelFragment<IndexViewModel, FragmentIndexBinding>() {

    /**
     * The keyword is read back from the search bar, which setSearchHint fills with the server
     * hint; text equal to the local hint resource is blanked so the placeholder is never searched
     * for.
     */
    private fun openSearch() {
        var keyword = ""
        // The search-bar text is used only when AppConfig.getSearchWords() is non-empty. Otherwise
        // search opens with an empty keyword.
        if (!ListUtils.isEmpty(AppConfig.getSearchWords())) {
            // 搜索栏关键字
            keyword = binding.search.getText().toString().trim()
            // 过滤掉输入框的提示文字
            if (getString(R.string.search_input_hint) == keyword) {
                keyword = ""
            }
        }
        // The tracking event is sent before SearchActivity is started, so it is recorded even if
        // the launch fails.
        AnalyticsTracker.getInstance().track(
                BigDataInfo("search_initial_page", "搜索-初始页", 0, "首页-搜索框", 0))
        SearchActivity.startWithHint(keyword, "首页-搜索框", 0)
        // Only page indexes 0 to 2 log a search_x event; searching from index 3 logs nothing here.
        when (binding.viewpager.getCurrentItem()) {
            0 -> Analytics.logEvent("search_x", "首页推荐")
            1 -> Analytics.logEvent("search_x", "首页排行榜")
            2 -> Analytics.logEvent("search_x", "首页即将上线")
        }
    }

    private fun onSignInClick(view: View) {
        // A missing global setting or a missing signUrl both return silently, so the !! below
        // cannot throw.
        val globalSetting: GlobalSetting = AppConfig.globalSetting ?: return
        var action: ActionBean? = globalSetting.signUrl ?: return
        ActionDispatcher.openAction(action!!)
    }

    private fun onDownloadClick(view: View) {
        MyGameActivity.launchWithPlace("首页")
        Analytics.logEvent("mygame_x", "首页顶部")
    }

    private fun onSearchClick(view: View) {
        openSearch()
    }

    private fun onSearchMenuClick(view: View) {
        openSearch()
    }

    /**
     * Server hints arrive through the SearchHintManager observer set up in observeViewModel;
     * openSearch later reads this same text back.
     */
    private fun setSearchHint(item: String?) {
        binding.search.setText(item)
    }

    /**
     * Used by the deep-link callback; ViewPager2.setCurrentItem(int) scrolls smoothly, and
     * TabPageChangeCallback then runs for the new position.
     */
    private fun selectTab(position: Int) {
        binding.viewpager.setCurrentItem(position)
    }

    /**
     * Reads the page through the adapter rather than a fragment tag; the isAdded() checks skip any
     * instance that is not attached to this fragment.
     */
    override fun onPause() {
        super.onPause()
        // 停止当前Tab的视频
        val adapter = binding.viewpager.getAdapter() as TabPagerAdapter
        val currentPage: Int = binding.viewpager.getCurrentItem()
        // Only RecommendFragment and ComingFragment pages that pass isAdded() are acted on. Rank and
        // other pages are ignored.
        val fragment: Fragment = adapter.createFragment(currentPage)

        // 根据Fragment类型调用对应的方法
        if (fragment is RecommendFragment && fragment.isAdded()) {
            fragment.stopAllVideos()
        } else if (fragment is ComingFragment && fragment.isAdded()) {
            fragment.resetVideoStates()
        }
    }

    /**
     * Background checks avoid restarting video while another app is in front; both page types
     * resume with updateVideoPlayback(true), unlike onPause, which uses a different stop call for
     * each.
     */
    override fun onResume() {
        super.onResume()
        // 恢复视频播放（仅当应用在前台时）
        if (ActivityCollector.getInstance().isOnForeground(getContext())) {
            val adapter = binding.viewpager.getAdapter() as TabPagerAdapter
            val currentPage: Int = binding.viewpager.getCurrentItem()
            val fragment: Fragment = adapter.createFragment(currentPage)

            // 根据Fragment类型调用对应的方法
            if (fragment is RecommendFragment && fragment.isAdded()) {
                fragment.updateVideoPlayback(true)
            } else if (fragment is ComingFragment && fragment.isAdded()) {
                fragment.updateVideoPlayback(true)
            }
        }
    }

    /**
     * DeepLink decides from the event whether it targets the "index" screen and which tab index to
     * open, then calls back into selectTab on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMain: MainEvent) {
        DeepLink.navigateToTab("index", eventMain, object : DeepLink.TabSelector {
            override fun selectTab(tabIndex: Int) {
                this@IndexFragment.selectTab(tabIndex)
            }
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()
        ViewUtils.setPaddingSmart(binding.toolbar)
        binding.search.setOnClickListener(View.OnClickListener({ view: View -> this.onSearchClick(view) }))
        binding.searchMenu.setOnClickListener(View.OnClickListener({ view: View -> this.onSearchMenuClick(view) }))
        // When auto-download is off, the sign-in button is hidden with GONE and never gets a click
        // listener, so onSignInClick cannot fire.
        val autoDownloadEnabled: Boolean = AutoDownloadSettings.isEnabled()
        if (autoDownloadEnabled) {
            binding.signIn.setVisibility(View.VISIBLE)
            binding.signIn.setOnClickListener(View.OnClickListener({ view: View -> this.onSignInClick(view) }))
        } else {
            binding.signIn.setVisibility(View.GONE)
        }
        binding.download.setOnClickListener(View.OnClickListener({ view: View -> this.onDownloadClick(view) }))
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(layout: AppBarLayout, state: AppBarStateChangeListener.State, offset: Int) {
                val totalScrollRange: Int = layout.getTotalScrollRange()
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so abs gives the collapsed distance.
                val currentOffly = Math.abs(offset)
                if (currentOffly <= totalScrollRange) {
                    // totalScrollRange、currentOffly 皆非负，相除无需使用 Math.abs
                    val ratio = (currentOffly.toFloat() / totalScrollRange).toDouble()
                    binding.searchMenu.setVisibility(if (ratio > 0.9) View.VISIBLE else View.GONE)
                    binding.searchBg.setVisibility(if (ratio > 0.9) View.VISIBLE else View.GONE)
                    binding.appBar.setVisibility(if (ratio > 0.9) View.INVISIBLE else View.VISIBLE)
                    (binding.tabLayout
                        .setPadding(0, 0, (if (ratio > 0.9) DensityUtils.dp2px(45f) else 0), 0))
                }
            }
        })
        // tab和fragment
        val tabItems: kotlin.collections.MutableList<TabItem> = kotlin.collections.mutableListOf<TabItem>()
        val t1: kotlin.String
        val t2: kotlin.String
        // Example: "Games,Mini,Extra" gives t1 "Games" and t2 "Mini"; later entries are ignored
        // and spaces are not trimmed. "Games," gives an empty t2, so both titles fall back to the
        // string resources below.
        if (!TextUtils.isEmpty(AppConfig.globalSetting?.homeModuleSortText)) {
            val items: List<String> = AppConfig.globalSetting.homeModuleSortText!!.split(",")
            if (items.size > 1) {
                t1 = items.get(0)
                t2 = items.get(1)
            } else {
                t2 = ""
                t1 = ""
            }
        } else {
            t2 = ""
            t1 = ""
        }
        // On the first launch the recommend page comes first; otherwise the getAppConfigService
        // page does. The custom titles follow the position, but the resource titles stay with
        // their own page.
        if (AppConfig.launchCount == 1) {
            if (!t1.isEmpty() && !t2.isEmpty()) {
                tabItems.add(TabItem(t1, Navigator.createRecommendFragment()))
                tabItems.add(TabItem(t2, Navigator.getAppConfigService()))
            } else {
                tabItems.add(TabItem(getString(R.string.main_index_tab_recommend), Navigator.createRecommendFragment()))
                tabItems.add(TabItem(R.string.main_index_tab_mini, Navigator.getAppConfigService()))
            }
        } else {
            if (!t1.isEmpty() && !t2.isEmpty()) {
                tabItems.add(TabItem(t1, Navigator.getAppConfigService()))
                tabItems.add(TabItem(t2, Navigator.createRecommendFragment()))
            } else {
                tabItems.add(TabItem(R.string.main_index_tab_mini, Navigator.getAppConfigService()))
                tabItems.add(TabItem(getString(R.string.main_index_tab_recommend), Navigator.createRecommendFragment()))
            }
        }
        // 添加默认的tab项
        tabItems.add(TabItem(getString(R.string.main_index_tab_rank), Navigator.getRankService()))
        tabItems.add(TabItem(getString(R.string.main_index_tab_coming), Navigator.getResourceService()))

        val adapter = TabPagerAdapter(this, tabItems)
        // viewpager
        binding.viewpager.setAdapter(adapter)
        // A limit equal to the tab count (4) keeps every page within range of the current one, so
        // switching tabs does not drop pages the video callbacks look up.
        binding.viewpager.setOffscreenPageLimit(tabItems.size)
        if (AppConfig.launchCount == 1) {
            // On the first launch, position 1 holds the getAppConfigService page in the order
            // built above.
            binding.tabLayout.setShowNewPosition(1)
        }
        binding.tabLayout.setViewPager(binding.viewpager, adapter.getTitles())
        // Tapping the already-selected tab posts a TabEvent for other code to react to. The click
        // names are swapped along with the tab order, so click_home_G always tracks the recommend
        // page and click_home_MiniG always tracks the other page.
        binding.tabLayout.setTabClickExtraListener(object : TabClickListener {
            override fun onTabClick(position: Int): Boolean {
                // 点击已选中的Tab时发送事件
                if (binding.tabLayout.getCurrentTab() == position) {
                    EventBus.getDefault().post(TabEvent(position))
                }
                if (AppConfig.launchCount == 1) {
                    when (position) {
                        0 -> Analytics.logClick("click_home_G")
                        1 -> Analytics.logClick("click_home_MiniG")
                    }
                } else {
                    when (position) {
                        0 -> Analytics.logClick("click_home_MiniG")
                        1 -> Analytics.logClick("click_home_G")
                    }
                }
                return true
            }
        })

        // Registered after setAdapter, so callbacks resolve pages from the same adapter that
        // tabItems was given to.
        binding.viewpager.registerOnPageChangeCallback(TabPageChangeCallback(adapter))
        // 服务器获取的缺省搜索文案
        SearchHintManager.getHintSource().observe({ item: String? ->
            this.setSearchHint(
                item
            )
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppBarExpandEvent) {
        // Collapsing or expanding from an event still goes through the offset listener above, so
        // the compact search toggles the same way as when scrolling by hand.
        binding.appBar.setExpanded(event.isExpanded())
    }

    override fun refreshData() {
        // Runs on each data refresh, so the app bar is set up again as the title bar every time.
        BarUtils.init(this)
            .titleBar(binding.appBar)
            .init()
    }

    /**
     * The recommend page can be at position 0 or 1, so cases 0 and 1 first try their own page. If
     * it is not an attached RecommendFragment, they stop the other position instead. Example with
     * launchCount 2: selecting 0 finds the getAppConfigService page there, so fragment1, the
     * recommend page, is stopped. Position 2 (rank) falls to the else branch, which stops the
     * recommend video and resets the coming page.
     */
    class TabPageChangeCallback(private val adapter: TabPagerAdapter) :
        ViewPager2.OnPageChangeCallback()
    {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // 恢复选中Tab的视频，停止其他Tab的视频
            when (position) {
                0 -> {
                    val fragment0 = adapter.createFragment(0)
                    if (fragment0 is RecommendFragment && fragment0.isAdded()) {
                        fragment0.updateVideoPlayback(true)
                    } else {
                        // 停止其他Tab的视频
                        val fragment1 = adapter.createFragment(1)
                        if (fragment1 is RecommendFragment && fragment1.isAdded()) {
                            fragment1.stopAllVideos()
                        }
                    }

                    // 停止即将上线Tab的视频
                    val fragment3 = adapter.createFragment(3)
                    if (fragment3 is ComingFragment && fragment3.isAdded()) {
                        fragment3.resetVideoStates()
                    }
                }
                1 -> {
                    val fragment1 = adapter.createFragment(1)
                    if (fragment1 is RecommendFragment && fragment1.isAdded()) {
                        fragment1.updateVideoPlayback(true)
                    } else {
                        // 停止其他Tab的视频
                        val fragment0 = adapter.createFragment(0)
                        if (fragment0 is RecommendFragment && fragment0.isAdded()) {
                            fragment0.stopAllVideos()
                        }
                    }

                    // 停止即将上线Tab的视频
                    val fragment3 = adapter.createFragment(3)
                    if (fragment3 is ComingFragment && fragment3.isAdded()) {
                        fragment3.resetVideoStates()
                    }
                }
                // Leaving position 3 is handled by the other branches, which reset the coming
                // page. Here it resumes, and whichever recommend page is found first is stopped.
                3 -> {
                    AnalyticsTracker.getInstance().track(
                        BigDataInfo("view_homeupcoming_game", "首页-即将上线-最新期待")
                    )

                    // 恢复即将上线Tab的视频
                    val fragment3 = adapter.createFragment(3)
                    if (fragment3 is ComingFragment && fragment3.isAdded()) {
                        fragment3.updateVideoPlayback(true)
                    }

                    // 停止其他Tab的视频
                    val fragment0 = adapter.createFragment(0)
                    if (fragment0 is RecommendFragment && fragment0.isAdded()) {
                        fragment0.stopAllVideos()
                    } else {
                        val fragment1 = adapter.createFragment(1)
                        if (fragment1 is RecommendFragment && fragment1.isAdded()) {
                            fragment1.stopAllVideos()
                        }
                    }
                }
                else -> {
                    // 停止其他Tab的视频
                    val fragment0 = adapter.createFragment(0)
                    if (fragment0 is RecommendFragment && fragment0.isAdded()) {
                        fragment0.stopAllVideos()
                    } else {
                        val fragment1 = adapter.createFragment(1)
                        if (fragment1 is RecommendFragment && fragment1.isAdded()) {
                            fragment1.stopAllVideos()
                        }
                    }

                    // 停止即将上线Tab的视频
                    val fragment3 = adapter.createFragment(3)
                    if (fragment3 is ComingFragment && fragment3.isAdded()) {
                        fragment3.resetVideoStates()
                    }
                }
            }
        }
    }
}
