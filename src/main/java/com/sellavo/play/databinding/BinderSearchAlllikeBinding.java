/*
 * Binds the binder_search_alllike layout, whose RelativeLayout root holds an image, a title and a
 * ViewPagerRecyclerView2. inflate builds the view tree and hands its root to bind. bind finds the
 * three children by id and builds the binding. The parent field is the root itself, not a child
 * found by lookup.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.RatioImageView;
import com.sellavo.play.arch.view.layout.ViewPagerRecyclerView2;

public final class BinderSearchAlllikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioImageView image;

  /**
   * Same object as rootView and as the value of getRoot. bind fills it by casting the root, not by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ViewPagerRecyclerView2 recyclerView;

  @NonNull
  public final KipoTextView title;

  private BinderSearchAlllikeBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioImageView image, @NonNull RelativeLayout parent,
      @NonNull ViewPagerRecyclerView2 recyclerView, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderSearchAlllikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderSearchAlllikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's root. A given parent only
    // supplies layout params at this step.
    View root = inflater.inflate(R.layout.binder_search_alllike, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderSearchAlllikeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException after image is found but before recycler_view is checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      ViewPagerRecyclerView2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BinderSearchAlllikeBinding((RelativeLayout) rootView, image, parent, recyclerView,
          title);
    }
    // Only reached after a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
