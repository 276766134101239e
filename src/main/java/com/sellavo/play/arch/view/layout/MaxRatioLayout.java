package com.sellavo.play.arch.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.sellavo.play.arch.utils.PhoneUtils;

import res.Styleables;

public class MaxRatioLayout extends FrameLayout {

  private float maxHeight;

  public MaxRatioLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MaxRatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.MaxRatioLayout);
    float maxRatio = typedArray.getFloat(Styleables.MaxRatioLayout_maxRatio, 0);
    maxHeight = typedArray.getDimension(Styleables.MaxRatioLayout_maxHeight, 0);
    typedArray.recycle();
    // Without maxHeight, the cap is maxRatio times the device height. With it, the cap is the
    // smaller of the two. A ratio of 0.5 on a 2000-pixel device gives 1000. A ratio of 0 (unset)
    // adds no cap, so with neither attribute the height is not capped.
    if (maxHeight <= 0) maxHeight = maxRatio > 0 ? maxRatio * PhoneUtils.getDeviceHeight() : Float.MAX_VALUE;
    else if (maxRatio > 0) maxHeight = Math.min(maxHeight, maxRatio * PhoneUtils.getDeviceHeight());
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int defaultHeight = MeasureSpec.getSize(heightMeasureSpec);
    // Only the size is capped and the mode passes through, so an exact spec stays exact at the
    // capped size.
    if (defaultHeight > maxHeight) {
      defaultHeight = (int) maxHeight;
    }
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(defaultHeight, heightMode));
  }
}
