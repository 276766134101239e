/*
 * Moves and scales its drawable through one Matrix that is applied with setImageMatrix. fitToClip
 * resets the matrix so that the drawable just covers the crop rectangle, and records that scale as
 * minScale. It runs whenever the drawable or the rectangle changes, so either one may arrive
 * first. Every touch event goes to a ScaleGestureDetector for pinches, one-finger moves become
 * translations, and after each change keepCovering shifts the picture back over the rectangle.
 */
package com.sellavo.play.view.crop;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture being cropped: dragged with one finger and zoomed with two. The picture always
 * covers the crop window; it starts scaled to just cover it.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Shape of the crop window.
     */
    public enum ClipType {
        CIRCLE, RECTANGLE
    }

    /**
     * Zoom limit relative to minScale, not to the drawable's natural size.
     */
    private static final float MAX_SCALE = 4F;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final RectF clipRect = new RectF();
    private float lastX;
    private float lastY;
    /**
     * Scale at which the drawable just covers the crop rectangle; pinches never go below it.
     */
    private float minScale = 1F;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // Clamps to [minScale, 4 x minScale] and recomputes the factor so the matrix lands
                // exactly on the clamp; e.g. with minScale 0.5, current 1.8 and factor 1.5, the
                // target is 2.0 and the factor applied becomes about 1.11.
                float target = Math.max(minScale, Math.min(MAX_SCALE * minScale, current * factor));
                factor = target / current;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Scaling about the focus point can leave an edge inside the window, hence the
                // correction.
                keepCovering();
                return true;
            }
        });
    }

    /**
     * The crop window in this view's coordinates; the picture is fitted to cover it.
     */
    public void setClipRect(RectF rect) {
        clipRect.set(rect);
        fitToClip();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitToClip();
    }

    private void fitToClip() {
        Drawable d = getDrawable();
        if (d == null || clipRect.isEmpty() || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float w = d.getIntrinsicWidth();
        float h = d.getIntrinsicHeight();
        // The larger ratio makes the drawable cover both dimensions; e.g. a 1000 x 500 picture and
        // a 984 x 984 window give max(0.984, 1.968) = 1.968, so the height fills the window and
        // the width overflows it.
        minScale = Math.max(clipRect.width() / w, clipRect.height() / h);
        imageMatrix.reset();
        imageMatrix.postScale(minScale, minScale);
        // Centers the scaled drawable on the window.
        imageMatrix.postTranslate(clipRect.centerX() - w * minScale / 2F, clipRect.centerY() - h * minScale / 2F);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, including the ones that also drive dragging.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The drag is skipped while a pinch is running or more than one finger is down,
                // but the last position still updates below so the next drag does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepCovering();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen continues the drag from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            default:
                // Returning true for every action keeps the rest of the gesture coming to this
                // view.
                return true;
        }
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // Only the x scale is read; the matrix is only ever scaled uniformly, so y holds the same
        // value.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the picture back so that no part of the crop window is left uncovered.
     */
    private void keepCovering() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // The drawable's own bounds, mapped through the matrix, give its on-screen rectangle.
        RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageMatrix.mapRect(bounds);
        float dx = 0;
        float dy = 0;
        // Each axis is corrected on one side only, left before right and top before bottom;
        // because the scale stays at or above minScale, the picture is at least as large as the
        // window, so one side suffices; e.g. bounds.left 40 and clipRect.left 16 give dx = -24.
        if (bounds.left > clipRect.left) {
            dx = clipRect.left - bounds.left;
        } else if (bounds.right < clipRect.right) {
            dx = clipRect.right - bounds.right;
        }
        if (bounds.top > clipRect.top) {
            dy = clipRect.top - bounds.top;
        } else if (bounds.bottom < clipRect.bottom) {
            dy = clipRect.bottom - bounds.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }
}
