/*
 * Wraps the binder_bottom_discover layout, whose LinearLayout root is the only view the binding
 * exposes; both inflate overloads finish in bind.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;

public final class BinderBottomDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BinderBottomDiscoverBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderBottomDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderBottomDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root joins it through addView when
    // attachToParent is true, which fails for a null parent.
    View root = inflater.inflate(R.layout.binder_bottom_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderBottomDiscoverBinding bind(@NonNull View rootView) {
    // bind can fail in two ways: NullPointerException here for a null view, or ClassCastException
    // below if the view is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BinderBottomDiscoverBinding((LinearLayout) rootView);
  }
}
