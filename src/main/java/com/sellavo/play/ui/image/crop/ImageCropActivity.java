/*
 * Lets the user crop one local image to a rectangle or a circle and returns the saved file path to
 * the caller. The launch extras land in the four autowired fields before onCreate configures the
 * crop view. Tapping save crops the image, writes it, compresses it, sets the result and finishes.
 * Backing out posts a close event instead of a result. A failure on the save path ends in a toast
 * and leaves the screen open.
 */
package com.sellavo.play.ui.image.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.FileUtils;
import com.sellavo.play.databinding.ActivityImageCropBinding;
import com.sellavo.play.view.crop.CropImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;

import event.ImageCropCloseEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/image/crop", name = "图片裁剪")
public class ImageCropActivity extends ImageCropBaseActivity<ActivityImageCropBinding> {

    @Autowired(name = "path", desc = "本地图片路径", required = true)
    Uri path;

    @Autowired(name = "circle", desc = "是否切圆形")
    boolean circle;

    @Autowired(name = "camera", desc = "是否是相机跳转")
    boolean camera;

    @Autowired(name = "target", desc = "目标页面")
    String target;

    /**
     * Builds an explicit intent without going through the /app/image/crop route, using the same
     * extra keys that ImageCropActivity$$ARouter$$Autowired.inject reads back.
     */
    public static Intent newIntent(Context context, Uri path, boolean circle, boolean camera, String target) {
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("circle", circle);
        intent.putExtra("camera", camera);
        intent.putExtra("target", target);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.save.setOnClickListener(this::onSaveClick);

        // Only the rectangle case is set explicitly. When circle is true, the view keeps whatever
        // clip type it starts with.
        if (!circle) {
            binding.image.setClipType(CropImageView.ClipType.RECTANGLE);
        }

        binding.image.setImageSrc(path);
    }

    private void onSaveClick(View v) {
        saveCroppedImage();
    }

    private void saveCroppedImage() {
        // A null bitmap skips writing entirely and only shows the failure toast.
        Bitmap croppedImage = binding.image.getCroppedBitmap();

        if (croppedImage != null) {
            // The bitmap is written here; compression then runs off the main thread
            io.reactivex.rxjava3.core.Observable.fromCallable(() -> FileUtils.saveBitmap(this, croppedImage))
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .map(ImageCropActivity::compressImage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::returnResult, ImageCropActivity::onCropError);
        } else {
            ToastUtils.show(R.string.image_crop_fail);
        }
    }

    /**
     * Receives exceptions raised while saving or compressing, so a throwing FileUtils.saveBitmap
     * and an empty Luban result end in the same toast.
     */
    private static void onCropError(Throwable throwable) throws Throwable {
        ToastUtils.show(R.string.image_crop_fail);
    }

    /**
     * Compresses the written file into the app cache directory and returns the first output path.
     * ignoreBy(100) passes Luban its size threshold for skipping compression. An empty result list
     * makes get(0) throw, and the stream routes that to onCropError.
     */
    private static String compressImage(String sourcePath) throws Throwable {
        List<File> result = top.zibin.luban.Luban.with(ContextUtils.getContext())
                .setTargetDir(ContextUtils.getContext().getCacheDir().getPath())
                .load(sourcePath)
                .ignoreBy(100)
                .get();
        return result.get(0).getPath();
    }

    /**
     * Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so callers must compare
     * against 1 and read the path from the image_crop_result_path extra.
     */
    private void returnResult(String resultPath) throws Throwable {
        Intent intent = new Intent();
        intent.putExtra("image_crop_result_path", resultPath);
        setResult(1, intent);
        finish();
    }

    @Override
    public ImmersionBar getImmersionBar() {
        // Pads the toolbar below the status bar and switches the status bar to light icons.
        return super.getImmersionBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(false);
    }

    @Override
    public void onBackPressed() {
        // Backing out hands an ImageCropCloseEvent with target and camera to EventBus.getDefault(); no result
        // is set on this path.
        EventBus.getDefault().post(new ImageCropCloseEvent(target, camera));
        super.onBackPressed();
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
