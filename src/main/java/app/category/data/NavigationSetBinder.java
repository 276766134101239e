/*
 * Binds a navigation row as a grid whose column count equals the number of entries, so every entry
 * sits in one row. Each entry shows only its icon, and a tap dispatches its action and reports its
 * getYoumengId value as an event.
 */
package app.category.data;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.BinderNavigationBinding;
import com.sellavo.play.databinding.ItemNavigationBinding;
import com.sellavo.play.model.entity.NavigationSet;
import com.sellavo.play.model.entity.base.CommonInfo;

import app.action.ActionDispatcher;
import app.common.Analytics;
import app.ui.items.ItemBinder;
import binding.adapter.BindingAdapter;

public class NavigationSetBinder extends ItemBinder<NavigationSet, BinderNavigationBinding> {
    @Override
    public void bindItem(BinderNavigationBinding binding, NavigationSet item, int position) {
        // Needs at least one entry, since the grid's span count is the entry count and must be one
        // or more.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), item.size()));
        // The NavigationSet itself is passed as the adapter's data, so it serves directly as the
        // list of entries.
        binding.recyclerView.setAdapter(new BindingAdapter<CommonInfo, ItemNavigationBinding>(item) {
            @Override
            protected void bindItem(ItemNavigationBinding binding, CommonInfo item, int position) {
                ImageUtils.show(binding.icon, item.getIcon());

            }

            @Override
            public void onItemClick(ItemNavigationBinding binding, CommonInfo item, int position) {
                ActionDispatcher.openAction(item.getActionBean());
                Analytics.trackEvent(item.getYoumengId());
            }
        });
    }
}
