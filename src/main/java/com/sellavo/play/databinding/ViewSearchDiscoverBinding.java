/*
 * Binds the view_search_discover layout: a RelativeLayout root with a title text view, a
 * FlexboxLayout and a refresh ImageView. inflate builds the tree and calls bind. bind looks the
 * three children up in order and stops at the first that is not found. It either returns a binding
 * with all three or throws with that child's resource name.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewSearchDiscoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KipoTextView discoverTitle;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView refresh;

  private ViewSearchDiscoverBinding(@NonNull RelativeLayout rootView,
      @NonNull KipoTextView discoverTitle, @NonNull FlexboxLayout flexboxLayout,
      @NonNull ImageView refresh) {
    this.rootView = rootView;
    this.discoverTitle = discoverTitle;
    this.flexboxLayout = flexboxLayout;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root, then adds it to parent only on
    // request; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Lookup order is discover_title, flexbox_layout, refresh. If flexbox_layout and refresh are
    // both absent, the exception names flexbox_layout.
    missingId: {
      id = R.id.discover_title;
      KipoTextView discoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (discoverTitle == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewSearchDiscoverBinding((RelativeLayout) rootView, discoverTitle, flexboxLayout,
          refresh);
    }
    // id still holds the failing lookup, since every step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
