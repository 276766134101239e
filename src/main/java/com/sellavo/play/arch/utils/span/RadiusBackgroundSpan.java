package com.sellavo.play.arch.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.sellavo.play.arch.utils.DensityUtils;

/**
 * Draws its text on a rounded rectangle of one colour, like a tag inside a line of text. The
 * text keeps the size and colour that other spans give it; the rectangle is as high as the text
 * and reaches padding beyond it on each side.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int backgroundColor;
    private final int radius;
    private final int padding;

    /**
     * @param radiusDp  corner radius in dp
     * @param paddingDp room between the text and the rectangle's left and right edges, in dp
     */
    public RadiusBackgroundSpan(int backgroundColor, float radiusDp, float paddingDp) {
        this.backgroundColor = backgroundColor;
        this.radius = DensityUtils.dp2px(radiusDp);
        this.padding = DensityUtils.dp2px(paddingDp);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end)) + 2 * padding;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        int textColor = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * padding;
        // The rectangle follows the text's own ascent and descent rather than the line, so
        // line spacing does not stretch it.
        Paint.FontMetrics metrics = paint.getFontMetrics();
        RectF rect = new RectF(x, y + metrics.ascent, x + width, y + metrics.descent);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
