/*
 * Stacks a CropImageView and a dimming overlay of the same size on a black background, and keeps
 * one crop rectangle that both use. The rectangle is recomputed when the size or the clip type
 * changes and is handed to the image view, which refits the picture to it. The inner overlay reads
 * the same field and clipType to cut a matching hole. getCroppedBitmap redraws the image view into
 * a bitmap the size of that rectangle.
 */
package com.sellavo.play.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.ImageUtils;

/**
 * Crop screen body: the movable picture under a dim layer with a clear crop window, a circle
 * (avatars, the default) or a rectangle. getCroppedBitmap() returns what is inside the window.
 */
public class ClipViewLayout extends FrameLayout {

    /**
     * Width of the rectangle window to its height.
     */
    private static final float RECT_RATIO = 16F / 9F;

    private final CropImageView imageView;
    private final ClipOverlay overlay;
    private final RectF clipRect = new RectF();
    private CropImageView.ClipType clipType = CropImageView.ClipType.CIRCLE;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        imageView = new CropImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new ClipOverlay(context);
        // Added after the image view so that it draws on top of it.
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setClipType(CropImageView.ClipType type) {
        this.clipType = type;
        // Before the first layout the size is 0, so this does nothing and onSizeChanged computes
        // the rectangle later.
        updateClipRect(getWidth(), getHeight());
    }

    public void setImageSrc(Uri uri) {
        if (uri != null) {
            ImageUtils.show(imageView, uri);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipRect(w, h);
    }

    private void updateClipRect(int w, int h) {
        if (w == 0 || h == 0) {
            return;
        }
        float margin = DensityUtils.dp2px(16.0F);
        // The window spans the width less 16 dp on each side and is centered vertically; e.g. in a
        // 1080 x 1920 view with a 48 px margin it is 984 px wide, and either 984 px tall with top
        // 468 for a circle or 553.5 px tall with top 683.25 for the rectangle.
        float width = w - margin * 2;
        float height = clipType == CropImageView.ClipType.CIRCLE ? width : width / RECT_RATIO;
        float top = (h - height) / 2F;
        clipRect.set(margin, top, margin + width, top + height);
        imageView.setClipRect(clipRect);
        overlay.invalidate();
    }

    /**
     * The picture inside the crop window, at screen resolution; null before the picture has
     * loaded or been laid out.
     */
    public Bitmap getCroppedBitmap() {
        if (imageView.getDrawable() == null || clipRect.isEmpty()) {
            return null;
        }
        // Width and height are truncated to whole pixels.
        Bitmap bitmap = Bitmap.createBitmap((int) clipRect.width(), (int) clipRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the window's top-left corner puts that corner at the bitmap's origin, so
        // drawing the whole image view keeps only the window area; the result is rectangular even
        // for the circle window.
        canvas.translate(-clipRect.left, -clipRect.top);
        imageView.draw(canvas);
        return bitmap;
    }

    /**
     * Dims everything but the crop window and outlines it.
     */
    private class ClipOverlay extends View {
        private final Paint dimPaint = new Paint();
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ClipOverlay(Context context) {
            super(context);
            // 0x99 alpha is about 60% opaque black.
            dimPaint.setColor(0x99000000);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStrokeWidth(DensityUtils.dp2px(1.0F));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (clipRect.isEmpty()) {
                return;
            }
            path.reset();
            // EVEN_ODD turns the window shape, added inside the full-view rectangle, into a hole,
            // so only the area outside it is dimmed.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (clipType == CropImageView.ClipType.CIRCLE) {
                // The radius is half the window width; for the circle type the window is square,
                // so the circle fills it exactly.
                path.addCircle(clipRect.centerX(), clipRect.centerY(), clipRect.width() / 2F, Path.Direction.CW);
                canvas.drawPath(path, dimPaint);
                canvas.drawCircle(clipRect.centerX(), clipRect.centerY(), clipRect.width() / 2F, borderPaint);
            } else {
                path.addRect(clipRect, Path.Direction.CW);
                canvas.drawPath(path, dimPaint);
                canvas.drawRect(clipRect, borderPaint);
            }
        }
    }
}
