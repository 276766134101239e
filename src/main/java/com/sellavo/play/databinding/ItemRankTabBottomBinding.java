/*
 * Binds the item_rank_tab_bottom layout: a FrameLayout root that holds a LinearLayout named
 * container and a KipoTextView named title. inflate creates the tree and passes its root to bind.
 * bind finds container and then title by id, and it only builds the binding when both exist.
 * Because the constructor is private, every instance carries two non-null children.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class ItemRankTabBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This view is found under R.id.container. It is a LinearLayout and is separate from the
   * FrameLayout root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final KipoTextView title;

  private ItemRankTabBottomBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, which is narrower than View.
    return rootView;
  }

  @NonNull
  public static ItemRankTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView. If it is false, the view
    // is left unattached but carries the parent's layout params.
    View root = inflater.inflate(R.layout.item_rank_tab_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankTabBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container;
      // container is checked first. If both children are missing, the exception names container
      // and never gets to title.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children are
      // found.
      return new ItemRankTabBottomBinding((FrameLayout) rootView, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
