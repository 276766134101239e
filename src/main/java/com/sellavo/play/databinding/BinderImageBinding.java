/*
 * Wraps a layout whose root is itself a RatioImageView, so there are no children to look up. bind
 * just checks the view for null and casts it, so image and getRoot() refer to the same object.
 * inflate builds the view from binder_image and then calls bind.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.image.RatioImageView;

import androidx.viewbinding.ViewBinding;

public final class BinderImageBinding implements ViewBinding {
  @NonNull
  private final RatioImageView rootView;

  @NonNull
  public final RatioImageView image;

  private BinderImageBinding(@NonNull RatioImageView rootView, @NonNull RatioImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderImageBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the child lookups used by the other bindings, so a
    // null argument fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RatioImageView; that one object then
    // fills both constructor arguments.
    RatioImageView image = (RatioImageView) rootView;

    return new BinderImageBinding((RatioImageView) rootView, image);
  }
}
