/*
 * Fills a four-cornered shape in the white_bg color, then lets View draw on top. The shape starts
 * at 27dp on the left edge, peaks at 50dp along the top, and slopes down to 43dp at the device's
 * full width. It is closed along a bottom edge at 43dp.
 */
package com.sellavo.play.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.utils.PhoneUtils;
import com.sellavo.play.arch.utils.ResUtils;

public class TriangleView extends View {
    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void drawTriangle(Canvas canvas){
        // A new Paint and Path are created on every draw.
        Paint paint = new Paint();
        paint.setColor(ResUtils.getColor(getContext(), R.color.white_bg));
        paint.setAntiAlias(true);
        Path path = new Path();

        path.moveTo(0,  DensityUtils.dp2px(27));
        path.lineTo(DensityUtils.dp2px(50),0);
        // The right corner uses the device width rather than the view's own width.
        path.lineTo(PhoneUtils.getDeviceWidth(),DensityUtils.dp2px(43));
        path.lineTo(0, DensityUtils.dp2px(43));
        path.close();
        canvas.drawPath(path,paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawTriangle(canvas);
        super.onDraw(canvas);
    }
}
