/*
 * Wraps the fragment_discover layout: a ConstraintLayout root holding a nested ConstraintLayout
 * named toolbar, two ImageButtons, a TextView and an ItemsView. inflate loads
 * R.layout.fragment_discover and hands the root to bind. bind finds the five children in order and
 * throws NullPointerException naming the first missing ID. Callers use the public final fields,
 * which the private constructor sets once.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.ItemsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton download;

  @NonNull
  public final ItemsView itemsView;

  /**
   * Typed as TextView, so any TextView subclass under R.id.search passes bind.
   */
  @NonNull
  public final TextView search;

  @NonNull
  public final ImageButton signIn;

  /**
   * A nested ConstraintLayout found by ID, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton download,
      @NonNull ItemsView itemsView, @NonNull TextView search, @NonNull ImageButton signIn,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.download = download;
    this.itemsView = itemsView;
    this.search = search;
    this.signIn = signIn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets this layout's root. With attachToParent true, parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.download;
      ImageButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.items_view;
      // Cast to ItemsView on assignment; a different class under R.id.items_view throws
      // ClassCastException.
      ItemsView itemsView = ViewBindings.findChildViewById(rootView, id);
      if (itemsView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sign_in;
      ImageButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all five children were found; the root must be a ConstraintLayout for
      // the cast.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, download, itemsView, search,
          signIn, toolbar);
    }
    // Example: if download and items_view exist but search does not, id holds R.id.search and the
    // message names id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
