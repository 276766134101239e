/*
 * Binds the view_search_related layout, a FrameLayout root with a single required RecyclerView
 * exposed as relatedView. inflate builds the tree and calls bind, which returns the binding or
 * throws if that child is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;

public final class ViewSearchRelatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView relatedView;

  private ViewSearchRelatedBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView relatedView) {
    this.rootView = rootView;
    this.relatedView = relatedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the FrameLayout root; the optional addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_search_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchRelatedBinding bind(@NonNull View rootView) {
    // Set before the lookup so that a break out of the labeled block leaves the id of the missing
    // view for the error message.
    int id;
    missingId: {
      id = R.id.related_view;
      // Searches below rootView; with only one lookup, R.id.related_view is the only id the error
      // can report.
      RecyclerView relatedView = ViewBindings.findChildViewById(rootView, id);
      if (relatedView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ViewSearchRelatedBinding((FrameLayout) rootView, relatedView);
    }
    // Turns the int id into its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
