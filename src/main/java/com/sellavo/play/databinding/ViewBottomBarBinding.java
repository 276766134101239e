/*
 * Binds the view_bottom_bar layout, whose root is itself a RecyclerView, so bind does no child
 * lookups and only checks the root for null before casting it.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;

import androidx.viewbinding.ViewBinding;

public final class ViewBottomBarBinding implements ViewBinding {
  private final RecyclerView rootView;

  /**
   * The same object as the root view, exposed under its own name.
   */
  public final RecyclerView recyclerView;

  private ViewBottomBarBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static ViewBottomBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBottomBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; the optional parent only supplies layout params until the check below,
    // which needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBottomBarBinding bind(View rootView) {
    if (rootView == null) {
      // With no child ids to look up and report, a null root is rejected here, with the message
      // "rootView".
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ViewBottomBarBinding((RecyclerView) rootView, recyclerView);
  }
}
