/*
 * Test screen that picks an image from storage and shows colors extracted from it. The select
 * button triggers a storage permission check whose callback opens the image picker. The picker's
 * result is decoded from the first returned path, shown in the image view and passed to
 * applyPalette. applyPalette fills one view with the dominant color and six more with the muted
 * and vibrant swatches.
 */
package com.sellavo.play.ui.settings.testconfig;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.sellavo.play.databinding.ActivityTestPaletteBinding;

import java.util.List;

import download.ObbDownloadHelper;

import androidx.palette.graphics.Palette;

import picker.ImagePicker;

public class TestPalettaActivity
        extends TestPalettaBaseActivity<ActivityTestPaletteBinding> {

    /**
     * Does nothing unless the result is OK with data; a null or empty path list, or a file
     * BitmapFactory cannot decode, leaves the views unchanged.
     */
    private void onImageResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            List<String> pathList = ImagePicker.obtainPathResult(result.getData());
            if (pathList != null && !pathList.isEmpty()) {
                Bitmap bitmap = BitmapFactory.decodeFile(pathList.get(0));
                if (bitmap != null) {
                    binding.image.setImageBitmap(bitmap);
                    applyPalette(bitmap);
                }
            }
            System.out.println(pathList);
        }
    }

    private void applyDominantColor(Palette palette) {
        if (palette != null) {
            // getDominantColor returns the default 0, fully transparent, when no dominant swatch
            // exists.
            binding.ximalaya.setBackgroundColor(palette.getDominantColor(0));
        }
    }

    /**
     * The listener form computes in the background and calls applyDominantColor later; the builder
     * below computes again on the calling thread.
     */
    private void applyPalette(Bitmap bitmap) {
        // 主色（最多匹配）
        Palette.from(bitmap)
                .maximumColorCount(16)
                .generate(this::applyDominantColor);

        // 多色
        Palette.Builder builder = new Palette.Builder(bitmap);
        builder.maximumColorCount(16);
        // Without a listener, generate() returns the finished palette here, so the six swatch
        // views are set before this method returns.
        Palette palette = builder.generate();

        // Each getter falls back to 0, transparent, so a missing swatch clears that view's
        // background color.
        binding.darkMuted.setBackgroundColor(palette.getDarkMutedColor(0));
        binding.lightMuted.setBackgroundColor(palette.getLightMutedColor(0));
        binding.muted.setBackgroundColor(palette.getMutedColor(0));

        binding.darkVibrant.setBackgroundColor(palette.getDarkVibrantColor(0));
        binding.lightVibrant.setBackgroundColor(palette.getLightVibrantColor(0));
        binding.vibrant.setBackgroundColor(palette.getVibrantColor(0));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TestPalettaActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.selectImage.setOnClickListener(this::onSelectImageClick);
    }

    private void onSelectImageClick(View view) {
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        ObbDownloadHelper.getInstance().checkStoragePermission(this, this::openImagePicker);
    }

    private void openImagePicker() {
        ImagePicker.with(this)
                .authority("androidx.multidex")
                .start(this::onImageResult);
    }
}
