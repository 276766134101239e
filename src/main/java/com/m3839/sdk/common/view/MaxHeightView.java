/*
 * A ScrollView whose measured height is capped at a maximum read from layout attributes, with
 * 180dp used when none is given. The constructor resolves the cap once, and onMeasure applies it
 * to the height spec in every measure mode.
 */
package com.m3839.sdk.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.http2.AttrIds;

import utils.ScreenUtils;

public class MaxHeightView extends ScrollView {
    private float maxHeightRatio = 0.6f;//百分比
    private float maxHeight = 0;//最大高度

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray =
                    getContext().obtainStyledAttributes(attrs, AttrIds.attrIds, 0, 0);
            // A missing attribute yields 0, which the fallback below replaces.
            maxHeight = typedArray.getDimensionPixelSize(AttrIds.attrNone, 0);
            typedArray.recycle();
        }
        if (maxHeight <= 0) {
            maxHeight = ScreenUtils.dpToPx(context, 180f);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            size = size <= maxHeight ? size : (int) maxHeight;
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            size = size <= maxHeight ? size : (int) maxHeight;
        }
        if (mode == MeasureSpec.AT_MOST) {
            size = size <= maxHeight ? size : (int) maxHeight;
        }
        // The original mode is kept with the clamped size; for example a 900px AT_MOST spec with a
        // 540px cap becomes 540px AT_MOST.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, mode));
    }

}
