/*
 * Binds the binder_card_big_data layout, rooted in a RelativeLayout, to three text views, a
 * RecyclerView and a refresh image. inflate creates the view tree and passes it to bind, which
 * finds the five children by id in a fixed order. bind then either builds the binding or throws
 * naming the first one it could not find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class BinderCardBigDataBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot; the five public fields are views found by id
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KipoTextView desc;

  @NonNull
  public final KipoTextView hint;

  /**
   * Only the view is bound here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final KipoTextView title;

  private BinderCardBigDataBinding(@NonNull RelativeLayout rootView, @NonNull KipoTextView desc,
      @NonNull KipoTextView hint, @NonNull RecyclerView recyclerView, @NonNull ImageView refresh,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.hint = hint;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderCardBigDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderCardBigDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the root is attached afterwards with addView,
    // which needs parent to be non-null when the flag is set.
    View root = inflater.inflate(R.layout.binder_card_big_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderCardBigDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if desc and hint are present and recycler_view is absent, id is R.id.recycler_view
    // at the break, so refresh and title are never checked and the message names recycler_view.
    missingId: {
      id = R.id.desc;
      KipoTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hint;
      KipoTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BinderCardBigDataBinding((RelativeLayout) rootView, desc, hint, recyclerView,
          refresh, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
