/*
 * Binds the circle_image layout, whose root is a SquareImageView with no child views to look up.
 * bind only checks the root for null and casts it, and inflate builds the view from the layout and
 * then goes through bind.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.image.SquareImageView;

public final class CircleImageBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  private CircleImageBinding(@NonNull SquareImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleImageBinding bind(@NonNull View rootView) {
    // This check keeps a null root from reaching the cast and names the parameter in the
    // exception. A non-null root of another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CircleImageBinding((SquareImageView) rootView);
  }
}
