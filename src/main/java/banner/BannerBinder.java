/*
 * Binds a BannerSet into a carousel row. The title follows the selected page, the indicator shows
 * only when there is more than one page, and the banner height is derived from the screen width.
 * Image pages come from BannerImageAdapter. The constructor flag decides whether the row's top
 * margin is kept or set to zero.
 */
package banner;

import android.view.View;
import android.view.ViewGroup;

import app.ui.items.ItemBinder;

import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.databinding.BinderBannerBinding;
import com.sellavo.play.model.entity.BannerSet;
import com.youth.banner.listener.OnPageChangeListener;

/**
 * 广告栏
 */
public class BannerBinder extends ItemBinder<BannerSet, BinderBannerBinding> {

    boolean keepTopMargin;

    public BannerBinder(boolean keepTopMargin) {
        this.keepTopMargin = keepTopMargin;
    }

    @Override
    public void bindItem(BinderBannerBinding binding, BannerSet item, int position) {
        // item.get(0) requires a non-empty set before any page is selected.
        binding.title.setText(item.get(0).getTitle());
        binding.indicator.setVisibility(item.size() > 1 ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
        // Example: a 1080px-wide screen with 32dp equal to 96px gives (1080 - 96) / 1.78 ≈ 552.8,
        // and the int cast truncates that to 552.
        layoutParams.height = (int) ((PhoneUtils.getDeviceWidth() - DensityUtils.dp2px(32.0F)) / 1.78);
        binding.banner.setAdapter(new BannerImageAdapter(item));
        binding.banner.setIndicator(binding.indicator, false);
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // position indexes the same BannerSet that backs the adapter, so the title tracks
                // the visible page.
                binding.title.setText(item.get(position).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (!keepTopMargin) {
            // The cast requires the parent's layout params to be MarginLayoutParams.
            ViewGroup.MarginLayoutParams muarginLayoutParams = (ViewGroup.MarginLayoutParams) binding.parent.getLayoutParams();
            muarginLayoutParams.topMargin = 0;
            binding.parent.setLayoutParams(muarginLayoutParams);
        }

    }
}
