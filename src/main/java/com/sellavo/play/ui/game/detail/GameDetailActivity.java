/*
 * Shows one game's detail screen: a collapsing header over a tab pager, a toolbar that fades in as
 * the header collapses, and a bottom bar with a download or mini-game button. The static launchers
 * open the route with a game id, a starting tab, an auto-download flag and analytics info, which
 * fill the @Autowired fields. onCreate hands the id to the view model, wires listeners and
 * observes three LiveData values. When the detail arrives, onGameDetailLoaded builds the tabs,
 * toolbar background, download button and bottom bar. The @Subscribe handlers keep follow,
 * favorite and comment state in step with other screens. A share started from the pre-download
 * prompt is tagged with a ".download" id, so that a successful share resumes the download.
 */
package com.sellavo.play.ui.game.detail;

import app.action.ActionDispatcher;
import app.zenvario.ZenvaRioManager;
import app.richtext.MinigameStatusChecker;
import app.common.Analytics;
import app.common.AnalyticsTracker;
import app.common.AddressUtils;
import app.common.GameDownloadHelper;
import app.common.TabBadgeHelper;
import download.DownloadChannelEvent;
import app.event.ActivityCloseEvent;
import event.CollectState;
import event.CommentCheckFinishedEvent;
import event.GameCommentChangedEvent;
import event.GameDetailOpenedEvent;
import app.event.RelationChangedEvent;
import app.navigation.Navigator;
import app.share.ShareInfo;
import span.ClickableSpanItem;
import span.SpannableBuilder;
import app.tabs.TabItem;
import app.tabs.TabPagerAdapter;
import kotlinx.coroutines.Job;
import user.UserManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.AppBarStateChangeListener;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.PluralCheckUtils;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.arch.utils.TimeUtils;
import com.sellavo.play.arch.utils.ViewUtils;
import com.sellavo.play.databinding.ActivityGameDetailBinding;
import com.sellavo.play.dialog.MenuDialog;
import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.model.entity.ShareData;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.PriceInfo;
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo;
import com.sellavo.play.model.entity.gamedetail.detail.BottomInfo;
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailExtInfo;
import com.sellavo.play.model.entity.gamedetail.detail.GameImage;
import com.sellavo.play.model.entity.gamedetail.detail.ShareStatus;
import com.sellavo.play.model.entity.gamedetail.detail.WelfareInfo;
import com.sellavo.play.ui.game.comment.CommentChecker;
import com.sellavo.play.ui.game.detail.comment.GameCommentFragment;
import com.sellavo.play.ui.game.detail.info.GameInfoFragment;
import com.sellavo.play.ui.login.LoginActivity;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.sellavo.play.ui.share.ShareDialog;
import com.sellavo.play.view.collection.CollectViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.m4399.download.DownloadManager;
import com.m4399.framework.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏详情
 */
@Route(path = "/app/game/detail", name = "游戏详情")
public class GameDetailActivity extends VmBindingActivity<GameDetailViewModel, ActivityGameDetailBinding> {

    /**
     * A null info is replaced by an empty BigDataInfo, so the route always carries one. pos is
     * only checked against the real tab count after the detail loads; out-of-range values are then
     * ignored.
     */
    public static void launchGameDetail(long gameId, int pos, boolean autoDownload, BigDataInfo info) {
        Navigator.openGameDetail(gameId, pos, autoDownload, info == null ? new BigDataInfo() : info);
    }

    /**
     * Starts the screen with a plain Intent instead of Navigator and puts only gameId and an empty
     * BigDataInfo. The injector reads tabPos and isAutoDownload with the fields' own values as
     * defaults, so they stay 0 and false.
     */
    public static void openGameDetail(long gameId, Context context) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("bigDataInfo", new BigDataInfo());
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // gameId is whatever the injector read from the extras; it stays 0 if the intent had no
        // "gameId".
        viewModel.setGameId(gameId);

        ViewUtils.setPaddingSmart(binding.toolbar);
        ViewUtils.setHeightSmart(binding.toolbarBg);
        ViewUtils.setHeightSmart(binding.toolbarBgMask);
        // The header collapses only down to the toolbar's height (status bar included), so the
        // tabs stay below the toolbar drawn over it.
        binding.headView.setMinimumHeight(binding.toolbarBg.getLayoutParams().height);

        binding.toolbarBack.setOnClickListener(this::onBackClick);
        binding.appbarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);

        // Every state other than COLLAPSED plays the header video, and the state is stored for
        // onResume and onToolbarTouch. Until this first fires, appBarState is null: onResume
        // treats that as not collapsed, and onToolbarTouch treats it as not expanded.
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                if (state != AppBarStateChangeListener.State.COLLAPSED) {
                    binding.headView.autoPlayVideo();
                } else {
                    binding.headView.pauseVideo();
                }
                appBarState = state;
            }
        });

        binding.share.setOnClickListener(this::onShareClick);
        binding.downloads.setOnClickListener(GameDetailActivity::onMyGameClick);
        // Both the coordinator callback and the bottom item callback close the download channel's
        // expanded panel, whatever the download state.
        binding.coordinatorLayout.setListener(this::hideDownloadChannelOnScroll);
        binding.bottomItem.setListener(this::hideDownloadChannelOnBottom);

        binding.more.setOnClickListener(this::onMoreClick);
        binding.writeComment.setOnClickListener(this::onWriteCommentClick);
        binding.headView.setOnBigEventListener(this::onBigEventClick);
        // The pager saves no view state of its own. Its pages come only from the adapter that
        // onGameDetailLoaded sets.
        binding.viewpager.setSaveEnabled(false);
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0, 1 and 2 log an event; any later position logs nothing.
                if (position == 0) {
                    Analytics.logEvent("gamedetail_detail_tab");
                } else if (position == 1) {
                    Analytics.logEvent("gamedetail_comment_tab");
                } else if (position == 2) {
                    Analytics.logEvent("gamedetail_welfare_tab");
                }

                // The write-comment button shows only on page 1, and only after the comment tab
                // was added, because that is when bigEventShown is set. INVISIBLE keeps its layout
                // space, so the bar does not shift between pages.
                if (position == 1 && viewModel.isBigEventShown()) {
                    binding.writeComment.setVisibility(View.VISIBLE);
                } else {
                    binding.writeComment.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.toolbar.setOnTouchListener(this::onToolbarTouch);

        // A true collect state reruns setupDownloadButton, and a true event-loaded value shows the
        // off-shelf empty state. A false value does nothing in all three observers.
        viewModel.getDetailLoaded().observe(this, this::onGameDetailLoaded);
        viewModel.getCollectState().observe(this, this::refreshDownloadState);
        viewModel.getEventLoaded().observe(this, this::showOffShelfDialog);
    }

    @Override
    public void onBackPressed() {
        // The header gets the back press first. Only when it returns false does the activity's
        // default handling run.
        if (binding.headView.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: cancel the pending favorite job, drop both fragment references, unbind
        // the download button, release the video, then leave RxBus. Unregistering is guarded by
        // isRegistered, so an object that was never registered is not unregistered.
        super.onDestroy();

        if (collectDisposable != null) {
            // collectDisposable is set only after a favorite action from the menu, so it is often
            // null here. Only the most recent job is cancelled.
            collectDisposable.cancel(null);
        }

        if (infoFragment != null) {
            infoFragment.onDestroy();
            infoFragment = null;
        }
        if (commentFragment != null) {
            commentFragment.onDestroy();
            commentFragment = null;
        }

        binding.bottomDownloadBtn.unbindView();
        binding.headView.releaseVideo();
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this);
        }

        // The last step applies an ImmersionBar full-screen setup with the navigation bar hidden.
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadChannelEvent event) {
        // The channel panel is collapsed only while a download is in progress; otherwise the event
        // is ignored.
        if (viewModel.isDownloading()) {
            binding.downloadChannel.setExpandVisible(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        binding.headView.pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Download state is refreshed on every resume. updateDownloadChannel gets fromChat false
        // here, so the one-time channel tip logic never runs from this path.
        viewModel.refreshDownloadState();
        binding.downloadChannel.postExpandSync();
        updateDownloadChannel(viewModel.isDownloading(), false);
        // The video resumes on return unless the header is fully collapsed, matching the rule in
        // the app bar state listener.
        if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
            binding.headView.autoPlayVideo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameCommentChangedEvent event) {
        // Events for other games are dropped. The star rating updates even when there is no
        // comment tab.
        if (event.getGameId() != gameId) return;
        binding.headView.setStarData(event.getStarData());
        // The badge goes on title view 1, since the comment tab, when present, is always added
        // right after the info tab. commentFragment is non-null exactly when that tab was created.
        if (commentFragment != null) {
            String text = PluralCheckUtils.getUnit(R.string.game_detail_comment, R.string.game_detail_comment_s, event.getCommentNum());
            TabBadgeHelper.setBadge(binding.tabLayout.getTitleView(1), text, event.getCommentNum());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameDetailOpenedEvent event) {
        // Opening the detail of a different game closes this one. An event with the same id keeps
        // it open.
        if (gameId != event.getGameId()) finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectState event) {
        // Only type 1 events are handled. The loop stops at the first id that equals gameId, and
        // duplicates later in the list are not visited.
        if (event.getType() != 1) return;
        for (Long id : event.getObjectIds()) {
            if (id == gameId) {
                viewModel.getGameDetailInfo().setCollect(event.isCollected());
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RelationChangedEvent event) {
        // Only type 2 events whose target is this game are handled. Each one logs a follow or
        // unfollow event, then updates both the model and the attention button.
        if (event.getType() != 2) return;
        if (gameId != event.getTargetId()) return;
        AnalyticsTracker.getInstance().track(new BigDataInfo(event.isFollow() ? "follow_game" : "cancelFollow_game", baseBigDataInfo));
        viewModel.getGameDetailInfo().setFollow(event.isFollow());
        binding.attention.setGameAttention(gameId, event.isFollow());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentCheckFinishedEvent event) {
        // Re-enables the button that onWriteCommentClick disabled, so only one comment check runs
        // at a time. The event carries no game id check.
        binding.writeComment.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityCloseEvent event) {
        viewModel.updateDynamicData(event.getData());
    }

    private void onGameDetailLoaded(Boolean result) {
        // A failed load returns before anything is built, leaving tabs, toolbar and buttons as
        // they were.
        if (!result) return;
        GameDetailInfo gameDetailInfo = viewModel.getGameDetailInfo();
        GameDetailExtInfo extInfo = viewModel.getGameDetailInfo().getExtInfo();

        // baseBigDataInfo is turned into this screen's analytics context (place set, position 0)
        // before it is passed to the info fragment and to every event logged from here on.
        baseBigDataInfo.setGameInfoProperties(gameDetailInfo);
        baseBigDataInfo.setPlace("游戏详情页");
        baseBigDataInfo.setPlacePos(0);

        String event = gameDetailInfo.getIsMiniGame() ? "view_mini_game_detail" : "view_game_detail";
        AnalyticsTracker.getInstance().track(new BigDataInfo(event, baseBigDataInfo));

        // Without a cover the toolbar is made opaque right away, instead of only fading in as the
        // header collapses.
        hasCover = viewModel.gameDetailInfo.hasCover();

        if (!hasCover) setToolbarTransparentStyle();
        binding.headView.setData(gameDetailInfo);

        // The follow button is hidden for mini games, and when the download info reports
        // isFollowGame. Otherwise it shows the current follow state.
        if (gameDetailInfo.getIsMiniGame() || (gameDetailInfo.getDownloadInfo() != null && gameDetailInfo.getDownloadInfo().isFollowGame())) {
            binding.attention.setVisibility(View.GONE);
        } else {
            binding.attention.setVisibility(View.VISIBLE);
            binding.attention.setGameAttention(gameId, gameDetailInfo.isFollow());
        }

        // Without extInfo no adapter is set, so the pager stays empty. Tab order is fixed: info
        // first, comment second if enabled, welfare last if open with a link. For example, with
        // comments hidden and welfare open, welfare is at position 1.
        if (extInfo != null) {
            List<TabItem> tabItems = new ArrayList<>();
            infoFragment = Navigator.createGameInfoFragment(baseBigDataInfo, extInfo.isShowCommentTab());
            tabItems.add(new TabItem(R.string.game_detail_detail, infoFragment));
            if (extInfo.isShowCommentTab()) {
                viewModel.setBigEventShown(true);
                commentFragment = Navigator.createGameCommentFragment(gameId, gameDetailInfo.getIsMiniGame());
                tabItems.add(new TabItem(R.string.game_detail_comment, commentFragment));
            }

            WelfareInfo weal = gameDetailInfo.getWelfareInfo();
            if (weal != null && weal.getOpen() && weal.getSkip() != null) {
                tabItems.add(new TabItem(R.string.game_detail_weal, Navigator.createGameWealFragment(gameId, weal.getSkip().getUrl())));
            }

            TabPagerAdapter adapter = new TabPagerAdapter(this, tabItems);
            binding.viewpager.setAdapter(adapter);
            binding.tabLayout.setViewPager(binding.viewpager, adapter.getTitles());

            if (extInfo.isShowCommentTab()) {
                String text = PluralCheckUtils.getUnit(R.string.game_detail_comment, R.string.game_detail_comment_s, extInfo.getCommentNum());
                TabBadgeHelper.setBadge(binding.tabLayout.getTitleView(1), text, extInfo.getCommentNum());
            }

            // A requested tab is applied only when in range and without animation. For example,
            // tabPos 2 with two tabs is ignored and the pager stays on page 0.
            if (tabPos >= 0 && tabPos < tabItems.size()) {
                binding.viewpager.setCurrentItem(tabPos, false);
            }
        }

        // Toolbar background order: the banner if non-empty, else the first screenshot, else a
        // solid color.
        if (TextUtils.isEmpty(gameDetailInfo.getBanner())) {
            GameImage images = gameDetailInfo.getImages();
            if (images != null && images.getScreenpath() != null && images.getScreenpath().size() > 0) {
                ImageUtils.setGameDetailToolbarBackgroundBitmap(this, images.getScreenpath().get(0), binding.toolbarBg);
            } else {
                binding.toolbarBg.setBackgroundColor(resolveColor(R.color.gamedetail_top_bg_color));
            }
        } else {
            ImageUtils.setGameDetailToolbarBackgroundBitmap(this, gameDetailInfo.getBanner(), binding.toolbarBg);
        }

        binding.title.setText(gameDetailInfo.getTitle());
        DownloadBean downloadInfo = gameDetailInfo.getDownloadInfo();
        if (downloadInfo != null) {
            // The download bean receives the official link and close-pop info from the detail
            // before setupDownloadButton binds it.
            downloadInfo.setOfficialLink(gameDetailInfo.getOfficialLink());
            downloadInfo.setCloseDownloadPopInfo(gameDetailInfo.getCloseDownloadPopInfo());
            PriceInfo priceInfo = downloadInfo.getPriceInfo();
            // Since && binds tighter than ||, the price check reads: (free for a limited time and
            // deadline > 0) or (not limited-free, has a special price and deadline > 0). It
            // applies only to unpurchased online games with price info.
            if (downloadInfo.isOnlineGame() && !downloadInfo.isPurchased()
                    && null != priceInfo && (priceInfo.isFreeForLimitedTime() && priceInfo.getDeadline() > 0 || !priceInfo.isFreeForLimitedTime()
                    && priceInfo.hasSpecialPrice() && priceInfo.getDeadline() > 0)) {
                binding.deadline.setVisibility(View.VISIBLE);
                // The deadline is multiplied by 1000 because Date takes milliseconds; the value is
                // treated as seconds.
                binding.deadline.setText(SpannableBuilder.create(this, String.format(getString(R.string.gamedetail_special_offer_tip), TimeUtils.format(new Date(priceInfo.getDeadline() * 1000))))
                        .addSpan(new ClickableSpanItem(getString(R.string.gamedetail_special_offer_running))
                                .setColor(ResUtils.getColor(R.color.primary_middle))
                                .setUnderline(false))
                        .build());
                // The deadline banner hides itself 10 seconds after it is shown.
                binding.deadline.postDelayed(this::hideDeadline, 10_000);
            }
        }
        // The download button is bound for mini games too, and then hidden right below.
        setupDownloadButton();
        if (gameDetailInfo.getIsMiniGame()) {
            binding.freeTrial.setVisibility(View.GONE);
            binding.bottomDownloadBtn.setVisibility(View.GONE);

            binding.bottomMiniBtn.setVisibility(View.VISIBLE);
            int status = gameDetailInfo.getDownloadInfo().getStatus();
            binding.bottomMiniBtn.setState(status);
            binding.bottomMiniBtn.setOnClickListener(v -> onMiniGameClick(gameDetailInfo, v));
            // For mini games, share shows only when the global setting equals 1. For other games
            // this method leaves share visibility unchanged.
            if (AppConfig.globalSetting.getMiniGameOpenShare() == 1) {
                binding.share.setVisibility(View.VISIBLE);
            } else {
                binding.share.setVisibility(View.GONE);
            }
        } else {
            binding.bottomMiniBtn.setVisibility(View.GONE);
            bindBottomInfo(gameDetailInfo.getBottomData());
        }
        //小游戏隐藏头部下载
        binding.downloadsLayout.setVisibility(gameDetailInfo.getIsMiniGame() ? View.GONE : View.VISIBLE);
    }

    private void onMiniGameClick(GameDetailInfo gameDetailInfo, View view) {
        // The status is read again at click time from the same detail object. A status that
        // MinigameStatusChecker rejects makes the click do nothing.
        int status = gameDetailInfo.getDownloadInfo().getStatus();
        boolean available = MinigameStatusChecker.checkAvailable(status);
        if (available) {
            Analytics.logEventWithParam("open_MiniG_x", "游戏详情页底部");
            // The play context uses this screen as its place at position 0, and copies the
            // previous place and position from the screen's own analytics info.
            BigDataInfo bigDataInfo = new BigDataInfo("游戏详情页", 0, gameDetailInfo);
            bigDataInfo.setPrePlace(baseBigDataInfo.getPrePlace());
            bigDataInfo.setPrePlacePos(baseBigDataInfo.getPrePlacePos());
            ZenvaRioManager addictionManager = new ZenvaRioManager(ContextUtils.getContext(), bigDataInfo, gameDetailInfo);
            addictionManager.startPlay();
        }
    }

    private void hideDeadline() {
        binding.deadline.setVisibility(View.GONE);
    }

    private void hideDownloadChannelOnScroll() {
        binding.downloadChannel.setExpandVisible(false);
    }

    private void hideDownloadChannelOnBottom() {
        binding.downloadChannel.setExpandVisible(false);
    }

    private void refreshDownloadState(Boolean ok) {
        // A true value rebinds the download button with the current detail; false is ignored.
        if (ok) setupDownloadButton();
    }

    private void showOffShelfDialog(Boolean ok) {
        if (ok) {
            showStateResources(R.string.gamedetail_game_off_empty_msg, R.string.gamedetail_game_off_empty_btn_text);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onShareClick(View v) {
        Analytics.logEvent("gamedetail_share_button");
        // popShare false means finishing this share never resumes a download.
        showShareDialog(false);
    }

    /**
     * Static because it uses no screen state; it opens My Games with this screen as the place and
     * logs two events.
     */
    private static void onMyGameClick(View view) {
        MyGameActivity.launchWithPlace("游戏详情页");
        Analytics.logEvent("gamedetail_mygame");
        Analytics.logEventWithParam("mygame_x", "游戏详情页顶部");
    }

    private void onMoreClick(View v) {
        showMoreMenu();
    }

    private void onWriteCommentClick(View view) {
        // The button stays disabled until a CommentCheckFinishedEvent arrives.
        binding.writeComment.setEnabled(false);
        addJob(new CommentChecker().checkAndSkip(gameId, 0));
    }

    private boolean onToolbarTouch(View v, MotionEvent event) {
        // Touches on the toolbar reach the header only while fully expanded, since the toolbar
        // overlaps it. In any other state, false lets the toolbar's own children handle them.
        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            return binding.headView.dispatchTouchEvent(event);
        }
        return false;
    }

    private void onBigEventClick() {
        viewModel.requestBigEventFirstPage();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onEmptyClick() {
        // The empty-state button, such as the off-shelf message, closes the screen.
        finish();
    }

    @Override
    public void onReload() {
        viewModel.refreshData();
    }

    @Override
    public ImmersionBar getImmersionBar() {
        return super.getImmersionBar()
                .statusBarDarkFont(false);
    }

    /**
     * The extra keys must match the launch extras read by GameDetailActivity$$ARouter$$Autowired.
     * Before injection the fields hold 0, 0, false and null.
     */
    @Autowired(name = "gameId", desc = "游戏id")
    long gameId;

    @Autowired(name = "tabPos", desc = "第几个tab")
    int tabPos;

    @Autowired(name = "isAutoDownload", desc = "是否自动下载")
    boolean isAutoDownload;

    /**
     * When no "bigDataInfo" extra is present, the injector builds this from the previous place and
     * position extras.
     */
    @Autowired(name = "bigDataInfo", desc = "大数据信息")
    BigDataInfo baseBigDataInfo;

    /**
     * Non-null only after the detail has loaded; they are cleared in onDestroy.
     */
    GameInfoFragment infoFragment;
    GameCommentFragment commentFragment;

    private AppBarStateChangeListener.State appBarState;
    /**
     * The last app bar offset seen, so the download channel logic runs only when the offset
     * changes.
     */
    int verticalOffset;

    private CollectViewModel collectViewModel;
    private Job collectDisposable;
    private boolean hasCover;

    /**
     * 没有封面时使用不透明的白色标题栏
     */
    private void setToolbarTransparentStyle() {
        // Full alpha and tint fraction 1 give fixed, fully tinted toolbar icons, with dark status
        // bar text. onAppBarOffsetChanged later changes only the background layers and title, not
        // the toolbar itself, so it stays opaque.
        binding.title.setTextColorId(R.color.text_1level);
        binding.toolbar.setAlpha(1);
        binding.toolbar.setBackgroundResource(R.color.white_bg);
        binding.toolbarBack.setTintFraction(1f);
        binding.downloads.setTintFraction(1.f);
        binding.more.setTintFraction(1.f);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * 显示分享弹框
     *
     * @param popShare 是否从下载前的分享提示弹框发起
     */
    private void showShareDialog(boolean popShare) {
        GameDetailInfo gameInfo = viewModel.getGameDetailInfo();
        // The share card reuses the header's already loaded icon bitmap. popShare is captured in
        // the callback so onShareResult knows where the share started.
        Bitmap bitmap = binding.headView.getIconBitmap();
        ShareDialog dialog = new ShareDialog(gameInfo, bitmap);
        dialog.setShareCallback(shareInfo -> onShareResult(popShare, shareInfo));
        AnalyticsTracker.getInstance().track(new BigDataInfo("share_game", baseBigDataInfo));
        dialog.show();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The fade ratio is |offset| / range, capped at 1. For example, range 600 and offset -150
        // give 0.25, and offset -600 gives 1. When range is 0 the else branch yields 1, so there
        // is no division by zero.
        int range = binding.appbarLayout.getTotalScrollRange();
        float offset;
        if (Math.abs(verticalOffset) < range) {
            offset = (float) Math.abs(verticalOffset) / range;
        } else {
            offset = 1.f;
        }
        binding.toolbarBg.setAlpha(offset);
        binding.toolbarBgMask.setAlpha(offset);
        binding.title.setAlpha(offset);

        // Once the header has scrolled more than 20 px, a running download collapses the channel
        // panel, checked only when the offset actually changed.
        if (this.verticalOffset != verticalOffset) {
            this.verticalOffset = verticalOffset;
            if (Math.abs(verticalOffset) > 20) {
                if (viewModel.isDownloading()) {
                    binding.downloadChannel.setExpandVisible(false);
                }
            }
        }
    }

    private void setupDownloadButton() {
        DownloadBean download = viewModel.gameDetailInfo.getDownloadInfo();
        // Runs on every detail load and on every true collect state, so listeners and bindings are
        // set again each time.
        binding.bottomDownloadBtn.setMyOnClickListener(v -> onDownloadClickCheckShare(v));
        binding.bottomDownloadBtn.bind(download,
                binding.downloadChannel, this::onDownloadChannelChanged);
        binding.bottomDownloadBtn.getClickView().setTag(R.id.big_data, baseBigDataInfo);
        binding.attention.setGameAttention(gameId, viewModel.gameDetailInfo.isFollow());

        updateDownloadChannel(viewModel.isDownloading(), false);

        if (isAutoDownload) {
            // Auto-download fires only for an active bean whose package has no existing download
            // record. isAutoDownload is never cleared, so this record check is what stops repeat
            // clicks on later rebinds. The click is posted to run after the current main-thread
            // work.
            if (GameDownloadHelper.isActiveBean(download) && DownloadManager.getInstance().getDownloadInfo(download.getPackageName()) == null) {
                binding.bottomDownloadBtn.post(() -> autoDownload(download));
            }
        }
    }

    /**
     * 检查分享后执行游戏下载点击操作
     *
     * @param v view
     * @return true 无需分享，继续下载逻辑, false 弹出分享提示
     */
    private boolean onDownloadClickCheckShare(View v) {
        ShareStatus shareStatus = viewModel.gameDetailInfo.getShareStatus();
        // The prompt shows only when the server asks for a share and none has been recorded in
        // this view model. Once onShareResult marks a share, later taps download directly.
        if (shareStatus != null && shareStatus.needShare() && !viewModel.isGameRecordShared()) {
            boolean required = shareStatus.isForceShare();
            SimpleDialog dialog = new SimpleDialog();
            dialog.setTitle(R.string.warm_tip);

            ShareData shareData = AppConfig.getShareData();
            // Mini games use their own share texts. For example, a forced share with an empty
            // force text falls back to the generic share_tip string.
            if (viewModel.gameDetailInfo.getIsMiniGame()) {
                shareData = AppConfig.getMiniShareData();
            }
            String content = shareData != null ? (required ? shareData.getForceTxt() : shareData.getTipTxt()) : "";
            if (TextUtils.isEmpty(content)) {
                content = ResUtils.getString(R.string.share_tip);
            }
            dialog.setContent(content);

            // With a forced share the left button just closes the dialog. Otherwise it is labelled
            // continue download and resumes the download.
            dialog.setLeftButton(required ? R.string.cancel : R.string.continue_download, () -> onForceShareCancel(required));
            dialog.setCancelable(true);
            dialog.setCancelOnTouchOutside(true);
            dialog.setRightButton(R.string.share_game, this::onPopShareClick);
            dialog.show();
            return false;
        }
        return true;
    }

    private void onForceShareCancel(boolean required) {
        if (!required) {
            // Reached only when the share was optional; a forced share leaves the download
            // stopped.
            binding.bottomDownloadBtn.continueDownload();
        }
    }

    private void onPopShareClick() {
        Analytics.logEvent("gamedetail_pop_share");
        showShareDialog(true);
    }

    private void onShareResult(boolean popShare, ShareInfo shareInfo) {
        if (shareInfo != null) {
            if (popShare) {
                // 标记为下载前发起的分享，分享完成后据此继续下载
                shareInfo.setShareId(System.currentTimeMillis() + ".download");
            }
            shareContent(shareInfo);
        }
        // Marked shared even when shareInfo is null, so the share prompt is not shown again on
        // this screen.
        viewModel.setGameRecordShared();
    }

    @Override
    public void onShareSucceeded(Object delta) {
        boolean eventStart = false;
        if (delta instanceof String) {
            String realDelta = delta.toString();
            // Only a String delta ending in ".download" resumes the download; other shares, or a
            // non-string delta, do nothing here.
            eventStart = !TextUtils.isEmpty(realDelta) && realDelta.endsWith(".download");
        }

        // 下载前发起的分享完成后继续下载
        if (eventStart) binding.bottomDownloadBtn.continueDownload();
    }

    private void onDownloadChannelChanged(String packageName, boolean isDownloading) {
        // 切换下载渠道后刷新下载状态
        viewModel.refreshDownloadState();
        // The channel's isDownloading flag is passed on as fromChat, which decides whether the
        // channel tip logic runs.
        binding.downloadChannel.setPackageName(packageName);
        updateDownloadChannel(viewModel.isDownloading(), isDownloading);
    }

    private void updateDownloadChannel(boolean downloading, boolean fromChat) {
        if (commentFragment != null) {
            // While downloading, the comment list's go-to-top control is disabled.
            commentFragment.setGotoTopEnable(!downloading);
        }
        if (downloading) {
            if (fromChat && !isAutoDownload) {
                // On the first qualifying call the stored flag is still false, so the tip stays
                // hidden and the flag is then set. Every later call reads true and shows the tip.
                // Auto-download launches skip this entirely.
                boolean isShown = KVUtils.get().getBoolean("is_show_download_channel_tip", false);
                binding.downloadChannel.setChannelTipVisible(isShown);
                KVUtils.get().putBoolean("is_show_download_channel_tip", true);
            }
            binding.downloadChannel.reset(true);
        } else {
            binding.downloadChannel.reset(false);
        }
    }

    private void autoDownload(DownloadBean download) {
        tryPerformDownloadClick(download);
    }

    private void tryPerformDownloadClick(DownloadBean download) {
        // A missing global setting counts as the check being on. An auto-download is skipped for a
        // China-region user who is not logged in when the bean's status is 1 or 3.
        boolean isOpenZenvaRioCheck = AppConfig.globalSetting == null || AppConfig.globalSetting.isOpenZenvaRioCheck();
        int zenvaRioStatus = download.getZenvaRioStatus();
        if (isOpenZenvaRioCheck && AddressUtils.isChinaRegion() && (zenvaRioStatus == 1 || zenvaRioStatus == 3)
                && !UserManager.getInstance().isLogin()) {
            return;
        }
        // performClick goes through the button's normal click path, so the share check in
        // onDownloadClickCheckShare applies too.
        binding.bottomDownloadBtn.getClickView().performClick();
    }

    private void showMoreMenu() {
        // CollectViewModel is created on first use and reused afterwards.
        if (collectViewModel == null) {
            collectViewModel = new ViewModelProvider(this).get(CollectViewModel.class);
        }

        MenuDialog dialog = new MenuDialog();
        // The favorite state is captured when the menu opens, so item 0 acts on the label the user
        // saw. Item 1 is report.
        boolean isCollect = viewModel.getGameDetailInfo().isCollect();
        dialog.addItem(getString(isCollect ? R.string.remove_favorites : R.string.add_favorites));
        dialog.addItem(getString(R.string.report));
        dialog.setItemFilter(pos -> onMenuItemSelected(isCollect, pos));
        dialog.show();
    }

    private boolean onMenuItemSelected(boolean isCollect, int pos) {
        if (pos == 0) {
            // Favoriting requires login. Without it the login screen opens and the method returns
            // false.
            if (!UserManager.getInstance().isLogin()) {
                LoginActivity.startLogin(this);
                return false;
            }
            Analytics.logEvent("gamedetail_collect");
            String event = isCollect ? "remove_game_from_favorites" : "favorites_game";
            AnalyticsTracker.getInstance().track(new BigDataInfo(event, baseBigDataInfo));

            collectDisposable = collectViewModel.onCollectGameAction(viewModel.getGameId(), isCollect);
        } else {
            Analytics.logEvent("gamedetail_report");
            GameDetailInfo gameInfo = viewModel.getGameDetailInfo();
            // For a mini game the report shows the mini-game tab label as its server name.
            String serverName = gameInfo.getIsMiniGame() ? ResUtils.getString(R.string.main_index_tab_mini) : gameInfo.getServer();
            Navigator.openGameReport(gameInfo.getGameId(), gameInfo.getIcon(), gameInfo.getTitle(), serverName);
        }
        return true;
    }

    private void bindBottomInfo(BottomInfo bottomInfo) {
        // A null or invisible bottom info hides both the entry and its number badge.
        if (bottomInfo == null || !bottomInfo.isVisible()) {
            binding.bottomNumContainer.setVisibility(View.GONE);
            binding.freeTrial.setVisibility(View.GONE);
            return;
        }
        binding.freeTrial.setVisibility(View.VISIBLE);
        ActionBean skip = bottomInfo.getSkip();
        if (skip != null) {
            binding.freeTrial.setText(skip.getTitle());
        }
        binding.freeTrial.setIcon(bottomInfo.getIcon());
        binding.freeTrial.setOnClickListener(v -> onAssociatedEntryClick(skip, v));

        String num = bottomInfo.getNum();
        // A count of "0" is treated like an empty one, so the badge stays hidden.
        if ("0".equals(num)) {
            num = null;
        }
        if (!TextUtils.isEmpty(num)) {
            binding.bottomNum.setText(num);
            // The badge is placed 500 ms later, after the entry has been laid out.
            binding.bottomNum.postDelayed(this::showBottomNum, 500);
        } else {
            binding.bottomNumContainer.setVisibility(View.GONE);
        }
    }

    private static void onAssociatedEntryClick(ActionBean skip, View v) {
        if (skip != null) {
            // The action is tagged with the bottom bar place at position 1 before it is
            // dispatched.
            skip.setBigDataInfo(new BigDataInfo("游戏详情页-底部栏游戏", 1));
        }
        ActionDispatcher.openAction(skip);
        Analytics.logEvent("gamedetail_Associated_entry");
    }

    private void showBottomNum() {
        final int[] location = new int[2];
        // The entry's screen position is read first, then placement is posted so the container has
        // its own measured size.
        binding.freeTrial.getLocationOnScreen(location);
        int width = binding.freeTrial.getWidth();
        binding.bottomNumContainer.post(() -> positionBottomNum(location, width));
    }

    private void positionBottomNum(int[] location, int width) {
        // Centers the badge over the entry and puts it 3 px above. For example, left 100, entry
        // width 200 and badge width 60 give x = 170.
        binding.bottomNumContainer.setX(location[0] + (width - binding.bottomNumContainer.getWidth()) / 2);
        binding.bottomNumContainer.setY(location[1] - binding.bottomNumContainer.getHeight() - 3);
        binding.bottomNumContainer.setVisibility(View.VISIBLE);
    }

    public static void openGameDetailIfValid(long gameId) {
        // Non-positive ids open nothing.
        if (gameId <= 0) {
            return;
        }
        GameDetailActivity.launchGameDetail(gameId, 0, false, null);
    }

    public static void launchGameDetailWithTab(long gameId, int tabPos) {
        launchGameDetail(gameId, tabPos, false, null);
    }

    public static void openGameDetailWithData(long bookingActivityId, BigDataInfo info) {
        // The first argument is passed on as the game id.
        GameDetailActivity.launchGameDetail(bookingActivityId, 0, false, info);
    }

    public static void launchWithAutoDownload(long gameId, boolean autoDownload) {
        launchGameDetail(gameId, 0, autoDownload, null);
    }

    public static void launchWithAutoDownloadAndData(long gameId, boolean autoDownload, BigDataInfo info) {
        launchGameDetail(gameId, 0, autoDownload, info);
    }
}
