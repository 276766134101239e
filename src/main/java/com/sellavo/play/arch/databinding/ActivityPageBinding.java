/*
 * Wraps the activity page layout, whose root view is itself an ItemsView, so the same object is
 * exposed both as the root and as itemsView. Either inflate overload builds the tree from
 * LayoutIds.activityPage and hands it to bind, which callers can also use on a view they already
 * inflated.
 */
package com.sellavo.play.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.arch.view.ItemsView;

import res.LayoutIds;

public final class ActivityPageBinding implements ViewBinding {
  @NonNull
  private final ItemsView rootView;

  @NonNull
  public final ItemsView itemsView;

  private ActivityPageBinding(@NonNull ItemsView rootView, @NonNull ItemsView itemsView) {
    this.rootView = rootView;
    this.itemsView = itemsView;
  }

  @Override
  @NonNull
  public ItemsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // done separately below, so a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.activityPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageBinding bind(@NonNull View rootView) {
    // The null check is explicit because no child lookup follows that would otherwise reject a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an ItemsView.
    ItemsView itemsView = (ItemsView) rootView;

    return new ActivityPageBinding((ItemsView) rootView, itemsView);
  }
}
