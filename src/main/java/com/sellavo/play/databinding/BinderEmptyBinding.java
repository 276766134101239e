/*
 * Wraps the binder_empty layout, exposing only its RelativeLayout root and no child views. inflate
 * builds the tree and bind wraps it.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;

public final class BinderEmptyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private BinderEmptyBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BinderEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BinderEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BinderEmptyBinding bind(View rootView) {
    // With no children to look up, this null check and the RelativeLayout cast are the only ways
    // bind can fail. A root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BinderEmptyBinding((RelativeLayout) rootView);
  }
}
