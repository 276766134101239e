/*
 * Shows a swipeable full-screen gallery of images that starts at a requested page, with a page
 * counter and an optional save-to-album button. onCreate clamps the position field, and the page
 * callback then keeps it in step with the pager, so the download button saves the page currently
 * shown. The bottom bar and the download button can be hidden independently.
 */
package com.sellavo.play.ui.image.preview;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.FileUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.databinding.ActivityPreviewBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;

import download.ObbDownloadHelper;

@Route(path = "/app/image/preview", name = "大图浏览")
public class PreviewActivity extends ImagePreviewBaseActivity<ActivityPreviewBinding> {

    @Autowired(name = "images", desc = "图片集", required = true)
    ArrayList<String> images = new ArrayList<>();

    @Autowired(name = "position", desc = "第几位")
    int position;

    @Autowired(name = "hide", desc = "是否隐藏底部页码和下载")
    boolean hide;

    @Autowired(name = "download", desc = "是否隐藏底部下载")
    boolean hideDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When ListUtils.isEmpty reports no images, the screen closes before any view is set up.
        if (ListUtils.isEmpty(images)) {
            finish();
            return;
        }

        // Clamps position into the range 0 to size minus one. With 5 images, -2 becomes 0 and the
        // counter reads 1/5; 7 becomes 4 and the counter reads 5/5.
        if (position < 0) {
            position = 0;
        }

        if (position >= images.size()) {
            position = images.size() - 1;
        }

        binding.count.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, images.size()));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Updating the field keeps saveImage pointed at the image on screen.
                PreviewActivity.this.position = position;
                binding.count.setText(String.format(Locale.getDefault(), "%d/%d", PreviewActivity.this.position + 1, images.size()));
            }
        });

        PreviewImageAdapter adapter = new PreviewImageAdapter(images, this::onCloseClick);
        binding.viewPager.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);

        binding.download.setOnClickListener(this::onDownloadClick);

        if (hide) {
            binding.bottom.setVisibility(View.GONE);
        } else {
            binding.bottom.setVisibility(View.VISIBLE);
        }

        // Independent of hide: the button and its divider line can vanish while the page counter
        // stays visible.
        if (hideDownload) {
            binding.download.setVisibility(View.GONE);
            binding.bottomLine.setVisibility(View.GONE);
        }

        // A missing connection only shows a toast; the gallery still opens.
        if (!NetUtils.isConnected()) {
            ToastUtils.show(R.string.default_network_error);
        }
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onDownloadClick(View v) {
        // saveImage is passed as the callback to runWithPermission.
        ObbDownloadHelper.getInstance().runWithPermission(this, this::saveImage);
    }

    private void saveImage() {
        FileUtils.saveImage2Album(images.get(position));
    }

    @Override
    public ImmersionBar getImmersionBar() {
        return ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
