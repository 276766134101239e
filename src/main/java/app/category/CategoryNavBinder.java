/*
 * Binds a category's navigation entries as a 4-column grid of icons and titles, each with an
 * optional red dot. Tapping an entry opens its action through ActionDispatcher.
 */
package app.category;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.action.ActionDispatcher;
import app.ui.items.ItemBinder;
import binding.adapter.BindingAdapter;
import com.sellavo.play.arch.utils.ImageUtils;
import com.sellavo.play.databinding.BinderCategoryNavBinding;
import com.sellavo.play.databinding.ItemCategoryNavBinding;
import com.sellavo.play.model.entity.CategoryNavSet;
import com.sellavo.play.model.entity.GameInfo;

public class CategoryNavBinder extends ItemBinder<CategoryNavSet, BinderCategoryNavBinding> {
    @Override
    public void bindItem(BinderCategoryNavBinding binding, final CategoryNavSet set, int position) {
        // A new layout manager and adapter are created on every bind, so nothing is carried over
        // from the previous set.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        BindingAdapter<GameInfo, ItemCategoryNavBinding> adapter =
                new BindingAdapter<GameInfo, ItemCategoryNavBinding>(set) {
                    @Override
                    protected void bindItem(ItemCategoryNavBinding binding, GameInfo item, int position) {
                        binding.title.setText(item.getTitle());
                        ImageUtils.show(binding.icon, item.getIcon());
                        // The red dot is set both ways, so a recycled cell never keeps a stale
                        // dot.
                        binding.redDot.setVisibility(item.isRed() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onItemClick(ItemCategoryNavBinding binding, GameInfo item, int position) {
                        // Unlike the banner and image binders, no BigDataInfo is attached before
                        // the action is opened.
                        ActionDispatcher.openAction(item.getActionBean());
                    }
                };

        binding.recyclerView.setAdapter(adapter);
    }
}
