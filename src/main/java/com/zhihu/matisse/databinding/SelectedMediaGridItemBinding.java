/*
 * Wraps an inflated layout whose root view is itself a SimpleMediaGridView. Both inflate overloads
 * end in bind, which casts that root and exposes it as both getRoot() and mediaView.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhihu.matisse.ui.widget.SimpleMediaGridView;

import res.Layouts;

public final class SelectedMediaGridItemBinding implements ViewBinding {
  @NonNull
  private final SimpleMediaGridView rootView;

  @NonNull
  public final SimpleMediaGridView mediaView;

  private SelectedMediaGridItemBinding(@NonNull SimpleMediaGridView rootView,
      @NonNull SimpleMediaGridView mediaView) {
    this.rootView = rootView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public SimpleMediaGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedMediaGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedMediaGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. Passing true for
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(Layouts.selected_media_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedMediaGridItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a SimpleMediaGridView, or this cast throws ClassCastException.
    SimpleMediaGridView mediaView = (SimpleMediaGridView) rootView;

    return new SelectedMediaGridItemBinding((SimpleMediaGridView) rootView, mediaView);
  }
}
