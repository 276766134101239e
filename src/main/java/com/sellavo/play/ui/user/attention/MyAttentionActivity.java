/*
 * Screen that lists what a user follows in two tabs, users and firms, each a fragment built for
 * the given uid. It expects uid and index to have been filled from the launch intent before
 * onCreate runs. The title depends on whether uid is the signed-in user, and index chooses the
 * starting tab.
 */
package com.sellavo.play.ui.user.attention;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.databinding.ActivityAttentionBinding;

import app.navigation.Navigator;
import app.tabs.TabItem;
import app.tabs.TabPagerAdapter;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;
import com.hjq.toast.ToastUtils;

@Route(path = "/app/attention", name = "我的关注/TA的关注")
public class MyAttentionActivity extends MyAttentionBaseActivity<ActivityAttentionBinding> {

    @Autowired(name = "uid", desc = "用户id")
    long uid;

    @Autowired(name = "index", desc = "tab位置，0用户，1游戏，2厂商")
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<TabItem> items = new ArrayList<>();
        // The insertion order fixes what index means: 0 opens the user tab and 1 opens the firm
        // tab.
        items.add(new TabItem(getString(R.string.attention_tab_user), Navigator.createAttentionUserFragment(uid)));
        items.add(new TabItem(getString(R.string.attention_tab_firm), Navigator.createAttentionFirmFragment(uid)));

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, items);

        binding.viewpager.setAdapter(pagerAdapter);

        binding.tabLayout.setViewPager(binding.viewpager, pagerAdapter.getTitles());

        // Picks "my attention" for the signed-in user's own uid and "other attention" for anyone
        // else.
        if (UserManager.getInstance().isCurrentUser(uid)) {
            setTitle(R.string.attention_my_attention);
        } else {
            setTitle(R.string.attention_other_attention);
        }

        // Only 0 and 1 match a tab. Any other value leaves the pager's current page unchanged and
        // shows a debug-only toast.
        if (index >= 0 && index <= 1) {
            binding.viewpager.setCurrentItem(index);
        } else {
            ToastUtils.debugShow("非法参数");
        }
    }

}
