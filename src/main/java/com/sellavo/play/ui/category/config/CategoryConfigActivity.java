/*
 * Shows the configured page of one category as a row of tabs. onCreate applies the title and
 * toolbar colour, hands categoryId to the view model and observes its config live data. Each
 * emission reaches renderConfig, which builds one pager tab per nav entry and gives only the first
 * tab the preloaded list. Tabs whose nav entry carries an action open that action on click, the
 * pager refuses swipes, and a single tab hides the strip.
 */
package com.sellavo.play.ui.category.config;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.ActivityCategoryConfigureBinding;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.discover.CategoryConfigBean;
import com.sellavo.play.model.entity.discover.CategoryConfigListBean;
import com.sellavo.play.model.entity.discover.CategoryConfigNavBean;
import com.sellavo.play.ui.category.config.page.CategoryConfigFragment;

import app.action.ActionDispatcher;
import app.navigation.Navigator;
import app.tabs.TabItem;
import app.tabs.TabPagerAdapter;
import app.widget.TabClickListener;

import java.util.ArrayList;

@Route(name = "分类配置页", path = "/app/category/config")
public class CategoryConfigActivity extends CategoryConfigBaseActivity<CategoryConfigViewModel, ActivityCategoryConfigureBinding> {

    @Autowired(name = "categoryId", desc = "分类id")
    int categoryId;

    @Autowired(name = "title", desc = "标题")
    String title;

    @Autowired(name = "bigDataInfo", desc = "大数据信息")
    BigDataInfo bigDataInfo;

    /**
     * Same as startWithBigData with a null big-data object.
     */
    public static void start(int categoryId, String title) {
        startWithBigData(categoryId, title, null);
    }

    /**
     * Routing is left to Navigator, which receives the three values unchanged.
     */
    public static void startWithBigData(int categoryId, String title,
                                        BigDataInfo bigDataInfo) {
        Navigator.openCategoryConfig(categoryId, title, bigDataInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null or empty title leaves the activity's default title in place.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        toolbar.getRoot().setBackgroundColor(ResUtils.getColor(R.color.index_bg));
        // If no id was passed this is 0, because the field keeps its default.
        viewModel.setPage(categoryId);
        // The observer is bound to this activity's lifecycle, and renderConfig runs again for
        // every later emission.
        viewModel.getConfigLiveData().observe(this, this::renderConfig);
    }

    /**
     * Does nothing when the bean is null or has no nav entries, so the pager stays empty.
     */
    private void renderConfig(CategoryConfigLiveData liveData) {
        final CategoryConfigBean bean = liveData.getBean();
        if (null != bean) {
            final ArrayList<CategoryConfigNavBean> navs = bean.getArrNav();
            final ArrayList<CategoryConfigListBean> list = bean.getList();
            if (navs != null && navs.size() > 0) {
                final ArrayList<TabItem> tabItems = new ArrayList<>();
                final ArrayList<String> arrActionIndex = new ArrayList<>();
                for (int i = 0; i < navs.size(); i++) {
                    final CategoryConfigNavBean nav = navs.get(i);
                    // Indexes are stored as strings; for example, actions on nav entries 1 and 3
                    // give ["1", "3"].
                    if (null != nav.getActionBean()) {
                        arrActionIndex.add(String.valueOf(i));
                    }
                    final TabItem tabItem = new TabItem(nav.getTitle(),
                            Navigator.createCategoryConfigFragment(categoryId, nav.getJumpType(), i == 0 ? list : null, bigDataInfo));
                    tabItems.add(tabItem);
                }
                final TabPagerAdapter adapter = new TabPagerAdapter(this, tabItems);
                binding.viewpager.setAdapter(adapter);
                // Strip titles come from the adapter, so they line up with the pager positions.
                binding.tabLayout.setViewPager(binding.viewpager, adapter.getTitles());
                binding.tabLayout.setTabClickExtraListener(new TabClickListener() {

                    // Tabs that carry an action open it instead of being selected
                    @Override
                    public boolean onTabClick(int position) {
                        // Runs before the click is handled and pauses playback state on the page
                        // currently shown; the cast requires that page to be a
                        // CategoryConfigFragment.
                        final CategoryConfigFragment fragment =
                                (CategoryConfigFragment) (adapter.createFragment(
                                        binding.viewpager.getCurrentItem()));
                        fragment.resetVideoStartPlay();
                        boolean selectable = true;
                        // A click on position 3 matches "3" in the example above, so the action
                        // opens and false is returned.
                        for (String actionIndex : arrActionIndex) {
                            if (actionIndex.equals(String.valueOf(position))) {
                                selectable = false;
                            }
                        }
                        if (!selectable) {
                            ActionDispatcher.openAction(navs.get(position).getActionBean());
                        }
                        return selectable;
                    }

                });
                // With swiping turned off, pages change only through the tab strip.
                binding.viewpager.setTag("unable_scroll");
                binding.viewpager.setUserInputEnabled(false);

                // A single tab is still shown as a page; only its strip is hidden.
                if (navs.size() == 1) {
                    binding.tabLayout.setVisibility(View.GONE);
                }

            }
        }
    }

}
