/*
 * Binds the views of the binder_search_hot layout: a FrameLayout root holding a
 * NoScrollRecyclerView and a KipoTextView. Callers either inflate the layout, which then hands the
 * result to bind, or pass an already inflated view to bind directly. Both paths end in the private
 * constructor, so a constructed binding always holds non-null references to both child views.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.NoScrollRecyclerView;

public final class BinderSearchHotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoScrollRecyclerView recyclerView;

  @NonNull
  public final KipoTextView title;

  private BinderSearchHotBinding(@NonNull FrameLayout rootView,
      @NonNull NoScrollRecyclerView recyclerView, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // params and the attach is done by hand below. This means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.binder_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderSearchHotBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so when a lookup fails and breaks out of this block, the
    // exception names that first missing view. For example, a root lacking R.id.title reports the
    // title ID.
    missingId: {
      id = R.id.recycler_view;
      NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BinderSearchHotBinding((FrameLayout) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
