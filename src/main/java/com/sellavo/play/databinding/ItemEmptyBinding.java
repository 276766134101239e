/*
 * Wraps the item_empty layout, a LinearLayout root with one hint text view. inflate creates the
 * view tree and delegates to bind. bind fails with a named-id exception when hint cannot be found.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KipoTextView hint;

  private ItemEmptyBinding(@NonNull LinearLayout rootView, @NonNull KipoTextView hint) {
    this.rootView = rootView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, in which case it must be
    // non-null to receive the root.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // hint is the single lookup, so a missing-view error from this binding always names hint.
      id = R.id.hint;
      KipoTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other top-level type throws ClassCastException here.
      return new ItemEmptyBinding((LinearLayout) rootView, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
