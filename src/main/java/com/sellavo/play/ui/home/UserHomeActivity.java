/*
 * Shows a user's profile page, reached through the /app/home route. onCreate passes the routed
 * userId to HomeViewModel, records a visit, requests the header and observes completion. On
 * completion it binds the header, the blacklist cover and the more button. Three tab fragments sit
 * in a ViewPager2 under a collapsing app bar whose offset switches a compact toolbar on and off.
 * Menus and dialogs differ between the signed-in user's own page and other users' pages.
 * Main-thread EventBus events keep follow status, fan count, avatar and blacklist state current.
 * needRefresh makes onResume reload after the user edits their profile.
 */
package com.sellavo.play.ui.home;

import app.common.Analytics;
import app.common.AnalyticsTracker;
import app.common.FeatureFlags;
import app.event.ActivityCloseEvent;
import app.event.RelationChangedEvent;
import event.TimedInfo;
import app.navigation.Navigator;
import span.ClickableSpanItem;
import span.SpannableBuilder;
import app.tabs.TabItem;
import app.tabs.TabPagerAdapter;
import user.UserManager;
import app.view.MessageView;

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
import com.sellavo.play.arch.utils.DefaultViewUtils;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.ViewUtils;
import com.sellavo.play.databinding.ActivityUserHomeBinding;
import com.sellavo.play.dialog.HomeLikeDialog;
import com.sellavo.play.dialog.HomePvDialog;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.model.entity.IdentityInfo;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.home.user.HomeInfo;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.user.userinfo.UserInfoPlaceholder;
import com.sellavo.play.view.attention.AttentionView;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/home", name = "个人主页")
public class UserHomeActivity extends BaseUserHomeActivity<HomeViewModel, ActivityUserHomeBinding> {
  /**
   * Left non-private so the routing injector can assign it. It stays 0 when nothing supplies the
   * extra.
   */
  @Autowired(name = "userId", desc = "用户id")
  long userId;

  /**
   * Set before leaving for the profile editor, and consumed once in onResume.
   */
  private boolean needRefresh = false;
  /**
   * A value of 0 means not yet computed. It is filled in on the first app bar offset callback.
   */
  private int toolbarScrollThreshold = 0;
  /**
   * Starts as true so that the setToolbarVisible(false) call in onCreate passes the early return
   * and actually applies the white icons.
   */
  private boolean toolbarVisible = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewUtils.setPaddingSmart(binding.toolbar);
    viewModel.setUserId(userId);
    updateHeaderTextSize();
    // visit
    viewModel.recordVisit(userId);
    // data
    binding.more.setEnabled(false);
    showDefaultLoading();
    viewModel.getHomeHeadInfo();
    viewModel.getDataLoaded().observe(this, this::onHomeInfoLoaded);
    initViewPager();
    // Starts in the expanded look; onAppBarOffsetChanged switches the toolbar once the app bar
    // collapses past the threshold.
    setToolbarVisible(false);
    // listeners
    bindListeners();
  }

  /**
   * 黑名单状态 加载封面
   */
  private void updateBlackListCover() {
    // Only status 1 shows the tabs. Any other value hides the tabs and pager and shows a cover.
    // Statuses 2 and 4 get text1, and a value such as 3 gets text2. The cover is built only while
    // the layout is empty, so a later status change keeps the first text unless a status of 1
    // clears the layout in between.
    int blackStatus = viewModel.getBlackStatus();
    if (blackStatus != 1) {
      binding.tabLayout.setVisibility(View.GONE);
      binding.viewpager.setVisibility(View.GONE);
      if (binding.blackListCoverLayout.getChildCount() == 0) {
        MessageView defaultEmptyView = DefaultViewUtils.getDefaultEmptyView(this);
        binding.blackListCoverLayout.addView(defaultEmptyView);
        if (blackStatus != 2 && blackStatus != 4) {
          defaultEmptyView.getMessageTextView().setText(R.string.home_black_list_cover_text2);
        } else {
          defaultEmptyView.getMessageTextView().setText(R.string.home_black_list_cover_text1);
        }
      }
    } else {
      binding.tabLayout.setVisibility(View.VISIBLE);
      binding.viewpager.setVisibility(View.VISIBLE);
      binding.blackListCoverLayout.removeAllViews();
    }
  }

  private void bindHeaderInfo() {
    // Assumes a non-null HomeInfo; onHomeInfoLoaded checks this before calling.
    HomeInfo info = viewModel.getHomeInfo();
    if (UserManager.getInstance().isSelf(userId)) {
      binding.headerView.editInfo.setVisibility(View.VISIBLE);
      binding.headerView.attention.setVisibility(View.GONE);
    } else {
      binding.headerView.editInfo.setVisibility(View.GONE);
      binding.headerView.attention.setVisibility(View.VISIBLE);
    }
    // show ip location
    if (TextUtils.isEmpty(info.getLocation())) {
      binding.headerView.ip.setVisibility(View.GONE);
    } else {
      // Inserts the location into the ip_location format string.
      binding.headerView.ip.setText(String.format(ResUtils.getString(R.string.ip_location), info.getLocation()));
      binding.headerView.ip.setVisibility(View.VISIBLE);
    }
    // show userinfo
    UserInfo userInfo = info.getUserInfo();
    // A null userInfo leaves the previously bound avatar, names, signature and background
    // unchanged.
    if (userInfo != null) {
      binding.headerView.avatar.setOnClickListener((v) -> previewAvatar(userInfo, v));
      ImageUtils.show(binding.toolBarAvatar, userInfo.getAvatar());
      binding.headerView.avatar.setAvatar(userInfo.getAvatar());
      binding.headerView.nickname.setText(userInfo.getNickname());
      binding.toolBarNick.setText(userInfo.getNickname());
      binding.headerView.sign.setText(userInfo.getSignature());
      ImageUtils.show(binding.headerView.background, userInfo.getHomeImg(), R.mipmap.home_header_bg);
    }
    // identity
    IdentityInfo identity = userInfo != null ? userInfo.getIdentity() : null;
    if (identity != null) {
      binding.headerView.identity.setVisibility(View.VISIBLE);
      if (TextUtils.isEmpty(identity.getIcon())) {
        binding.headerView.identity.setIcon(0);
      } else {
        binding.headerView.identity.setIcon(identity.getIcon());
      }
      binding.headerView.identity.setText(identity.getInfo());
      // color
      try {
        // Any parse failure, such as a malformed or missing color string, falls back to
        // primary_dark.
        int parseColor = Color.parseColor(identity.getColor());
        binding.headerView.identity.setTextColor(parseColor);
      } catch (Exception ignore) {
        binding.headerView.identity.setTextColor(ResUtils.getColor(R.color.primary_dark));
      }
    } else {
      binding.headerView.identity.setVisibility(View.GONE);
    }

    // data
    HomeInfo.NumInfo numInfo = info.getNumInfo();
    if (numInfo != null) {
      // The click listeners capture this load's info and numInfo; the next load replaces them.
      binding.headerView.attentionNum.setText(numInfo.getFormatAttentionNum());
      binding.headerView.attentionNumContainer.setOnClickListener(v -> onAttentionClick(info, v));

      binding.headerView.fansNum.setText(numInfo.getFormatFanNum());
      binding.headerView.fansNumContainer.setOnClickListener(v -> onFansClick(info, v));

      String formatLikeNum = numInfo.getFormatLikeNum();
      // The formatted like count is captured, so the dialog shows the same text as the header.
      binding.headerView.likeNumContainer.setOnClickListener((v) -> showLikeDialog(formatLikeNum, v));
      binding.headerView.likeNum.setText(formatLikeNum);

      binding.headerView.pvNum.setText(numInfo.getFormatPv());
      binding.headerView.pvNumContainer.setOnClickListener(v -> showPvDialog(numInfo, v));
    }
  }

  private void onFansClick(HomeInfo info, View v) {
    Analytics.trackEvent("homepage_fan");

    // Opening the list is allowed on the user's own page or when isCanSeeOther is set. Otherwise a
    // privacy toast is shown, and the event is tracked in both cases.
    if (UserManager.getInstance().isSelf(userId) || info.isCanSeeOther()) {
      Navigator.toFansList(userId);
    } else {
      ToastUtils.show(R.string.home_privacy_fans_tip);
    }
  }

  private static void showLikeDialog(String formatLikeNum, View v) {
    Analytics.trackEvent("homepage_good");
    // Compares the formatted text, so only the exact string "0" skips the dialog.
    if ("0".equals(formatLikeNum)) {
      ToastUtils.show(R.string.home_like_unmber_tip);
      return;
    }
    new HomeLikeDialog(formatLikeNum).show();
  }

  private static void showPvDialog(HomeInfo.NumInfo numInfo, View v) {
    Analytics.trackEvent("homepage_visits");
    new HomePvDialog(numInfo.getFormatPv(), numInfo.getFormatVisit7()).show();
  }

  private static void previewAvatar(UserInfo userInfo, View v) {
    ArrayList<String> list = new ArrayList<>();
    // The preview receives a one-item list holding just the avatar.
    list.add(userInfo.getAvatar());
    Navigator.toImagePreview(list, 1, true, false);
  }

  private void onAttentionClick(HomeInfo info, View v) {
    // Unlike onFansClick, the event is tracked only when the list actually opens.
    if (UserManager.getInstance().isSelf(userId) || info.isCanSeeOther()) {
      Navigator.toAttentionList(userId, 0);
      Analytics.trackEvent("homepage_focus");
    } else {
      ToastUtils.show(R.string.home_privacy_attention_tip);
    }
  }

  // region state loaded

  private void onHomeInfoLoaded(Boolean success) {
    // The Boolean result is not consulted. Binding depends only on whether getHomeInfo returns
    // non-null, and loading is dismissed either way.
    dismissLoading();
    if (viewModel.getHomeInfo() != null) {
      bindHeaderInfo();
      updateBlackListCover();
      binding.more.setEnabled(true);
      if (!UserManager.getInstance().isSelf(userId)) {
        // The follow button is configured only for other users' pages, using the status loaded
        // with the header.
        binding.headerView.attention.setTargetWithType(userId, viewModel.getAttentionStatus());
      }
    }
  }
  // endregion

  // region listener

  /**
   * 标题栏偏移量变化 切换标题栏样式
   */
  private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // Example: a scroll range of 600 px and a toolbar height of 144 px give a threshold of 456. An
    // offset of -500 gives 500 > 456, so the toolbar shows. If the range equals the toolbar
    // height, the threshold stays 0 and is recomputed on every callback.
    if (toolbarScrollThreshold == 0) {
      int totalScrollRange = appBarLayout.getTotalScrollRange();
      int toolbarHeight = ResUtils.getDimensionPixelSize(R.dimen.toolbar_height);
      toolbarScrollThreshold = totalScrollRange - toolbarHeight;
    }
    setToolbarVisible(Math.abs(verticalOffset) > toolbarScrollThreshold);
  }

  private void onSelfMenuSelected(int position) {
    // Positions follow the item order added in showMoreMenu for the user's own page.
    if (position == 0) {
      needRefresh = true;
      Navigator.toUserInfo();
    } else if (position == 1) {
      Navigator.toPrivacySetting();
    }
  }

  private void onOtherMenuSelected(int position) {
    // Position 0 is the first item added in showMoreMenu. Any other position opens the blacklist
    // dialog, but guests are sent to login first.
    if (position == 0) {
      viewModel.share();
      Analytics.trackEvent("homepage_report");
    } else {
      if (!UserManager.getInstance().isLogin()) {
        LoginActivity.startLogin(this);
        return;
      }
      showBlackListDialog();
    }
  }

  private void showMoreMenu(View v) {
    MenuDialog dialog = new MenuDialog();
    if (UserManager.getInstance().isSelf(userId)) {
      dialog.addItem(getString(R.string.home_menu_user_info));
      dialog.addItem(getString(R.string.home_menu_privacy));
      dialog.setItemClickListener(this::onSelfMenuSelected);
    } else {
      dialog.addItem(getString(R.string.home_menu_report));
      int blackStatus = viewModel.getBlackStatus();
      // Statuses 1 and 3 get the add label, and every other status gets the remove label.
      // showBlackListDialog uses the same test, so the label and the dialog match.
      if (blackStatus != 1 && blackStatus != 3) {
        dialog.addItem(getString(R.string.home_menu_remove_black_list));
      } else {
        dialog.addItem(getString(R.string.home_menu_add_black_list));
      }
      dialog.setItemClickListener(this::onOtherMenuSelected);
    }
    dialog.show();
  }

  private void onEditInfoClick(View v) {
    // Makes onResume reload the header when the user returns from the editor.
    needRefresh = true;
    Navigator.toUserInfo();
    Analytics.trackEventWithValue("editprofile_x", "2");
  }

  // endregion

  // region utils
  private void initViewPager() {
    final List<TabItem> items = new ArrayList<>();
    // Tab order matters: index 2 is the about tab checked in onPageSelected.
    items.add(new TabItem(getString(R.string.home_tab_dynamic), Navigator.getUserDynamicFragment(userId)));
    items.add(new TabItem(getString(R.string.home_tab_game), Navigator.getUserGameFragment(userId)));
    items.add(new TabItem(getString(R.string.home_tab_about), Navigator.getUserAboutFragment(userId)));

    final TabPagerAdapter adapter = new TabPagerAdapter(this, items);
    binding.viewpager.setAdapter(adapter);
    binding.tabLayout.setViewPager(binding.viewpager, adapter.getTitles());
    // Setting the limit to the tab count (3) keeps every tab fragment alive instead of recreating
    // it on swipe.
    binding.viewpager.setOffscreenPageLimit(items.size());

    binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        // onPageSelected fires once each time a page becomes the selected one.
        if (position == 2) {
          Analytics.trackEvent("homepage_about");
        }
      }
    });
  }

  /**
   * 获取用户昵称
   */
  public String getUserNickname() {
    // Returns an empty string when HomeInfo, UserInfo or the nickname is missing.
    if (viewModel.getHomeInfo() == null || viewModel.getHomeInfo().getUserInfo() == null || TextUtils.isEmpty(viewModel.getHomeInfo().getUserInfo().getNickname())) {
      return "";
    }
    return viewModel.getHomeInfo().getUserInfo().getNickname();
  }

  private void addToBlackList() {
    viewModel.addBlackList();
  }

  private void removeFromBlackList() {
    viewModel.cancelBlackList();
  }

  private void showBlackListDialog() {
    int blackStatus = viewModel.getBlackStatus();
    // Mirrors the menu label test in showMoreMenu. The remove dialog shows the nickname in the
    // title text and again as a primary_dark span with no underline.
    if (blackStatus != 1 && blackStatus != 3) {
      SimpleDialog dialog = new SimpleDialog();
      SpannableStringBuilder content = new SpannableStringBuilder().append(SpannableBuilder.with(
        this,
        getString(R.string.black_list_remove_dialog_title, getUserNickname())).append(
        new ClickableSpanItem(getUserNickname()).color(resolveColor(R.color.primary_dark)).underline(false)
      ).build());
      dialog.setContent(content);
      dialog.setLeftText(R.string.black_list_remove_dialog_left_btn_text);
      dialog.setRightButton(R.string.black_list_remove_dialog_right_btn_text, this::removeFromBlackList);
      dialog.show();
    } else {
      SimpleDialog dialog = new SimpleDialog();
      dialog.setContent(R.string.home_add_black_list_dialog_msg);
      dialog.setLeftText(R.string.home_add_black_list_dialog_left_btn_text);
      dialog.setRightButton(R.string.home_add_black_list_dialog_right_btn_text, this::addToBlackList);
      dialog.show();
    }
  }

  public void setToolbarVisible(boolean visible) {
    // The early return makes the repeated calls from every offset callback cost nothing when the
    // state is unchanged.
    if (toolbarVisible == visible) {
      return;
    }
    // The visible state shows the avatar and nickname with dark icons. The hidden state keeps
    // their space (INVISIBLE) and uses white icons.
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
    toolbarVisible = visible;
  }

  private void updateHeaderTextSize() {
    // setTextSize(float) uses sp units. Version one uses 15 sp and 10 dp left padding; otherwise
    // it is 17 sp and 12 dp. attentionNumContainer's padding is left untouched.
    if (FeatureFlags.isVersionOne()) {
      binding.headerView.attentionNum.setTextSize(15);
      binding.headerView.fansNum.setTextSize(15);
      binding.headerView.likeNum.setTextSize(15);
      binding.headerView.pvNum.setTextSize(15);
      binding.headerView.fansNumContainer.setPadding(DensityUtils.dp2px(10), 0, 0, 0);
      binding.headerView.likeNumContainer.setPadding(DensityUtils.dp2px(10), 0, 0, 0);
      binding.headerView.pvNumContainer.setPadding(DensityUtils.dp2px(10), 0, 0, 0);
    } else {
      binding.headerView.attentionNum.setTextSize(17);
      binding.headerView.fansNum.setTextSize(17);
      binding.headerView.likeNum.setTextSize(17);
      binding.headerView.pvNum.setTextSize(17);
      binding.headerView.fansNumContainer.setPadding(DensityUtils.dp2px(12), 0, 0, 0);
      binding.headerView.likeNumContainer.setPadding(DensityUtils.dp2px(12), 0, 0, 0);
      binding.headerView.pvNumContainer.setPadding(DensityUtils.dp2px(12), 0, 0, 0);
    }
  }

  private void bindListeners() {
    binding.appbarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
    binding.more.setOnClickListener((v) -> showMoreMenu(v));
    binding.headerView.editInfo.setOnClickListener(this::onEditInfoClick);
  }
  // endregion

  // region event

  /**
   * 关注事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(RelationChangedEvent event) {
    // Events are ignored before home info has loaded, for types other than 1, and for targets
    // other than this page's user.
    HomeInfo info = viewModel.getHomeInfo();
    if (info == null) {
      return;
    }
    if (event.getType() != 1) {
      return;
    }
    if (event.getTargetId() != userId) {
      return;
    }
    int type = event.getStatus();
    String trackName = "cancelFollow_user";
    // Statuses 2 and 4 are tracked as follow_user; every other status is tracked as
    // cancelFollow_user.
    if (type == 2 || type == 4) {
      trackName = "follow_user";
    }
    BigDataInfo bigDataInfo = new BigDataInfo(trackName, "个人主页");
    AnalyticsTracker.getInstance().track(bigDataInfo);
    viewModel.setAttentionStatus(event.getStatus());
    binding.headerView.attention.setTargetWithType(userId, event.getStatus());

    if (info.getNumInfo() == null) {
      return;
    }
    long fanNum = info.getNumInfo().getFanNum();
    long newFanNum;
    // The fan count is adjusted locally without a reload. With 10 fans, a follow status gives 11
    // and any other status gives 9.
    if (AttentionView.isFollowType(event.getStatus())) {
      newFanNum = fanNum + 1;
    } else {
      newFanNum = fanNum - 1;
    }
    info.getNumInfo().setFanNum(newFanNum);

    binding.headerView.fansNum.setText(info.getNumInfo().getFormatFanNum());
  }

  @Override
  public void onResume() {
    super.onResume();
    // 个人主页刷新，昵称取本地昵称更新
    if (UserManager.getInstance().isSelf(userId)) {
      binding.headerView.nickname.setText(UserManager.getInstance().getNickname());
    }
    if (needRefresh) {
      // The flag is cleared before the request, so one return triggers exactly one reload.
      needRefresh = false;
      viewModel.getHomeHeadInfo();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ActivityCloseEvent event) {
    // Any ActivityCloseEvent reloads the header, whichever activity closed.
    viewModel.getHomeHeadInfo();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UserInfoPlaceholder userInfoPlaceholder) {
    if (UserManager.getInstance().isSelf(userId)) {
      // Only the user's own page mirrors the locally stored avatar.
      binding.headerView.avatar.setAvatar(UserManager.getInstance().getAvatar());
    }
  }

  /**
   * 黑名单变化事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TimedInfo timedInfo) {
    // Applies only when the event's start time equals the view model's user id. Its duration
    // becomes the black status, and the cover and tabs are then re-evaluated.
    if (viewModel.getUserId() == timedInfo.getStartTime()) {
      viewModel.setBlackStatus(timedInfo.getDuration());
      updateBlackListCover();
    }
  }

  // endregion

  public boolean isSwipeBackEnabled() {
    // Always returns false.
    return false;
  }

}
