/*
 * Tints the shown drawable with a blend from opaque white toward the app's primary color, chosen
 * by a fraction the caller sets.
 */
package com.sellavo.play.arch.view.image;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.imageview.ShapeableImageView;

import res.ColorIds;

public class GradientImageView extends ShapeableImageView {

  public GradientImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setTintFraction(float fraction) {
    // Out-of-range fractions are clamped first, so 1.5 gives the full primary color and -0.2 gives
    // plain white.
    if (fraction > 1) {
      fraction = 1;
    } else if (fraction < 0) {
      fraction = 0;
    }
    // mutate() keeps the tint from reaching other drawables that share the same state; a drawable
    // must already be set.
    Drawable drawable = DrawableCompat.wrap(getDrawable().mutate());
    DrawableCompat.setTint(drawable, (Integer) new ArgbEvaluator().evaluate(fraction,
      0xFFFFFFFF, ContextCompat.getColor(getContext(), ColorIds.primary)));
    setImageDrawable(drawable);
  }
}
