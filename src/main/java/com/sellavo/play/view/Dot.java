/*
 * A filled, anti-aliased circle, red with a 2.5dp radius by default; both values can be overridden
 * from XML when attributes are given. The measured size always comes from the radius, and the
 * circle is drawn in the top-left square of that size.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;

public class Dot extends View {

    private int color;
    private float radius;
    private Paint paint;

    public Dot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Dot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        radius = DensityUtils.dp2px(2.5f);
        color = ContextCompat.getColor(context, R.color.red);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Dot);
            radius = array.getDimension(R.styleable.Dot_dot_radius, radius);
            color = array.getColor(R.styleable.Dot_dot_color, color);
            array.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centering at (radius, radius) makes the circle touch the top and left edges; padding is
        // not applied.
        canvas.drawCircle(radius, radius, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The parent's measure specs are ignored; for example, a 5px radius gives a view of 10px
        // by 10px.
        int size = Math.round(radius * 2);
        setMeasuredDimension(size, size);
    }
}
