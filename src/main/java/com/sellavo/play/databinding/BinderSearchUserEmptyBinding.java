/*
 * Binds the views of the binder_search_user_empty layout: a plain View and two KipoTextViews under
 * the ConstraintLayout root returned by getRoot. Both inflate overloads funnel into bind, which
 * requires all three children before constructing the binding.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class BinderSearchUserEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final KipoTextView hint;

  @NonNull
  public final KipoTextView title;

  private BinderSearchUserEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull KipoTextView hint, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.hint = hint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderSearchUserEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached,
    // so the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderSearchUserEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_search_user_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderSearchUserEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, hint, title. The first one that returns null leaves its ID in id and
    // jumps to the throw below, skipping the rest.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hint;
      KipoTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BinderSearchUserEmptyBinding((ConstraintLayout) rootView, divider, hint, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind never receive
    // a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
