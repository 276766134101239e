/*
 * Hosts a user's dynamic feed as three tabs in a view pager, each a DynamicPageFragment for the
 * same userId with type 0, 1 or 2. A DynamicCountEvent for this user rewrites the tab titles with
 * counts through TabBadgeHelper. The comment and reply titles use labels that change between
 * singular and plural with the count.
 */
package com.sellavo.play.ui.home.dynamic;

import app.common.TabBadgeHelper;

import app.navigation.Navigator;

import app.tabs.TabItem;
import app.tabs.TabPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.PluralCheckUtils;
import com.sellavo.play.databinding.FragmentHomeDynamicBinding;
import com.sellavo.play.model.entity.home.user.HomeDynamicPageInfo;

import java.util.ArrayList;
import java.util.List;

import app.event.DynamicCountEvent;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/page/home/dynamic", name = "个人主页-动态")
public class HomeDynamicFragment extends Hilt_HomeDynamicFragment<FragmentHomeDynamicBinding> {

    @Autowired(name = "userId", desc = "用户id") long userId;

    @Override
    public void observeViewModel() {
        List<TabItem> tabs = new ArrayList<>();
        // The tab order fixes the indexes 0, 1 and 2 that onEvent uses to find each title view.
        tabs.add(new TabItem(getString(R.string.home_dynamic_tab_all), Navigator.createDynamicPageFragment(userId, 0)));
        tabs.add(new TabItem(getString(R.string.home_dynamic_tab_comment), Navigator.createDynamicPageFragment(userId, 1)));
        tabs.add(new TabItem(getString(R.string.home_dynamic_tab_reply), Navigator.createDynamicPageFragment(userId, 2)));
        TabPagerAdapter adapter = new TabPagerAdapter(requireActivity(), tabs);
        binding.viewpager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewpager, adapter.getTitles());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DynamicCountEvent event) {
        // Counts for any other userId are ignored.
        if (userId != event.getUserId()) return;
        HomeDynamicPageInfo.NumBean numInfo = event.getNumBean();
        // A null count bean leaves the titles unchanged.
        if (numInfo != null) {
            TabBadgeHelper.updateTab(binding.tabLayout.getTitleView(0), getString(R.string.home_dynamic_tab_all), numInfo.getTotalCount());
            // The comment label switches between singular and plural resources by comment count,
            // while the all tab keeps one fixed label.
            String tabStr = PluralCheckUtils.getUnit(R.string.home_dynamic_tab_comment, R.string.home_dynamic_tab_comment_s, numInfo.getCommentCount());
            TabBadgeHelper.updateTab(binding.tabLayout.getTitleView(1), tabStr, numInfo.getCommentCount());
            tabStr = PluralCheckUtils.getUnit(R.string.home_dynamic_tab_reply, R.string.home_dynamic_tab_reply_s, numInfo.getReplyCount());
            TabBadgeHelper.updateTab(binding.tabLayout.getTitleView(2), tabStr, numInfo.getReplyCount());
        }
    }
}
