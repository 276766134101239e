/*
 * Binds the R.layout.item_category_right_head layout, a RelativeLayout root with a plain View and
 * two text views, to typed fields. inflate builds the tree and calls bind. bind finds bop_view,
 * count and title in that order and passes them to the private constructor. The first one not
 * found makes bind throw a NullPointerException naming its id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryRightHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View and filled from R.id.bop_view, so callers get no subclass methods without
   * their own cast.
   */
  @NonNull
  public final View bopView;

  @NonNull
  public final KipoTextView count;

  @NonNull
  public final KipoTextView title;

  private ItemCategoryRightHeadBinding(@NonNull RelativeLayout rootView, @NonNull View bopView,
      @NonNull KipoTextView count, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.bopView = bopView;
    this.count = count;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryRightHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryRightHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching; attaching happens below and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_category_right_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryRightHeadBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name below.
    int id;
    // If bop_view and count are found but title is not, id is R.id.title when the block is left.
    missingId: {
      id = R.id.bop_view;
      View bopView = ViewBindings.findChildViewById(rootView, id);
      if (bopView == null) {
        break missingId;
      }

      id = R.id.count;
      KipoTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemCategoryRightHeadBinding((RelativeLayout) rootView, bopView, count, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
