/*
 * Sizes an image view from the width it is offered. With a positive ratio, from the layout
 * attribute or setRatio, the height is the width divided by that ratio. Otherwise the height
 * follows the drawable's own aspect.
 */
package com.sellavo.play.arch.view.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import res.Styleables;

public class RatioImageView extends ShapeableImageView {

  private float ratio;

  public RatioImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (attrs != null) {
      TypedArray array = context.obtainStyledAttributes(attrs, Styleables.RatioImageView, 0, 0);
      // A missing attribute leaves ratio at 0, which makes onMeasure use the drawable's
      // proportions instead.
      ratio = array.getFloat(Styleables.RatioImageView_ratio, 0);
      array.recycle();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (ratio > 0) {
      int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
      // Ratio is width over height: a width of 300 with ratio 1.5 gives a height of 200.
      int mHeight = (int) (specWidthSize / ratio);
      setMeasuredDimension(specWidthSize, mHeight);
    } else {
      Drawable drawable = getDrawable();
      if (drawable != null) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Scales the intrinsic height by the offered width: a 400x200 drawable in a width of 600
        // gives a height of 300.
        int height = (int) (drawable.getIntrinsicHeight() * width * 1.0f
          / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
      } else {
        // With no drawable, the normal image-view measurement applies.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    }
  }

  public void setRatio(float ratio) {
    this.ratio = ratio;
    // requestLayout re-runs onMeasure so the new ratio applies, and invalidate redraws the view.
    requestLayout();
    invalidate();
  }
}
