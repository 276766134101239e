package com.sellavo.play.arch.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callback.ResultCallback;

/**
 * Makes the QR code of a share link, with a logo (the game's icon) in its middle. The code is
 * drawn off the main thread and handed to the callback on the main thread; the callback gets
 * null when the link cannot be encoded.
 */
public class QCodeUtil {

    private static final float QR_SIZE_DP = 200f;
    /** Part of the code's width the logo covers; the high error correction level reads past it. */
    private static final float LOGO_SCALE = 0.2f;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Loads the icon first; an icon that fails to load leaves the code without a logo. Call on
     * the main thread, where image loads start.
     */
    public static void createQRCode(String content, String iconUrl, ResultCallback<Bitmap> callback) {
        if (TextUtils.isEmpty(iconUrl)) {
            createQRCode(content, (Bitmap) null, callback);
            return;
        }
        Glide.with(ContextUtils.getContext())
                .asBitmap()
                .load(ImageUtils.addReferer(iconUrl))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        createQRCode(content, resource, callback);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        createQRCode(content, (Bitmap) null, callback);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    public static void createQRCode(String content, Bitmap logo, ResultCallback<Bitmap> callback) {
        int size = DensityUtils.dp2px(QR_SIZE_DP);
        EXECUTOR.execute(() -> {
            Bitmap qrCode = encode(content, size, logo);
            MAIN.post(() -> {
                if (callback != null) {
                    callback.onResult(qrCode);
                }
            });
        });
    }

    private static Bitmap encode(String content, int size, Bitmap logo) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null && !logo.isRecycled()) {
            drawLogo(bitmap, logo);
        }
        return bitmap;
    }

    /**
     * The logo sits on a white rounded square in the middle, so its edge does not run into the
     * code's modules.
     */
    private static void drawLogo(Bitmap qrCode, Bitmap logo) {
        Canvas canvas = new Canvas(qrCode);
        float logoSize = qrCode.getWidth() * LOGO_SCALE;
        float border = logoSize / 10f;
        float left = (qrCode.getWidth() - logoSize) / 2f;
        float top = (qrCode.getHeight() - logoSize) / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(left - border, top - border, left + logoSize + border, top + logoSize + border),
                border, border, paint);
        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                new RectF(left, top, left + logoSize, top + logoSize), paint);
    }
}
