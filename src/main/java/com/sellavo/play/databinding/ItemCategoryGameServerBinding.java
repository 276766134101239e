/*
 * Binds the R.layout.item_category_game_server layout, a FrameLayout root with two ImageViews and
 * a text view, to typed fields. Both inflate overloads end in bind, which finds the three children
 * by id in the order expand, selected_flag, title and passes them to the private constructor. The
 * first child not found makes bind throw a NullPointerException naming its id, so no binding
 * exists with a null field.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryGameServerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView expand;

  /**
   * Filled from R.id.selected_flag.
   */
  @NonNull
  public final ImageView selectedFlag;

  @NonNull
  public final KipoTextView title;

  private ItemCategoryGameServerBinding(@NonNull FrameLayout rootView, @NonNull ImageView expand,
      @NonNull ImageView selectedFlag, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.expand = expand;
    this.selectedFlag = selectedFlag;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryGameServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryGameServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so layout params come from it, but not attached; the addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_game_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGameServerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name below.
    int id;
    // If expand is present but selected_flag is absent, the break leaves id at R.id.selected_flag
    // and title is never looked up.
    missingId: {
      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.selected_flag;
      ImageView selectedFlag = ViewBindings.findChildViewById(rootView, id);
      if (selectedFlag == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast holds only if the layout's root is a FrameLayout; otherwise it throws
      // ClassCastException.
      return new ItemCategoryGameServerBinding((FrameLayout) rootView, expand, selectedFlag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
