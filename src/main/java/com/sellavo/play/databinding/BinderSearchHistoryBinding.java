/*
 * Binds binder_search_history: a ConstraintLayout root holding a clear icon, a FlexboxLayout and a
 * title, looked up in that order. inflate builds and optionally attaches the layout before calling
 * bind. bind fails on the first id it cannot find. When all three are present, it passes them with
 * the cast root to the private constructor.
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

public final class BinderSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView clear;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final KipoTextView title;

  private BinderSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView clear, @NonNull FlexboxLayout flexboxLayout,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.clear = clear;
    this.flexboxLayout = flexboxLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root. parent, when present, only provides layout
    // params.
    View root = inflater.inflate(R.layout.binder_search_history, parent, false);
    // A true value needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderSearchHistoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // The order is clear, flexbox_layout, title. The first null breaks out, so any later missing
    // ids go unreported.
    missingId: {
      id = R.id.clear;
      SquareImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all three lookups pass, so a wrong root type throws
      // ClassCastException here.
      return new BinderSearchHistoryBinding((ConstraintLayout) rootView, clear, flexboxLayout,
          title);
    }
    // id still holds the lookup that failed, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
