/*
 * Wraps the item_popcorn_filter layout. Its root is itself a KipoTextView, so the binding exposes
 * that one view both as the root and as title. inflate passes the inflated root to bind, which
 * only checks it for null and casts it; no child lookup is done.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class ItemPopcornFilterBinding implements ViewBinding {
  @NonNull
  private final KipoTextView rootView;

  @NonNull
  public final KipoTextView title;

  private ItemPopcornFilterBinding(@NonNull KipoTextView rootView, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public KipoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopcornFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopcornFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_popcorn_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopcornFilterBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is rejected here, with the message "rootView", before
    // any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and rootView refer to the same object. A root of any other view type throws
    // ClassCastException here.
    KipoTextView title = (KipoTextView) rootView;

    return new ItemPopcornFilterBinding((KipoTextView) rootView, title);
  }
}
