/*
 * Binds the header above a category's game list: three sort tabs, a filter button that opens a
 * dialog, and an optional title with a total count. Sort changes are posted on EventBus as a
 * CategorySortEvent, and filter changes are posted as the filter itself. The chosen sort lives in
 * this binder and is shared by every item it binds. The chosen filter is stored back on the bound
 * item.
 */
package app.category;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ResUtils;
import com.sellavo.play.databinding.BindCategoryMoreBinding;
import com.sellavo.play.dialog.CategoryFilterDialog;
import com.sellavo.play.model.entity.CategoryFilterMoreTitle;
import com.sellavo.play.ui.category.CategoryFilter;

import app.event.CategorySortEvent;
import app.ui.items.ItemBinder;

import java.util.Locale;

public class CategoryMoreBinder extends ItemBinder<CategoryFilterMoreTitle, BindCategoryMoreBinding> {
    /**
     * Means 0 = hot, 1 = latest, 2 = score. updateTabs and the three click handlers all rely on
     * this mapping.
     */
    private int sortIndex = 0;

    @Override
    public void bindItem(BindCategoryMoreBinding binding, CategoryFilterMoreTitle item, int position) {
        // The refresh flag is cleared straight away, so the sort only resets to hot on the first
        // bind after a refresh.
        if (item.isRefresh()) {
            sortIndex = 0;
            item.setRefresh(false);
        }
        // Binding passes false, so redrawing the tabs never posts a sort event; only a real tab
        // change does.
        updateTabs(binding.hot, binding.latest, binding.score, false);
        binding.hot.setOnClickListener(v -> onHotClick(binding, v));
        binding.latest.setOnClickListener(v -> onLatestClick(binding, v));
        binding.score.setOnClickListener(v -> onScoreClick(binding, v));

        binding.filter.setOnClickListener(v -> CategoryMoreBinder.showFilterDialog(item, binding, v));
        // A null event counts as the default filter, so the plain icon is shown until a filter is
        // picked.
        boolean isDefaultFilter = item.getEvent() == null || item.getEvent().isDefault();
        binding.filter.setSelected(!isDefaultFilter);
        int filterIcon = isDefaultFilter ? R.drawable.ico_gamedetail_commentlist_language
            : R.drawable.ico_gamedetail_commentlist_language_green;
        binding.filter.setCompoundDrawablesWithIntrinsicBounds(filterIcon, 0, 0, 0);

        if (TextUtils.isEmpty(item.getTitle())) {
            binding.titleLayout.setVisibility(View.GONE);
        } else {
            binding.titleLayout.setVisibility(View.VISIBLE);
            binding.title.setText(item.getTitle());
            String total = "";
            // The total is shown in brackets only when it is non-empty and not "0". For example,
            // "25" shows "(25)", while "0" shows nothing.
            if (item.getTotal() != null && !item.getTotal().isEmpty() && !"0".equals(item.getTotal())) {
                total = String.format(Locale.getDefault(), "(%s)", item.getTotal());
            }
            binding.total.setText(total);
        }
    }

    private void onHotClick(BindCategoryMoreBinding binding, View v) {
        // Tapping the tab that is already selected does nothing and posts no event; the same holds
        // for the other two tabs.
        if (sortIndex != 0) {
            sortIndex = 0;
            updateTabs(binding.hot, binding.latest, binding.score, true);
        }
    }

    private void onLatestClick(BindCategoryMoreBinding binding, View v) {
        if (sortIndex != 1) {
            sortIndex = 1;
            updateTabs(binding.hot, binding.latest, binding.score, true);
        }
    }

    private void onScoreClick(BindCategoryMoreBinding binding, View v) {
        if (sortIndex != 2) {
            sortIndex = 2;
            updateTabs(binding.hot, binding.latest, binding.score, true);
        }
    }

    /**
     * Runs when the dialog returns a filter. It sets the cursor to 1, stores the filter on the
     * item so a later bind shows its state, updates the icon, and then posts the filter.
     */
    private static void applyFilter(CategoryFilterMoreTitle item, BindCategoryMoreBinding binding, CategoryFilter filter) {
        filter.setCursor(1);
        item.setEvent(filter);
        binding.filter.setSelected(!filter.isDefault());
        int icon = filter.isDefault() ? R.drawable.ico_gamedetail_commentlist_language : R.drawable.ico_gamedetail_commentlist_language_green;
        binding.filter.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        org.greenrobot.eventbus.EventBus.getDefault().post(filter);
    }

    private static void showFilterDialog(CategoryFilterMoreTitle item, BindCategoryMoreBinding binding, View v) {
        CategoryFilterDialog filterDialog = new CategoryFilterDialog();
        // The dialog opens with the filter currently stored on the item, which may be null.
        filterDialog.setFilter(item.getEvent());
        filterDialog.setOnFilterListener(filter -> applyFilter(item, binding, filter));
        filterDialog.show();
    }

    private void updateTabs(View hot, View latest, View score, boolean sendEvent) {
        hot.setSelected(sortIndex == 0);
        latest.setSelected(sortIndex == 1);
        score.setSelected(sortIndex == 2);
        // Only the score tab has an arrow; it uses the selected arrow only while score is the
        // active sort.
        Drawable drawable = ResUtils.getDrawable(getContext(), sortIndex == 2 ?
                R.drawable.ic_rank_category_down_arrow_selected : R.drawable.ic_rank_category_down_arrow_unselect);
        // Bounds must be set because setCompoundDrawables uses the drawable's own bounds, unlike
        // the WithIntrinsicBounds variant used for the filter icon.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) score).setCompoundDrawables(null, null, drawable, null);
        if (sendEvent) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new CategorySortEvent(sortIndex));
        }
    }
}
