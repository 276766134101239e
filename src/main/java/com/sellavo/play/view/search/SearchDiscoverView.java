/*
 * Shows pages of search-discover keywords as outlined chips in a FlexboxLayout and handles refresh
 * and chip taps. setItems receives the pages. In normal mode the refresh button cycles locally
 * through them via currentIndex. In big-data mode only the first page is drawn, and refresh asks
 * the hosting SearchActivity's view model for the next pageNo. A chip tap records analytics with a
 * one-based position. It then hands the keyword to the activity's view model, or for action type
 * 16 it first fetches game details through TaskRunner and opens only if the status allows.
 */
package com.sellavo.play.view.search;

import app.http.TaskRunner;

import app.common.AnalyticsTracker;
import app.common.Analytics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import app.view.BindingView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.ViewUtils;
import com.sellavo.play.databinding.ViewSearchDiscoverBinding;
import com.sellavo.play.model.entity.base.ApiResult;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo;
import com.sellavo.play.model.entity.search.KeyWord;
import com.sellavo.play.ui.search.SearchActivity;
import com.sellavo.play.view.IconView;
import com.google.android.flexbox.FlexboxLayout;
import com.hjq.toast.ToastUtils;
import com.noober.background.drawable.DrawableCreator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

import app.repository.RepositoryProvider;

public class SearchDiscoverView extends BindingView<ViewSearchDiscoverBinding> {
    public SearchDiscoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Page shown in normal mode. setItems resets it to 0, and the refresh button advances it,
     * wrapping to the start. Clicks report it one-based.
     */
    private int currentIndex = 0;
    /**
     * Page counter for big-data mode. It starts at 1 and is incremented before each remote refresh
     * request. Clicks report it as the position, and setItems never resets it.
     */
    private int pageNo = 1;
    // 处理大数据
    private boolean bigData = false;

    @Override
    public void initView(AttributeSet attrs) {
    }

    public void setItems(List<List<KeyWord>> lists) {
        getLogTag().debug("搜索发现：" + JsonUtils.object2json(lists));
        // A null or empty list hides the whole view and leaves the existing chips and refresh
        // listener in place.
        if (ListUtils.isEmpty(lists)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        currentIndex = 0;

        // Chips are added in a runnable posted to the flexbox, so they appear on a later
        // main-thread pass rather than inside this call.
        binding.flexboxLayout.post(() -> showCurrentWords(lists));
        // In big-data mode the listener is set but the button's visibility is left unchanged. In
        // normal mode the button shows only when there are at least two pages to cycle: 3 pages
        // show it, 1 page hides it.
        if (bigData) {
            binding.refresh.setOnClickListener(this::onRefreshClick);
        } else if (!ListUtils.isEmpty(lists) && lists.size() > 1) {
            binding.refresh.setVisibility(VISIBLE);
            binding.refresh.setOnClickListener(v -> onCycleRefreshClick(lists, v));
        } else {
            binding.refresh.setVisibility(GONE);
        }
    }

    private void showCurrentWords(List<List<KeyWord>> lists) {
        binding.flexboxLayout.removeAllViews();
        // Big-data mode always renders page 0; normal mode renders the page at currentIndex.
        for (KeyWord item : lists.get(bigData ? 0 : currentIndex)) {
            // Each chip is 30dp tall and wrap-content wide with 8dp right and bottom gaps, so the
            // flexbox wraps chips onto new lines as width runs out.
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(30));
            params.bottomMargin = DensityUtils.dp2px(8);
            params.rightMargin = DensityUtils.dp2px(8);
            binding.flexboxLayout.addView(createWordView(item), params);
        }
    }

    private void onRefreshClick(View view) {
        Analytics.onEvent("search_discover_change");
        binding.refresh.startAnimation(ViewUtils.getRotateAnimation());
        // The counter advances before the request, so the first refresh asks for page 2. The
        // request is made only when the view's context is a SearchActivity.
        pageNo = pageNo + 1;
        if (getContext() instanceof SearchActivity) {
            ((SearchActivity) getContext()).viewModel.refreshSearchDiscover(pageNo);
        }
    }

    // 换一换点击事件
    private void onCycleRefreshClick(List<List<KeyWord>> lists, View view) {
        Analytics.onEvent("search_discover_change");
        binding.refresh.startAnimation(ViewUtils.getRotateAnimation());

        // Wraps after the last page, so with 3 pages the index goes 0, 1, 2, 0.
        currentIndex++;
        if (currentIndex >= lists.size()) {
            currentIndex = 0;
        }
        binding.flexboxLayout.post(() -> showIndexedWords(lists));
    }

    /**
     * Same chip layout as showCurrentWords, but it always reads currentIndex whatever bigData is.
     */
    private void showIndexedWords(List<List<KeyWord>> lists) {
        binding.flexboxLayout.removeAllViews();
        for (KeyWord item : lists.get(currentIndex)) {
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(30));
            params.bottomMargin = DensityUtils.dp2px(8);
            params.rightMargin = DensityUtils.dp2px(8);
            binding.flexboxLayout.addView(createWordView(item), params);
        }
    }

    /**
     * Builds one chip: centred 13-size text with 12dp/5dp padding on a transparent background with
     * a 1px outline and 15dp corners, plus an optional 16dp icon.
     */
    private View createWordView(KeyWord item) {
        IconView view = new IconView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(item.getTitle());
        view.setPadding(DensityUtils.dp2px(12), DensityUtils.dp2px(5), DensityUtils.dp2px(12), DensityUtils.dp2px(5));
        view.setTextSize(13);
        view.setTextColor(getColor(R.color.text_2level));

        DrawableCreator.Builder drawableBuilder = new DrawableCreator.Builder();
        Drawable drawable = drawableBuilder.setCornersRadius(DensityUtils.dp2px(15))
                .setStrokeWidth(1)
                .setStrokeColor(getColor(R.color.outline))
                .setSolidColor(0)
                .build();
        view.setBackground(drawable);
        view.setDrawableOrientation(2);
        // Hot takes precedence over up. A keyword with neither flag passes resource id 0 to
        // updateIcon.
        int resId = 0;
        if (item.isHot()) {
            resId = R.drawable.ico_hot_red;
        } else if (item.isUp()) {
            resId = R.drawable.ico_rank_up;
        }
        view.updateIcon(DensityUtils.dp2px(16), DensityUtils.dp2px(1), resId);
        view.setOnClickListener(v -> onWordClick(item, v));
        return view;
    }

    private void onWordClick(KeyWord item, View view) {
        // The offline toast does not end the click; analytics and navigation below still run.
        if (!NetUtils.isConnected()) {
            ToastUtils.show(R.string.default_network_error);
        }
        Analytics.onEvent("search_discover_click");
        if (item.getActionBean() != null) {
            // Position is pageNo in big-data mode and currentIndex + 1 otherwise, so the second
            // local page reports 2. The info is attached to the action before it is opened.
            BigDataInfo bigDataInfo = new BigDataInfo("搜索-初始页-搜索发现", bigData ? pageNo : currentIndex + 1);
            bigDataInfo.setPassThrough(item.getPassthrough());
            item.getActionBean().setBigDataInfo(bigDataInfo);
        }
        if (getContext() instanceof SearchActivity) {
            SearchActivity activity = (SearchActivity) getContext();
            // Tracking and navigation both require the context to be a SearchActivity, whose
            // prePlace and prePlacePos fill in the previous placement.
            BigDataInfo analyticsInfo = new BigDataInfo("search_discover_click", "搜索-初始页-搜索发现", bigData ? pageNo : currentIndex + 1
                    , activity.prePlace, activity.prePlacePos);
            analyticsInfo.setPassThrough(item.getPassthrough());
            AnalyticsTracker.getInstance().track(analyticsInfo);
            // 类型16先校验游戏状态再跳转
            if (item.getActionBean() != null && item.getActionBean().getType() == 16) {
                TaskRunner.execute(() -> checkGameAndOpen(item, activity));
            } else {
                activity.viewModel.onInterfaceClick(item);
            }
        }
    }

    // 点击跳转应用前做状态校验，如果status=3（未上架），则不跳转
    private void checkGameAndOpen(KeyWord item, SearchActivity activity) {
        // Calls the suspend-style repository method from Java by passing a hand-written
        // Continuation with an empty coroutine context. The outcome arrives in resumeWith.
        RepositoryProvider.getInstance().getFeedRepository().getGameDetail(item.getActionBean().getLongId(), new Continuation<ApiResult<? extends GameDetailInfo>>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object o) {
                // Anything that is not a BaseResp gets the generic network toast. A BaseResp whose
                // result is not a GameDetailInfo gets the response's own message.
                if (o instanceof BaseResp) {
                    ApiResult resp = (BaseResp) o;
                    Object result = resp.getResult();
                    if (result instanceof GameDetailInfo) {
                        GameDetailInfo gameDetailInfo = (GameDetailInfo) result;
                        // Status 3 stops here with the minigame_tba toast; every other status
                        // opens the keyword through the view model.
                        if (gameDetailInfo.getDownloadInfo().getStatus() == 3) {
                            ToastUtils.show(R.string.minigame_tba);
                            return;
                        }
                        activity.viewModel.onInterfaceClick(item);
                    } else {
                        ToastUtils.show(resp.getMsg());
                    }
                } else {
                    ToastUtils.show(R.string.network_exception);
                }
            }
        });
    }

    //修改数据为大数据
    public void setBigData(boolean bigData) {
        // Must be set before setItems, because setItems picks the refresh behaviour from this flag
        // when it runs. A later change affects only which page a posted render draws and which
        // position clicks report.
        this.bigData = bigData;
    }
}
