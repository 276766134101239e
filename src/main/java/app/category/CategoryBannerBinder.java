/*
 * Binds a set of category banner games into a banner with a title and a page indicator. The title
 * follows the selected page, and the banner height keeps a fixed aspect ratio to the screen width.
 * The page clicks are handled by CategoryBannerAdapter.
 */
package app.category;

import android.view.View;
import android.view.ViewGroup;

import app.ui.items.ItemBinder;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.databinding.BinderBannerBinding;
import com.sellavo.play.model.entity.CategoryBannerSet;
import com.youth.banner.listener.OnPageChangeListener;

/**
 * showTopMargin is package-visible and is read again on every bind.
 */
public class CategoryBannerBinder extends ItemBinder<CategoryBannerSet, BinderBannerBinding> {
    boolean showTopMargin;
    private int categoryId;

    public CategoryBannerBinder(boolean showTopMargin, int categoryId) {
        this.showTopMargin = showTopMargin;
        this.categoryId = categoryId;
    }

    @Override
    public void bindItem(final BinderBannerBinding binding, final CategoryBannerSet item, int position) {
        // The set must hold at least one game, because the title starts from the first one.
        binding.title.setText(item.get(0).getTitle());
        // The indicator is only shown when there is more than one page to page through.
        binding.indicator.setVisibility(item.size() > 1 ? View.VISIBLE : View.GONE);

        // Height is width divided by 1.78, with 32dp taken off the screen width. For example,
        // 1080px wide at density 3 gives x = 1080 − 96 = 984 and y = (int)(984 / 1.78) = 552.
        double radio = 1.78;
        int x = PhoneUtils.getDeviceWidth() - DensityUtils.dp2px(32);
        int y = (int) (x / radio);
        binding.banner.getLayoutParams().height = y;

        binding.banner.setAdapter(new CategoryBannerAdapter(item, categoryId));
        binding.banner.setIndicator(binding.indicator, false);
        // A new listener is added on each bind. onPageSelected indexes the bound set, so the page
        // number must stay within the set's size.
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int page) {
                binding.title.setText(item.get(page).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The top margin is only ever set to zero here; nothing in this method puts it back.
        if (!showTopMargin) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.parent.getLayoutParams();
            params.topMargin = 0;
            binding.parent.setLayoutParams(params);
        }
    }
}
