/*
 * Binds the app_view_web_video_wrapper layout, which exposes only its ConstraintLayout root, so no
 * child lookups are needed. inflate builds the tree and hands it to bind, which checks for null
 * and casts.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;

public final class AppViewWebVideoWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AppViewWebVideoWrapperBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewWebVideoWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewWebVideoWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_view_web_video_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws NullPointerException with the message rootView. A root that is not a
   * ConstraintLayout throws ClassCastException at the cast. No children are checked, so any
   * ConstraintLayout is accepted.
   */
  @NonNull
  public static AppViewWebVideoWrapperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppViewWebVideoWrapperBinding((ConstraintLayout) rootView);
  }
}
