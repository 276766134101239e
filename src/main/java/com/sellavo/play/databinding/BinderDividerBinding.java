/*
 * The root of the binder_divider layout is the only view, so bind exposes the same View both
 * through getRoot and as item. No id lookups are needed.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;

public final class BinderDividerBinding implements ViewBinding {
  private final View rootView;

  public final View item;

  private BinderDividerBinding(View rootView, View item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BinderDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BinderDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BinderDividerBinding bind(View rootView) {
    // The root is typed as plain View, so no cast can fail here. Any non-null view yields a
    // binding, and null is rejected with NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View item = rootView;

    return new BinderDividerBinding((View) rootView, item);
  }
}
