/*
 * Binds the pop_picker_directory layout to its ListView and to the view with the id other. inflate
 * produces the tree and passes it to bind. bind looks up both by id, in that order, and throws
 * with the first missing id if either is absent.
 */
package com.zhihu.matisse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import res.ViewIds;

public final class PopPickerDirectoryBinding implements ViewBinding {
  /**
   * Obtained in bind by casting to RelativeLayout. A root of another type throws a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView collection;

  @NonNull
  public final View other;

  private PopPickerDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView collection, @NonNull View other) {
    this.rootView = rootView;
    this.collection = collection;
    this.other = other;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPickerDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added to parent only when attachToParent is true. A
   * true flag with a null parent fails at addView.
   */
  @NonNull
  public static PopPickerDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.pop_picker_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPickerDirectoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // collection is looked up first, so when both children are missing the error names
      // collection.
      id = ViewIds.collection;
      ListView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = ViewIds.other;
      View other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      return new PopPickerDirectoryBinding((RelativeLayout) rootView, collection, other);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
