/*
 * Binds the item_recycler_view layout, whose root is itself the NoScrollRecyclerView, so there are
 * no child lookups and getRoot and recyclerView return the same view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.NoScrollRecyclerView;

public final class ItemRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final NoScrollRecyclerView rootView;

  @NonNull
  public final NoScrollRecyclerView recyclerView;

  private ItemRecyclerViewBinding(@NonNull NoScrollRecyclerView rootView,
      @NonNull NoScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NoScrollRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so layout_ attributes on the root have no
    // parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewBinding bind(@NonNull View rootView) {
    // No lookup here dereferences rootView, and casting null succeeds in Java, so null must be
    // rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here rather than the missing-view error
    // the other bindings use.
    NoScrollRecyclerView recyclerView = (NoScrollRecyclerView) rootView;

    return new ItemRecyclerViewBinding((NoScrollRecyclerView) rootView, recyclerView);
  }
}
