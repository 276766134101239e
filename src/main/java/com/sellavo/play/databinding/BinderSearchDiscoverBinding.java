/*
 * Binds the binder_search_discover layout: a ConstraintLayout root holding a FlexboxLayout, a
 * refresh icon and a title. bind looks these three up by id in that order and fails with the name
 * of the first one not found. The inflate overloads inflate the layout, optionally attach it to a
 * parent, then call bind.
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
import com.sellavo.play.arch.view.image.SquareImageView;
import com.google.android.flexbox.FlexboxLayout;

public final class BinderSearchDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final SquareImageView refresh;

  @NonNull
  public final KipoTextView title;

  private BinderSearchDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull SquareImageView refresh,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderSearchDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderSearchDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.binder_search_discover, parent, false);
    // A true value requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderSearchDiscoverBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Lookups run flexbox_layout, refresh, then title. The first null breaks out to the error, so
    // later ids are never checked.
    missingId: {
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SquareImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all three lookups. A root of another type throws
      // ClassCastException here.
      return new BinderSearchDiscoverBinding((ConstraintLayout) rootView, flexboxLayout, refresh,
          title);
    }
    // Turns the failing id into its full resource name, for example one ending in id/refresh if
    // only the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
