/*
 * Lays out the entries of a CategorySet in a five-column grid, each cell showing its title and an
 * icon. The entry whose title equals the discover_category_more string gets a fixed icon, and
 * tapping it opens the category screen and logs an event. Tapping any other entry first sends a
 * tracking record, with a tag id parsed from its action id and its title as tag title. It then
 * dispatches that entry's action and logs the entry's own event id. The "more" entry is recognised
 * only by comparing title text with the localized resource string.
 */
package app.category.data;

import app.action.ActionDispatcher;
import app.common.Analytics;
import app.common.AnalyticsTracker;
import app.navigation.Navigator;
import app.ui.items.ItemBinder;

import androidx.recyclerview.widget.GridLayoutManager;

import binding.adapter.BindingAdapter;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.databinding.BinderCategoryBinding;
import com.sellavo.play.databinding.ItemCategoryBinding;
import com.sellavo.play.model.entity.base.CommonInfo;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.discover.CategorySet;

public class CategoryCardBinder extends ItemBinder<CategorySet, BinderCategoryBinding> {

    @Override
    public void bindItem(BinderCategoryBinding binding, CategorySet item, int index) {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.recyclerView.setAdapter(new BindingAdapter<CommonInfo, ItemCategoryBinding>(item) {
            @Override
            protected void bindItem(ItemCategoryBinding binding, CommonInfo item, int index) {
                binding.title.setText(item.getTitle());
                // Matching on the displayed title means the "more" entry gets its icon only if the
                // server title equals this resource string exactly.
                if (CategoryCardBinder.this.getString(R.string.discover_category_more).equals(item.getTitle())) {
                    binding.title.setIcon(R.mipmap.icon_more_sort);
                } else {
                    binding.title.setIcon(item.getIcon());
                }
            }

            @Override
            public void onItemClick(ItemCategoryBinding binding, CommonInfo item, int index) {
                if (CategoryCardBinder.this.getString(R.string.discover_category_more).equals(item.getTitle())) {
                    Navigator.openCategory();
                    Analytics.logEvent("discover_classification_more");
                } else {
                    // Order on tap: the tag-detail record is tracked, then the action opens, then
                    // the per-entry event id is logged.
                    BigDataInfo bigDataInfo = new BigDataInfo("发现-分类标签", 0);
                    bigDataInfo.setEventName("view_game_classify_detail");
                    // string2int turns the action's string id into the numeric tag id.
                    bigDataInfo.setTagId(StringUtils.string2int(item.getActionBean().getId()));
                    bigDataInfo.setTagTitle(item.getTitle());
                    AnalyticsTracker.getInstance().track(bigDataInfo);
                    ActionDispatcher.openAction(item.getActionBean());
                    Analytics.logEvent(item.getYoumengId());
                }
            }
        });
    }
}
