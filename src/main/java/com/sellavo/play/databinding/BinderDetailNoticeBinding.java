/*
 * The root of the binder_detail_notice layout is itself the NoScrollRecyclerView, so the binding
 * needs no child lookups. bind casts the root and exposes the same object both through getRoot and
 * as recyclerView.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.NoScrollRecyclerView;

public final class BinderDetailNoticeBinding implements ViewBinding {
  private final NoScrollRecyclerView rootView;

  public final NoScrollRecyclerView recyclerView;

  private BinderDetailNoticeBinding(NoScrollRecyclerView rootView,
      NoScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public NoScrollRecyclerView getRoot() {
    return rootView;
  }

  public static BinderDetailNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BinderDetailNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_detail_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BinderDetailNoticeBinding bind(View rootView) {
    // With no id to look up, this explicit null check takes the place of the missing-id report
    // used by the bindings with children. A root of another type fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NoScrollRecyclerView recyclerView = (NoScrollRecyclerView) rootView;

    return new BinderDetailNoticeBinding((NoScrollRecyclerView) rootView, recyclerView);
  }
}
