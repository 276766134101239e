/*
 * Binds a media_grid_item layout whose root is a MediaGridView and which declares no required
 * children. inflate creates the root and bind only checks it and casts it, so there are no id
 * lookups and no missing-view errors.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhihu.matisse.ui.widget.MediaGridView;

import java.util.Objects;

import res.Layouts;

public final class MediaGridItemBinding implements ViewBinding {
  @NonNull
  private final MediaGridView rootView;

  private MediaGridItemBinding(@NonNull MediaGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MediaGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static MediaGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.media_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaGridItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message names rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a MediaGridView throws a ClassCastException.
    return new MediaGridItemBinding((MediaGridView) rootView);
  }
}
