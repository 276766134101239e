/*
 * Profile screen for a routed user id. It asks the view model for header data, then fills the
 * header, tabs and menus when the loaded flag fires. The layout depends on whether the id is the
 * signed-in user's own: the own profile gets an edit button and a settings menu, while others get
 * a follow control, a report item and a block toggle. Block status decides whether the tabs or a
 * cover are shown. EventBus events patch follow state, avatar and block status, or refetch the
 * header, and needReload makes onResume refetch after the user-info editor was opened from here.
 */
package com.sellavo.play.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.ViewUtils;
import com.sellavo.play.databinding.ActivityHomeBinding;
import com.sellavo.play.dialog.HomeLikeDialog;
import com.sellavo.play.dialog.HomePvDialog;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.model.entity.IdentityInfo;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.model.entity.home.user.HomeInfo;
import com.sellavo.play.ui.user.userinfo.UserInfoChangeEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.toast.ToastUtils;

import user.UserManager;

import events.AttentionChangeEvent;
import events.RefreshEvent;
import events.UserStatusEvent;

import java.util.ArrayList;
import java.util.List;

import app.navigation.Navigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import spans.NameSpan;
import spans.SpanBuilder;

import app.tabs.TabPagerAdapter;
import app.tabs.TabItem;

import app.common.Analytics;

import app.base.activity.SingleViewModelToolbarActivity;

/**
 * 个人页
 * <p>根据查看的是否是自己的个人页展示不同内容</p>
 */
@Route(path = "/app/home", name = "个人主页")
public class HomeActivity extends SingleViewModelToolbarActivity<HomeViewModel, ActivityHomeBinding> {

    /**
     * The generated injector assigns this field directly, so it keeps package access. It must hold
     * the routed id before onCreate hands it to the view model.
     */
    @Autowired(name = "userId", desc = "用户id")
    long userId;

    /**
     * Computed on the first offset callback as the app bar's total scroll range minus the toolbar
     * height. A value of 0 means not yet computed, so it is recomputed while the result stays 0.
     */
    private int scrollThreshold = 0; /* 显示自定义 toolbar 的缓冲值 */
    private boolean needReload = false; /* 编辑资料返回后重新加载该页面数据 */
    /**
     * Starts true so that setToolbarVisible(false) in onCreate is not skipped by the equality
     * check, and the white icons and hidden avatar and nickname are really applied.
     */
    private boolean toolbarShown = true;

    /**
     * Only type-1 events for the user shown here are applied, and only once home info has loaded.
     * This keeps the view model's status and the follow control in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttentionChangeEvent event) {
        // 个人页数据还未加载
        if (viewModel.getHomeInfo() == null) {
            return;
        }
        int type = event.getType();
        if (type != 1) {
            return;
        }
        long id = event.getId();
        if (id != userId) {
            return;
        }
        int state = event.getState();
        viewModel.setAttentionStatus(state);
        binding.headerView.attention.setTargetWithType(userId, state);
    }

    /**
     * 用户信息改变事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoChangeEvent event) {
        if (!UserManager.getInstance().isSelf(userId)) {
            return;
        }
        /* 当前登录用户是查看自己的个人页,用户修改信息需要更新头像 */
        binding.headerView.avatar.setAvatar(UserManager.getInstance().getAvatar());
    }

    /**
     * Stores the new block status for the shown user and re-applies the tab/cover visibility at
     * once, without waiting for a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserStatusEvent event) {
        if (viewModel.getUserId() != event.getUserId()) {
            return;
        }
        viewModel.setBlackStatus(event.getStatus());
        updateTabVisibility();
    }

    /**
     * Any RefreshEvent refetches the header, and the result arrives through the dataLoaded
     * observer registered in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        viewModel.getHomeHeadInfo();
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setPaddingSmart(binding.toolbar);
        // The view model needs the id before recordVisit and getHomeHeadInfo use it. The more
        // button stays disabled until onInfoChanged sees loaded data, so its menu can't be built
        // from an unloaded block status.
        viewModel.setUserId(userId);
        viewModel.recordVisit(userId);
        binding.more.setEnabled(false);
        showLoading();
        viewModel.getHomeHeadInfo();
        viewModel.getDataLoaded().observe(this, this::onInfoChanged);
        setupTabs();
        // Starts in the expanded-header look with white icons; onOffsetChanged switches it once
        // the header is scrolled away.
        setToolbarVisible(false);
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the own nickname from UserManager on every resume, covering edits without a
        // full reload.
        if (UserManager.getInstance().isSelf(userId)) {
            /* 修改资料昵称更新 */
            binding.headerView.nickname.setText(UserManager.getInstance().getNickname());
        }
        // The flag is cleared before fetching, so one return from the editor triggers exactly one
        // reload.
        if (needReload) {
            needReload = false;
            viewModel.getHomeHeadInfo();
        }
    }

    private void bindListeners() {
        binding.appbarLayout.addOnOffsetChangedListener(this::onOffsetChanged); /* 根据滑动距离显示隐藏 自定义 Toolbar */
        binding.more.setOnClickListener(this::showMoreMenu);
        binding.headerView.editInfo.setOnClickListener(this::onEditInfoClick);
    }

    private void setupTabs() {
        // 顺序 动态 游戏 关于
        List<TabItem> items = new ArrayList<>();
        // Tab order fixes the positions: 0 dynamic, 1 game, 2 about. The page callback below
        // relies on position 2 being about.
        items.add(new TabItem(getString(R.string.home_tab_dynamic), Navigator.getUserDynamicFragment(userId)));
        items.add(new TabItem(getString(R.string.home_tab_game), Navigator.getUserGameFragment(userId)));
        items.add(new TabItem(getString(R.string.home_tab_about), Navigator.getUserAboutFragment(userId)));
        TabPagerAdapter adapter = new TabPagerAdapter(this, items);
        binding.viewpager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewpager, adapter.getTitles());
        // A limit equal to the tab count (3) keeps every page created once it has loaded, instead
        // of rebuilding pages while swiping.
        binding.viewpager.setOffscreenPageLimit(items.size());
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Called once each time a page is selected, so the About event is sent once per
                // visit to position 2.
                if (position == 2) {
                    // 页面滑动监听 只要上报关于的埋点
                    Analytics.event("homepage_about");
                }
            }
        });
    }

    /**
     * The Boolean value is ignored. The loading view is replaced even when home info is null, and
     * in that case the header, tabs and more button are left as they were.
     */
    private void onInfoChanged(Boolean ignore) {
        showContent();
        if (viewModel.getHomeInfo() != null) {
            updateHeader();
            updateTabVisibility();
            binding.more.setEnabled(true);
            if (!UserManager.getInstance().isSelf(userId)) {
                // Only others' profiles get the follow control, seeded with the status the view
                // model loaded.
                binding.headerView.attention.setTargetWithType(userId, viewModel.getAttentionStatus());
            }
        }
    }

    /**
     * Status 1 shows the tabs and pager. Any other value hides them behind the cover, with text1
     * for 2 or 4 and text2 for anything else. For example, status 3 shows the cover with text2.
     */
    private void updateTabVisibility() {
        int type = viewModel.getBlackStatus();
        if (type != 1) {
            binding.tabLayout.setVisibility(View.GONE);
            binding.viewpager.setVisibility(View.GONE);
            binding.blackListCover.setVisibility(View.VISIBLE);
            if (type == 2 || type == 4) {
                binding.blackStausText.setText(R.string.home_black_list_cover_text1);
            } else {
                binding.blackStausText.setText(R.string.home_black_list_cover_text2);
            }
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.viewpager.setVisibility(View.VISIBLE);
            binding.blackListCover.setVisibility(View.GONE);
        }
    }

    private void updateHeader() {
        HomeInfo info = viewModel.getHomeInfo();
        if (UserManager.getInstance().isSelf(userId)) {
            // 查看的是自己的个人页
            binding.headerView.editInfo.setVisibility(View.VISIBLE);
            binding.headerView.attention.setVisibility(View.GONE);
        } else {
            // 查看的他人的个人页
            binding.headerView.editInfo.setVisibility(View.GONE);
            binding.headerView.attention.setVisibility(View.VISIBLE);
        }

        // ip
        if (TextUtils.isEmpty(info.getLocation())) {
            // A null or empty location hides the ip line; otherwise the location is formatted into
            // the ip_location string.
            binding.headerView.ip.setVisibility(View.GONE );
        } else {
            binding.headerView.ip.setText(String.format(ResUtils.getString(R.string.ip_location),
                    info.getLocation()));
            binding.headerView.ip.setVisibility(View.VISIBLE);
        }

        // header
        UserInfo userInfo = info.getUserInfo();
        // Without user info, the avatar, names, signature, background and avatar click listener
        // all keep whatever an earlier load set.
        if (userInfo != null) {
            binding.headerView.avatar.setOnClickListener(v -> onAvatarClick(userInfo, v));
            // The same avatar is shown in the compact toolbar and in the header, so both stay in
            // step after a reload.
            ImageUtils.show(binding.toolBarAvatar, userInfo.getAvatar());
            binding.headerView.avatar.setAvatar(userInfo.getAvatar());
            binding.headerView.nickname.setText(userInfo.getNickname());
            binding.toolBarNick.setText(userInfo.getNickname());
            binding.headerView.sign.setText(userInfo.getSignature());
            // 顶部背景
            ImageUtils.show(binding.headerView.background, userInfo.getHomeImg(), R.mipmap.home_header_bg);
        }

        // 身份标识
        IdentityInfo identityInfo = userInfo != null ? userInfo.getIdentity() : null;
        // A blank icon uses setIcon(0). Color.parseColor throws on text it cannot read, so a bad
        // or missing color falls back to primary_dark.
        if (identityInfo != null) {
            binding.headerView.identity.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(identityInfo.getIcon())) {
                // 没有图标
                binding.headerView.identity.setIcon(0);
            } else {
                binding.headerView.identity.setIcon(identityInfo.getIcon());
            }
            binding.headerView.identity.setText(identityInfo.getInfo());
            try {
                int color = Color.parseColor(identityInfo.getColor());
                binding.headerView.identity.setTextColor(color);
            } catch (Exception e) {
                binding.headerView.identity.setTextColorId(R.color.primary_dark);
            }
        } else {
            binding.headerView.identity.setVisibility(View.GONE);
        }

        // 关注、粉丝、赞同、访问数
        HomeInfo.NumInfo numInfo = info.getNumInfo();
        // Each container listener captures info or numInfo from this load, so a later reload
        // rebinds them with fresh counts.
        if (numInfo != null) {
            binding.headerView.attentionNum.setText(numInfo.getFormatAttentionNum());
            binding.headerView.attentionNumContainer.setOnClickListener(v -> onAttentionClick(info, v));
            binding.headerView.fansNum.setText(numInfo.getFormatFanNum());
            binding.headerView.fansNumContainer.setOnClickListener(v -> onFansClick(info, v));
            String likeNum = numInfo.getFormatLikeNum();
            // The formatted text is captured, so onLikeClick compares strings, not numbers.
            binding.headerView.likeNumContainer.setOnClickListener(v -> onLikeClick(likeNum, v));
            binding.headerView.likeNum.setText(likeNum);
            binding.headerView.pvNum.setText(numInfo.getFormatPv());
            binding.headerView.pvNumContainer.setOnClickListener(v -> onPvClick(numInfo, v));
        }
    }

    /**
     * Opens the preview with a one-element list holding only the avatar URL.
     */
    private static void onAvatarClick(UserInfo info, View ignored) {
        ArrayList<String> urlList = new ArrayList<>();
        urlList.add(info.getAvatar());
        Navigator.openImagePreview(urlList, 1, true, false);
    }

    private static void onPvClick(HomeInfo.NumInfo info, View ignored) {
        Analytics.event("homepage_visits");
        new HomePvDialog(info.getFormatPv(), info.getFormatVisit7()).show();
    }

    /**
     * Only the exact string "0" counts as zero. Any other formatted count, such as "12", opens the
     * source dialog.
     */
    private static void onLikeClick(String number, View ignored) {
        Analytics.event("homepage_good");
        if ("0".equals(number)) {
            // 赞同数为0 仅提示以下
            ToastUtils.show(R.string.home_like_unmber_tip);
        } else {
            // 赞同大于0 展示赞同来源弹窗
            new HomeLikeDialog(number).show();
        }
    }

    /**
     * 关注数点击 他人的个人页不可查看时仅提示
     */
    private void onAttentionClick(HomeInfo info, View ignored) {
        // The own profile always opens the follow list. For others it opens only when
        // isCanSeeOther is true, and the early return also skips the analytics event.
        if (UserManager.getInstance().isSelf(userId)) {
            Navigator.openAttentionAction(userId, 0);
        } else {
            if (!info.isCanSeeOther()) {
                ToastUtils.show(R.string.home_privacy_attention_tip);
                return;
            }
            Navigator.openAttentionAction(userId, 0);
        }
        Analytics.event("homepage_focus");
    }

    private void onFansClick(HomeInfo info, View ignored) {
        // Unlike the follow click, the fan event is logged before the privacy check, so it fires
        // even when the toast blocks the list.
        Analytics.event("homepage_fan");
        if (UserManager.getInstance().isSelf(userId)) {
            Navigator.toFansList(userId);
        } else {
            if (!info.isCanSeeOther()) {
                ToastUtils.show(R.string.home_privacy_fans_tip);
                return;
            }
            Navigator.toFansList(userId);
        }
    }

    /**
     * Item order here is what the two selection callbacks switch on: the own menu is 0 user info,
     * 1 privacy; others' menu is 0 report, 1 block toggle.
     */
    private void showMoreMenu(View anchor) {
        MenuDialog dialog = new MenuDialog();
        if (UserManager.getInstance().isSelf(userId)) {
            dialog.addItem(getString(R.string.home_menu_user_info));
            dialog.addItem(getString(R.string.home_menu_privacy));
            dialog.setOnItemClickListener(this::onProfileMenuSelected);
        } else {
            dialog.addItem(getString(R.string.home_menu_report));
            int type = viewModel.getBlackStatus();
            // Statuses other than 1 and 3 offer removal, while 1 and 3 offer adding, the same
            // split as showBlackListDialog. The cover in updateTabVisibility splits differently,
            // so status 3 both hides the tabs and offers adding. Status 2, for example, offers
            // removal.
            if (type != 1 && type != 3) {
                dialog.addItem(getString(R.string.home_menu_remove_black_list));
            } else {
                dialog.addItem(getString(R.string.home_menu_add_black_list));
            }
            dialog.setOnItemClickListener(this::onOtherMenuSelected);
        }
        dialog.show();
    }

    /**
     * 个人页 头部展示 自定义toolbar
     */
    public void setToolbarVisible(boolean visible) {
        // Returns early when nothing changes, so the frequent offset callbacks don't reset images
        // and visibility every time.
        if (toolbarShown == visible) return;
        if (visible) {
            binding.toolBarAvatar.setVisibility(View.VISIBLE);
            binding.toolBarNick.setVisibility(View.VISIBLE);
            binding.more.setImageResource(R.drawable.ic_more_black);
            binding.back.setImageResource(R.drawable.ico_toolbar_back);
        } else {
            binding.toolBarAvatar.setVisibility(View.INVISIBLE);
            binding.toolBarNick.setVisibility(View.INVISIBLE);
            binding.more.setImageResource(R.drawable.ic_more_white);
            binding.back.setImageResource(R.drawable.ico_toolbar_white);
        }
        toolbarShown = visible;
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (scrollThreshold == 0) {
            // For example, a scroll range of 600 px and a toolbar of 150 px give 450, so
            // collapsing past 450 px shows the compact toolbar.
            scrollThreshold = appBarLayout.getTotalScrollRange() - ResUtils.getDimensionPixelSize(R.dimen.toolbar_height);
        }
        // AppBarLayout reports the offset as zero or negative while collapsing, hence the absolute
        // value.
        if (Math.abs(verticalOffset) > scrollThreshold) {
            setToolbarVisible(true);
        } else {
            setToolbarVisible(false);
        }
    }

    /**
     * 查看他人个人页--更多--item点击回调
     */
    private void onOtherMenuSelected(int position) {
        // Position 0 reports via viewModel.share(). Every other position is the block toggle,
        // which first sends a logged-out user to login.
        if (position == 0) {
            // 举报
            viewModel.share();
            Analytics.event("homepage_report");
        } else {
            // 拉黑 验证登录
            if (!UserManager.getInstance().isLogin()) {
                Navigator.openLogin();
            } else {
                showBlackListDialog();
            }
        }
    }

    /**
     * 查看自己主页--更多--item点击回调
     */
    private void onProfileMenuSelected(int position) {
        // Sets needReload so that onResume refetches after the user-info screen. Privacy settings
        // don't change header data, so that path does not set it.
        if (position == 0) {
            // 个人信息
            needReload = true;
            Navigator.toUserInfo();
        } else if (position == 1) {
            // 隐私设置
            Navigator.toPrivacySetting();
        }
    }

    private void onEditInfoClick(View ignored) {
        needReload = true;
        Navigator.toUserInfo();
        Analytics.event("editprofile_x", "2");
    }

    /**
     * Returns the loaded nickname, or "" when home info, user info or the nickname is missing.
     * Each getter is re-read on every call.
     */
    public String getNickname2() {
        // 用户昵称
        if (viewModel.getHomeInfo() != null) {
            if (viewModel.getHomeInfo().getUserInfo() != null) {
                if (!TextUtils.isEmpty(viewModel.getHomeInfo().getUserInfo().getNickname())) {
                    return viewModel.getHomeInfo().getUserInfo().getNickname();
                }
            }
        }
        return "";
    }

    private void addToBlackList() {
        viewModel.addBlackList();
    }

    private void removeFromBlackList() {
        viewModel.cancelBlackList();
    }

    /**
     * Uses the same status split as showMoreMenu. The remove dialog's title carries the nickname,
     * marked by NameSpan in primary_dark without underline, and confirming calls cancelBlackList.
     * The add dialog confirms with addBlackList. The left buttons only get labels here.
     */
    private void showBlackListDialog() {
        int type = viewModel.getBlackStatus();
        if (type != 1 && type != 3) {
            SimpleDialog dialog = new SimpleDialog();
            SpannableStringBuilder title = new SpannableStringBuilder().append(SpanBuilder.of(this,
                    getString(R.string.black_list_remove_dialog_title, getNickname2()))
                    .span(new NameSpan(getNickname2())
                            .color(resolveColor(R.color.primary_dark))
                            .underline(false))
                    .build());
            dialog.setMessage(title);
            dialog.setLeftButton(R.string.black_list_remove_dialog_left_btn_text);
            dialog.setRightButton(R.string.black_list_remove_dialog_right_btn_text, this::removeFromBlackList);
            dialog.show();
        } else {
            SimpleDialog dialog = new SimpleDialog();
            dialog.setMessage(R.string.home_add_black_list_dialog_msg);
            dialog.setLeftButton(R.string.home_add_black_list_dialog_left_btn_text);
            dialog.setRightButton(R.string.home_add_black_list_dialog_right_btn_text, this::addToBlackList);
            dialog.show();
        }
    }
}
