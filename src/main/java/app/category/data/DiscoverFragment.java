/*
 * Main Discover page, reachable through the router path /page/discover. observeViewModel registers
 * the item binders that draw each kind of section and wires the search, download and sign-in
 * buttons. It also keeps the search box text in step with SearchHintManager. The list and its
 * refresh layout are both taken from itemsView. An IndexHolder event with index 1, delivered on
 * the main thread, scrolls the list to the top and refreshes the view model.
 */
package app.category.data;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionDispatcher;
import app.common.AnalyticsTracker;
import app.common.Analytics;
import app.common.AutoDownloadSettings;
import app.common.SearchHintManager;
import app.recommend.RecommendBottomAdapter;
import event.IndexHolder;

import banner.BannerBinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.AppConfig;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.BarUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.databinding.FragmentDiscoverBinding;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.ui.discover.DiscoverViewModel;
import com.sellavo.play.ui.mygame.MyGameActivity;
import com.sellavo.play.ui.search.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/page/discover", name = "主界面-发现")
public class DiscoverFragment extends HiltBaseFragment<DiscoverViewModel, FragmentDiscoverBinding> {

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // One binder is registered for each kind of section item this page lists.
        addItemBinder(new CategoryCardBinder());
        addItemBinder(new NavigationSetBinder());
        addItemBinder(new BannerBinder(true));
        addItemBinder(new GameSetBinder(0));
        addItemBinder(new BigDataCardBinder());
        addItemBinder(new RecommendBottomAdapter());
        binding.search.setOnClickListener(this::onSearchClick);
        binding.download.setOnClickListener(DiscoverFragment::openDownloads);
        SearchHintManager.getInstance().observe(text -> binding.search.setText(text));
        // The sign-in button is shown, and gets its click listener, only when the setting is on.
        // Otherwise it is hidden and has no listener.
        if (AutoDownloadSettings.isSignInEnabled()) {
            binding.signIn.setVisibility(View.VISIBLE);
            binding.signIn.setOnClickListener(this::onSignInClick);
        } else {
            binding.signIn.setVisibility(View.GONE);
        }
    }

    private void onSearchClick(View v) {
        openSearch();
    }


    @Override
    public RecyclerView getRecyclerView() {
        return binding.itemsView.getRecyclerView();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.itemsView.getRefreshLayout();
    }

    @Override
    public void refreshData() {
        // Here it only styles the bar around the toolbar and loads no data.
        BarUtils.init(this)
                .titleBar(binding.toolbar)
                .init();
    }

    @Override
    public View getRootView() {
        return binding.itemsView;
    }

    @Override
    public void onEmptyViewClick() {
        // Tapping the empty view reloads through the view model.
        viewModel.refreshData();
    }

    private static void openDownloads(View v) {
        MyGameActivity.launchWithPlace("发现页");
        Analytics.logEventWithValue("mygame_x", "发现顶部");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexHolder holder) {
        // Only index 1 triggers scroll-to-top and refresh; any other index is ignored.
        if (holder.getIndex() == 1) {
            binding.itemsView.scrollToTop();
            viewModel.refresh();
        }
    }

    private void openSearch() {
        String text = "";
        // The box text is passed on only when search words are configured and the box is not
        // showing the default hint. Otherwise the search page gets an empty string.
        if (!ListUtils.isEmpty(AppConfig.getSearchWords())) {
            text = binding.search.getText().toString();
            if (getString(R.string.search_input_hint).equals(text)) {
                text = "";
            }
        }
        AnalyticsTracker.getInstance().track(
                new BigDataInfo("search_initial_page", "搜索-初始页",
                        0, "发现-搜索框", 0));
        SearchActivity.startWithHint(text, "发现-搜索框", 0);
        Analytics.logEventWithValue("search_x", "发现");
    }

    private void openSignIn() {
        // With no global setting loaded, tapping sign-in does nothing.
        if (AppConfig.globalSetting != null) {
            ActionDispatcher.openAction(AppConfig.globalSetting.getSignUrl());
        }
    }

    private void onSignInClick(View v) {
        openSignIn();
    }
}
