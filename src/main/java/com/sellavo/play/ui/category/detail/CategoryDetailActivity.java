/*
 * Category list screen with three pager tabs: hot, newest and score. Each tab is a fragment built
 * for the current category ids with sort type 1, 2 or 3. The segment strip and the pager keep each
 * other's selection in step. The toolbar's category button opens a dialog for picking other
 * categories, and the filter button opens a filter dialog. Changes are posted on EventBus and
 * pushed straight into the tab fragments through reloadFragments.
 */
package com.sellavo.play.ui.category.detail;

import app.common.Analytics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.databinding.ActivityCategoryDetailBinding;
import com.sellavo.play.databinding.ToolbarCategoryDetailBinding;
import com.sellavo.play.dialog.CategoryFilterDialog;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.ui.category.AllCategoryDialog;
import com.sellavo.play.ui.category.CategoryFilter;

import app.event.CategoryEvent;
import app.navigation.Navigator;
import app.tabs.TabItem;
import app.tabs.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

@Route(name = "分类列表/分类详情", path = "/app/category/detail")
public class CategoryDetailActivity extends CategoryDetailBaseActivity<ActivityCategoryDetailBinding, ToolbarCategoryDetailBinding> {

    @Autowired(name = "categoryIds", desc = "分类id")
    String categoryIds;

    @Autowired(name = "titles", desc = "标题")
    String title;

    @Autowired(name = "bigDataInfo", desc = "大数据信息")
    BigDataInfo bigDataInfo;

    /**
     * Null until a filter is confirmed or reloadFragments runs; it is handed to the filter dialog
     * so the dialog can show the current choice.
     */
    CategoryFilter filterState;
    TabPagerAdapter pagerAdapter;
    /**
     * Chooses between reloading and finishing in reloadOrFinish; only disableAutoReload turns it
     * off.
     */
    boolean autoReload = true;

    /**
     * intent启动
     *
     * @param categoryIds 分类Ids
     * @param title       标题
     */
    public static void start(String categoryIds, String title) {
        startWithBigData(categoryIds, title, null);
    }

    public static void startWithBigData(String categoryIds, String title,
                                        BigDataInfo bigDataInfo) {
        Navigator.openCategoryDetail(categoryIds, title, bigDataInfo);
    }

    /**
     * Static entry used by the tab listener to reach the private selectTab.
     */
    public static void selectTabOf(final CategoryDetailActivity activity, int position) {
        activity.selectTab(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!TextUtils.isEmpty(title)) {
            toolbar.title.setText(title);
        }
        toolbar.category.setOnClickListener(this::showAllCategoryDialog);
        binding.filter.setOnClickListener(this::showFilterDialog);

        // Tab position p gets sort type p + 1, so hot is 1, newest 2 and score 3.
        List<TabItem> tabItems = new ArrayList<>();
        tabItems.add(new TabItem(getString(R.string.category_detail_tab_hot),
                Navigator.createCategoryDetailFragment(categoryIds, 1, bigDataInfo)));
        tabItems.add(new TabItem(getString(R.string.category_detail_tab_newest),
                Navigator.createCategoryDetailFragment(categoryIds, 2, bigDataInfo)));
        tabItems.add(new TabItem(getString(R.string.category_detail_tab_score),
                Navigator.createCategoryDetailFragment(categoryIds, 3, bigDataInfo)));

        pagerAdapter = new TabPagerAdapter(this, tabItems);
        binding.viewpager.setAdapter(pagerAdapter);

        // The strip entries must match tabItems in count and order, because the strip and the
        // pager share positions.
        // The segment strip shows titles only, so the score tab carries no arrow icons.
        List<String> tabEntities = new ArrayList<>();
        tabEntities.add(getString(R.string.category_detail_tab_hot));
        tabEntities.add(getString(R.string.category_detail_tab_newest));
        tabEntities.add(getString(R.string.category_detail_tab_score));

        binding.tabLayout.setTabData(tabEntities.toArray(new String[0]));
        // A limit equal to the tab count keeps all three fragments alive, so reloadFragments can
        // update each one.
        binding.viewpager.setOffscreenPageLimit(tabEntities.size());

        // Strip to pager: a tab click goes through the listener to selectTab.
        binding.tabLayout.setOnTabSelectListener(new CategoryDetailTabListener(this));
        // Pager to strip: a page change moves the strip's highlight.
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }
        });
    }

    private void showAllCategoryDialog(View view) {
        final AllCategoryDialog dialog = new AllCategoryDialog();
        // Preselects the categories now shown, so the dialog opens on the current choice.
        dialog.setSelectedIds(categoryIds);
        dialog.setListener(this::onCategoryChanged);
        dialog.show();
        Analytics.track("classificationlist_all");
    }

    private void onCategoryChanged(String newCategoryIds, String newCategoryName) {
        // Reloads only for a non-empty id string that differs from the current one; picking "12"
        // while showing "12" skips the reload.
        if (!TextUtils.isEmpty(newCategoryIds) && !categoryIds.equals(newCategoryIds)) {
            EventBus.getDefault().post(new CategoryEvent(newCategoryName, newCategoryIds));
            reloadFragments(newCategoryIds);
        }
        // The title is updated even when the ids did not change.
        if (!TextUtils.isEmpty(newCategoryName)) {
            toolbar.title.setText(newCategoryName);
        }
    }

    private void showFilterDialog(View view) {
        final CategoryFilterDialog dialog = new CategoryFilterDialog();
        dialog.applyFilter(filterState);
        dialog.setConfirmListener(this::onFilterChanged);
        dialog.show();
        Analytics.track("lassificationlist_filter");
    }

    /**
     * Stores the filter so the dialog reopens with it, updates the button, and posts the filter
     * object itself on EventBus.
     */
    private void onFilterChanged(CategoryFilter filter) {
        filterState = filter;
        boolean isDefault = filterState.isDefault();
        updateFilterIcon(isDefault);
        EventBus.getDefault().post(filterState);
    }

    private void selectTab(int position) {
        // Switches without the scroll animation.
        binding.viewpager.setCurrentItem(position, false);
        // Position 1 logs newest, 2 logs score, and every other position, including 0, logs hot.
        Analytics.track(position == 1 ? "classificationlist_newest"
                : position == 2 ? "classificationlist_score" : "classificationlist_hot");
    }

    private void updateFilterIcon(boolean isDefault) {
        // The button is marked selected and turns green only while a non-default filter is active.
        binding.filter.setSelected(!isDefault);
        final int icon = isDefault ? R.drawable.ico_gamedetail_commentlist_language
                : R.drawable.ico_gamedetail_commentlist_language_green;
        binding.filter.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    /**
     * Switching categories drops the old filter: a new CategoryFilter replaces it, and it goes to
     * the fragments directly rather than through EventBus.
     */
    private void reloadFragments(String newCategoryIds) {
        filterState = new CategoryFilter();
        categoryIds = newCategoryIds;
        for (TabItem item : pagerAdapter.getItems()) {
            Fragment fragment = item.getFragment();
            // Items that are not CategoryDetailFragment are skipped.
            if (fragment instanceof CategoryDetailFragment) {
                ((CategoryDetailFragment) fragment).updateCategoryIds(categoryIds, filterState);
            }
        }
        // Resets the button to its default state to match the fresh filter.
        updateFilterIcon(true);
    }

    /**
     * With auto-reload on, the current ids are reloaded and the filter is reset as well; with it
     * off, the screen closes.
     */
    public void reloadOrFinish() {
        if (autoReload) {
            reloadFragments(categoryIds);
        } else {
            finish();
        }
    }

    public void disableAutoReload() {
        autoReload = false;
    }

}
