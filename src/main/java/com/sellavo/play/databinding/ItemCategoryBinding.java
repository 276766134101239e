/*
 * Binds item_category, whose root is a single IconView that also serves as the title field, so
 * title and getRoot return the same view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavo.play.R;
import com.sellavo.play.view.IconView;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryBinding implements ViewBinding {
  private final IconView rootView;

  public final IconView title;

  private ItemCategoryBinding(IconView rootView, IconView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public IconView getRoot() {
    return rootView;
  }

  public static ItemCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCategoryBinding bind(View rootView) {
    // Only a null view is rejected; there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are the same cast of rootView, so a root that is not an IconView
    // throws ClassCastException before construction.
    return new ItemCategoryBinding((IconView) rootView, (IconView) rootView);
  }
}
