/*
 * Wraps the activity_rank_list layout, whose single bound view is its FrameLayout root. bind does
 * no id lookup: it casts the root and stores the same object both as the private root and as the
 * public fragment field.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityRankListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  private ActivityRankListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException named after the parameter. Without this
    // check, the casts below would let null through into the fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragment and rootView are the same object, so getRoot() == fragment. A root of any other
    // class throws ClassCastException here.
    FrameLayout fragment = (FrameLayout) rootView;

    return new ActivityRankListBinding((FrameLayout) rootView, fragment);
  }
}
