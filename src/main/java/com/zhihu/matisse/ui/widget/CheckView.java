/*
 * Draws a round check box that is always 24 dp square, whatever size the parent asks for. Its look
 * depends on the mode set with setCountable. In counting mode checkedNum decides whether it is
 * filled and which number it shows; otherwise the checked flag decides, and a tick is drawn. The
 * number and flag setters redraw at once; setCountable does not, so it should come before them.
 */
package com.zhihu.matisse.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round check box of a media cell: empty, checked (a tick) or, when the pick is counted, the
 * item's order number. Drawn at half opacity while disabled.
 */
public class CheckView extends View {

    /**
     * Sentinel for "no number" in counting mode; any other value, 0 included, counts as checked.
     */
    public static final int UNCHECKED = Integer.MIN_VALUE;

    private static final float SIZE_DP = 24f;
    private static final float STROKE_DP = 2f;
    private static final int FILL_COLOR = 0xFF1E8AE8;

    private final float density;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();

    private boolean countable;
    private boolean checked;
    private int checkedNum = UNCHECKED;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_DP * density);
        strokePaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FILL_COLOR);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f * density);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(STROKE_DP * density);
        tickPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are replaced by EXACTLY 24 dp, so layout sizes are ignored; e.g. at density
        // 2.75 the view is 66 px.
        int size = MeasureSpec.makeMeasureSpec((int) (SIZE_DP * density), MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /**
     * @param checkedNum the order number, or {@link #UNCHECKED}
     */
    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled draws at half alpha, overwriting any alpha set elsewhere.
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getWidth() / 2f;
        // Inset by one stroke width so the 2 dp ring, centered on the radius, stays inside the
        // view; e.g. at 66 px and density 2.75 the center is 33 and the radius 27.5.
        float radius = center - STROKE_DP * density;
        // Only the field for the current mode is read; the other one has no effect on drawing.
        boolean filled = countable ? checkedNum != UNCHECKED : checked;
        if (filled) {
            canvas.drawCircle(center, center, radius, fillPaint);
        }
        canvas.drawCircle(center, center, radius, strokePaint);
        if (!filled) {
            return;
        }
        if (countable) {
            // Moving the baseline by half of descent plus ascent (ascent is negative) centers the
            // digits vertically on the center point.
            float baseline = center - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(checkedNum), center, baseline, textPaint);
        } else {
            tickPath.reset();
            // The tick's points are fractions of the radius, so the tick scales with the view.
            tickPath.moveTo(center - radius * 0.45f, center);
            tickPath.lineTo(center - radius * 0.1f, center + radius * 0.35f);
            tickPath.lineTo(center + radius * 0.5f, center - radius * 0.3f);
            canvas.drawPath(tickPath, tickPaint);
        }
    }
}
