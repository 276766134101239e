/*
 * Hosts the four-tab My Game screen (update, download, installed, appointment) on a ViewPager2 and
 * keeps count badges on the first two tab titles. onCreate builds the pages, wires listeners and
 * LiveData observers, then picks the start tab from the injected route fields. refreshTabBadges
 * recomputes the counts from GameUpgradeManager and from the retained DownloadFragment. It runs on
 * resume, on LiveData changes, on bus events and when the fragment calls it. Page selection drives
 * toolbar visibility and two analytics calls.
 */
package com.sellavo.play.ui.mygame;

import app.common.Analytics;
import app.common.AnalyticsTracker;
import app.common.TabBadgeHelper;
import app.event.ActivityCloseEvent;
import app.event.GameUpgradeListEvent;
import app.navigation.Navigator;
import app.tabs.TabItem;
import app.tabs.TabPagerAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.GameUpgradeManager;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NumUtils;
import com.sellavo.play.databinding.ActivityMyGameBinding;
import com.sellavo.play.databinding.ToolbarMyGameBinding;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.ui.mygame.download.DownloadFragment;
import com.sellavo.play.view.DownloadRedDot;
import com.m4399.download.DownloadManager;
import com.m4399.download.NotifDownloadChangedInfo;
import com.m4399.framework.rxbus.RxBus;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(name = "我的遊戲", path = "/app/mygame")
public class MyGameActivity extends MyGameActivityBase<MyGameViewModel, ActivityMyGameBinding, ToolbarMyGameBinding> {

    /**
     * Route extras filled in by the matching injector; onCreate treats a tabPos of 0 as no
     * explicit tab.
     */
    @Autowired(name = "position", desc = "tab位置")
    int tabPos;
    @Autowired(name = "prePlace", desc = "前一运营位名字")
    String prePlace;
    @Autowired(name = "isLocation", desc = "是否需要定位")
    boolean isLocation;

    private DownloadFragment downloadFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard prevents a second registration; onDestroy undoes this one.
        if (!RxBus.get().isRegistered(this)) {
            RxBus.get().register(this);
        }
        setupViewPager();
        setupListeners();
        observeLiveData();
        int tabCount = binding.tabLayout.getTabCount();
        // Only positions 1 up to tabCount-1 are honored. A 0, or an out-of-range value such as 5
        // with four tabs, falls through to the located-tab choice when isLocation is set.
        if (tabPos > 0 && tabPos < tabCount) {
            binding.viewpager.setCurrentItem(tabPos);
        } else if (isLocation) {
            jumpToLocatedTab();
        }
    }

    private void setupViewPager() {
        List<TabItem> tabs = new ArrayList<>();

        // 更新
        tabs.add(new TabItem(getString(R.string.mygame_upgrade_tab),
                Navigator.createUpgradeFragment()));

        // 下载
        downloadFragment = Navigator.createDownloadFragment();
        // Kept in a field because refreshTabBadges reads its running-item count.
        tabs.add(new TabItem(getString(R.string.mygame_download_tab), downloadFragment));

        // 已装
        tabs.add(new TabItem(getString(R.string.mygame_installed_tab),
                Navigator.createInstalledFragment()));

        // 预约
        tabs.add(new TabItem(getString(R.string.mygame_appointment_tab),
                Navigator.createAppointmentFragment()));

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, tabs);
        binding.viewpager.setAdapter(pagerAdapter);

        binding.tabLayout.setViewPager(binding.viewpager, pagerAdapter.getTitles());
        // An offscreen limit equal to the tab count keeps all four pages created while another one
        // is shown.
        binding.viewpager.setOffscreenPageLimit(tabs.size());
    }

    private void setupListeners() {
        toolbar.tool.setOnClickListener(v -> {
            onToolbarClick(v);
        });

        // Each page change refreshes the toolbar buttons and logs both a page view and a tab event
        // for the new position.
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateEditVisibility();
                trackPageView(position);
                trackTabSelected(position);
            }
        });
    }

    /**
     * Reads the current pager item rather than taking a position, so the ActivityCloseEvent
     * handler can call it too. On the appointment tab (3) the edit button shows only for a
     * logged-in user and the tool button hides. Every other tab shows the tool button and hides
     * edit.
     */
    private void updateEditVisibility() {
        int position = binding.viewpager.getCurrentItem();
        toolbar.edit.setVisibility(
                (((position == 3) && (UserManager.getInstance().isLogin())) ? View.VISIBLE : View.GONE));
        toolbar.tool.setVisibility((position == 3) ? View.GONE : View.VISIBLE);
    }

    private void observeLiveData() {
        GameUpgradeManager.getInstance().getIgnoredLiveData()
                .observe(this, this::onUpdateListChanged);
        GameUpgradeManager.getInstance().getUpgradeLiveData()
                .observe(this, this::onDownloadListChanged);
    }

    /**
     * Picks a start tab from download state. Any running download selects the download tab (1).
     * Otherwise an empty ignored-bean list selects the installed tab (2). Otherwise the pager
     * stays on the update tab.
     */
    private void jumpToLocatedTab() {
        int runningSize = DownloadManager.getInstance().getRunningSize();
        if (runningSize > 0) {
            binding.viewpager.setCurrentItem(1);
            return;
        }
        List<DownloadBean> ignoredList = GameUpgradeManager.getInstance().getIgnoredBeans();
        if (runningSize == 0 && ListUtils.isEmpty(ignoredList)) {
            binding.viewpager.setCurrentItem(2);
        }
    }

    /**
     * Positions outside 0 to 3 send an empty page name.
     */
    private void trackPageView(int position) {
        String pageName = "";
        if (position == 0) {
            pageName = "我的游戏-更新";
        } else if (position == 1) {
            pageName = "我的游戏-下载";
        } else if (position == 2) {
            pageName = "我的游戏-已装";
        } else if (position == 3) {
            pageName = "我的游戏-预约";
        }
        BigDataInfo tabInfo = new BigDataInfo("view_mygame", pageName);
        tabInfo.setPrePlace(prePlace);
        AnalyticsTracker.getInstance().track(tabInfo);
    }

    /**
     * Positions outside 0 to 3 pass a null tag to Analytics.logEvent.
     */
    private void trackTabSelected(int position) {
        String tag = null;
        if (position == 0) {
            tag = "mygame_update";
        } else if (position == 1) {
            tag = "mygame_download";
        } else if (position == 2) {
            tag = "mygame_installed";
        } else if (position == 3) {
            tag = "mygame_reserve";
        }
        Analytics.logEvent(tag);
    }

    @Override
    protected void onDestroy() {
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameUpgradeListEvent event) {
        refreshTabBadges();
    }

    @Override
    protected void onPause() {
        // Clears the shared static DownloadRedDot flag whenever this screen leaves the foreground.
        DownloadRedDot.showDot = false;

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBadges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        updateEditVisibility();
    }

    private void onUpdateListChanged(List beans) {
        refreshTabBadges();
    }

    private void onDownloadListChanged(List beans) {
        refreshTabBadges();
    }

    /**
     * Sets the update badge from the size of GameUpgradeManager's ignored-bean list. Sets the
     * download badge from the fragment's ItemRunningBean count. Both counts go through
     * NumUtils.getNumFormatR1. The download badge is skipped until setupViewPager has created the
     * fragment. It is public so DownloadFragment can call it after a successful load.
     */
    public void refreshTabBadges() {
        int updateCount = GameUpgradeManager.getInstance().getIgnoredBeans().size();
        TabBadgeHelper.setBadge(binding.tabLayout.getTitleView(0),
                getString(R.string.mygame_upgrade_tab),
                NumUtils.getNumFormatR1(updateCount));

        if (null != downloadFragment) {
            int downloadCount = downloadFragment.countRunningItems();
            TabBadgeHelper.setBadge(binding.tabLayout.getTitleView(1),
                    getString(R.string.mygame_download_tab),
                    NumUtils.getNumFormatR1(downloadCount));
        }
    }

    private static void onToolbarClick(View view) {
        Navigator.openAssistantSettings();
    }

    /**
     * All three launch helpers pass position, source place and locate flag to
     * Navigator.openMyGameTab.
     */
    private static void launchInternal(int position, String prePlace, boolean isLocation) {
        Navigator.openMyGameTab(position, prePlace, isLocation);
    }

    /**
     * Locating is also requested, so launchAtTab(0) or an out-of-range position ends in
     * jumpToLocatedTab.
     */
    public static void launchAtTab(int position) {
        launchInternal(position, "", true);
    }

    /**
     * Opens at position 0 with locating on, so download state picks the start tab; the place is
     * kept for page-view tracking.
     */
    public static void launchWithPlace(String place) {
        launchInternal(0, place, true);
    }

    public static void launchLocated(boolean isLocated) {
        launchInternal(0, "", isLocated);
    }

    @RxSubscribe(tags = {@Tag("tag.download.changed")})
    @Keep
    public void onDownloadChanged(NotifDownloadChangedInfo info) {
        refreshTabBadges();
    }
}
