/*
 * Hosts the rank tabs in a ViewPager2. When the view model's nav list arrives, each tab bean gets
 * its icons, a page fragment and a tab entry, and page changes feed analytics and an optional
 * notification prompt. A requested tab is held in pendingTabId, which is filled from the fragment
 * arguments, from a MainEvent or by default. applyPendingTab turns that action id into a page
 * index once tabList is set, and it runs both from the list observer and from onResume. A TabEvent
 * of type 2 posts the current tab's title.
 */
package com.sellavo.play.ui.index.ranklist

import android.text.TextUtils
import androidx.viewpager2.widget.ViewPager2
import app.common.AnalyticsTracker
import app.common.AppPackageUtils
import app.event.MainEvent
import app.event.TabEvent
import app.event.TabTitleEvent
import app.link.DeepLink
import app.navigation.Navigator
import app.tabs.TabItem
import app.tabs.TabPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.sellavo.play.R
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.StringUtils
import com.sellavo.play.databinding.FragmentRankBinding
import com.sellavo.play.dialog.NotifyPermissionDialog
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.rank.RankTabBean
import com.hjq.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.elvishew.xlog.XLog

@Route(path = "/page/rank")
class RankFragment : BaseRankFragment<RankViewModel, FragmentRankBinding>() {
    /**
     * True only while a tab with action id 3 exists and the stored notify flag is still true; it
     * gates the notification prompt in onPageSelected.
     */
    var hasAppointmentTab = false
    /**
     * Holds a tab action id, not a page index; values of 0 or below mean no request.
     */
    private var pendingTabId = -1
    var tabList: List<RankTabBean> = ArrayList()
        private set
    var prePlace = ""
        private set
    override fun onResume() {
        super.onResume()
        applyPendingTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabEvent) {
        if (event.type == 2) {
            val tab = tabList.getOrNull(binding.tabLayout.currentItem) ?: return
            EventBus.getDefault().post(TabTitleEvent(tab.title))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        if (arguments != null) {
            pendingTabId = requireArguments().getInt("position", -1)
            prePlace = requireArguments().getString("prePlace", "")
        }
        // Outside RankActivity the argument is replaced by a fixed non-empty label, so the page
        // analytics below always run there.
        if (requireActivity() !is RankActivity) prePlace = "首页"
        // Keeps up to three pages on each side of the current one created rather than rebuilt on
        // each swipe.
        binding.viewpager.offscreenPageLimit = 3
        viewModel.navListLiveData.observe(viewLifecycleOwner) { list ->
            val items: MutableList<TabItem> = ArrayList()
            list.forEach {
                // Every bean must carry a non-null actionBean; its id selects the icon pair, and
                // ids other than 1 to 3 keep whatever icons they had.
                when (StringUtils.string2int(it.actionBean!!.id)) {
                    1 -> {
                        it.selectedIconResId = R.drawable.ic_rank_popularity_selected
                        it.unSelectIconResId = R.drawable.ic_rank_popularity_unselect
                    }
                    2 -> {
                        it.selectedIconResId = R.drawable.ic_rank_rise_selected
                        it.unSelectIconResId = R.drawable.ic_rank_rise_unselect
                        // With no requested tab, the list opens on the tab whose action id is 2.
                        if (pendingTabId == -1) pendingTabId = 2
                    }
                    3 -> {
                        hasAppointmentTab = true
                        it.selectedIconResId = R.drawable.ic_rank_subscribe_selected
                        it.unSelectIconResId = R.drawable.ic_rank_subscribe_unselect
                    }
                }
                items.add(
                    TabItem(it.title, Navigator.createRankTabFragment(it, prePlace))
                )
            }
            // Once the user has been prompted, the stored flag is false and the prompt is not
            // offered again on later loads.
            if (hasAppointmentTab) {
                hasAppointmentTab = KVUtils.get()
                    .getBoolean("notify_open_notification_ranks", true)
            }
            tabList = list
            binding.viewpager.adapter = TabPagerAdapter(this, items)
            binding.tabLayout.bindViewPager(binding.viewpager, list)
            // Tapping the tab that is already selected re-posts its title, as the TabEvent handler
            // does.
            binding.tabLayout.setOnTabClickListener { index ->
                if (binding.tabLayout.currentItem == index) {
                    EventBus.getDefault().post(TabTitleEvent(list[binding.tabLayout.currentItem].title))
                }
            }
            binding.tabLayout.setOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(
                    position: Int
                ) {
                    if (!TextUtils.isEmpty(prePlace)) {
                        val preButtonName: String
                        val click: String
                        val info: BigDataInfo
                        // Analytics names follow the page index, not the tab id, so index 0 gets
                        // the first pair whatever tab sits there; indexes past 2 send empty names.
                        when (position) {
                            0 -> {
                                preButtonName = "view_popular_ranklist"
                                click = "首页-排行榜-人气榜"
                            }
                            1 -> {
                                preButtonName = "view_trend_ranklist"
                                click = "首页-排行榜-飙升榜"
                            }
                            2 -> {
                                preButtonName = "view_register_ranklist"
                                click = "首页-排行榜-预约榜"
                            }
                            else -> {
                                preButtonName = ""
                                click = ""
                            }
                        }
                        info = BigDataInfo(preButtonName, click)
                        info.prePlace = prePlace
                        AnalyticsTracker.getInstance().track(info)
                    }
                    if (!hasAppointmentTab) return
                    // The prompt appears when the selected tab has action id 3 and notifications
                    // are off; the flag is cleared in memory and in storage so it shows only once.
                    if (!ListUtils.isEmpty(tabList) && tabList.size > position) {
                        val tab = tabList[position]
                        if (StringUtils.string2int(
                                tab.actionBean?.id
                            ) == 3 && !AppPackageUtils.isNotificationEnabled()
                        ) {
                            hasAppointmentTab = false
                            NotifyPermissionDialog().show()
                            KVUtils.get()
                                .putBoolean("notify_open_notification_ranks", false)
                        }
                    }
                }
            })
            // Posted so the page switch runs in a later main-thread message, after the adapter and
            // tab binding above are in place.
            if (pendingTabId > 0) binding.tabLayout.post { applyPendingTab() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMain: MainEvent) {
        DeepLink.applyPosition("ranks", eventMain) { v: Int -> pendingTabId = v; applyPendingTab() }
    }

    private fun applyPendingTab() {
        if (ListUtils.isEmpty(tabList) || pendingTabId <= 0) return
        var needShow = false
        for (tab in tabList) {
            // Example: pendingTabId 3 with tabs whose action ids are 1, 2, 3 selects index 2
            // without animation; a value matching no tab only logs and shows a debug toast.
            if (pendingTabId == StringUtils.string2int(tab.actionBean!!.id)) {
                needShow = true
                binding.viewpager.setCurrentItem(tabList.indexOf(tab), false)
            }
        }
        if (!needShow) {
            XLog.d(" pendingShow : $pendingTabId")
            ToastUtils.debugShow("排行榜，非法位置无法切换")
        }
        pendingTabId = -1
    }
}
