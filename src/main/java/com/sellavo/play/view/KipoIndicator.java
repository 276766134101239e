/*
 * Draws a banner page indicator on top of BaseIndicator, using its config and mPaint. The current
 * page is drawn as a rounded bar of the selected width and every other page as a circle of the
 * normal width, left to right with the configured spacing. onMeasure caches the radii and sizes
 * the view to fit them; with one page or none, both methods keep the base behaviour.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class KipoIndicator extends BaseIndicator {

    private int maxRadius;

    private int normalRadius;

    private int selectedRadius;

    public KipoIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KipoIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set here too so the radii have values before the first measure; maxRadius stays 0 until
        // onMeasure runs.
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
    }

    // The selected item is drawn as a rounded bar, the others as circles
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        float startX = 0;
        for (int i = 0; i < config.getIndicatorSize(); i++) {
            if (config.getCurrentPosition() == i) {
                mPaint.setColor(config.getSelectedColor());
                int w = config.getSelectedWidth();
                int h = config.getNormalWidth();
                float left = startX;
                // The bar runs vertically from selectedRadius to selectedRadius plus the normal
                // width, with corner radius selectedRadius. For example, with selected width 20
                // and normal width 8 the bar covers y 10 to 18, and the circles are centred at y
                // 14 (maxRadius 10 plus 4), also covering 10 to 18.
                float top = selectedRadius;
                float right = startX + w;
                float bottom = selectedRadius + h;
                canvas.drawRoundRect(left, top, right, bottom, top, top, mPaint);
                startX += w + config.getIndicatorSpace();
            } else {
                mPaint.setColor(config.getNormalColor());
                float width = config.getNormalWidth();
                canvas.drawCircle(startX + normalRadius, maxRadius + normalRadius,
                        normalRadius, mPaint);
                startX += width + config.getIndicatorSpace();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
        maxRadius = Math.max(selectedRadius, normalRadius);
        int height = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        // Exactly one item is the wider bar. For example, 3 items with space 8, selected width 20
        // and normal width 8 give 2·8 + 20 + 2·8 = 52 wide and 20 tall.
        int width = (config.getIndicatorSize() - 1) * config.getIndicatorSpace()
                + config.getSelectedWidth()
                + (config.getIndicatorSize() - 1) * config.getNormalWidth();
        setMeasuredDimension(width, height);
    }
}
