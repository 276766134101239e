/*
 * Binds the R.layout.item_category_game_state layout, a FrameLayout root with an ImageView and a
 * text view, to typed fields. inflate builds the tree and calls bind. bind looks up selected_flag
 * and then title, and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class ItemCategoryGameStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.selected_flag; it is searched before title, so if both are missing the error
   * names selected_flag.
   */
  @NonNull
  public final ImageView selectedFlag;

  @NonNull
  public final KipoTextView title;

  private ItemCategoryGameStateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView selectedFlag, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.selectedFlag = selectedFlag;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryGameStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryGameStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_game_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGameStateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name below.
    int id;
    // A failed lookup jumps past the return with id set to the missing view; for example, a layout
    // with selected_flag but no title leaves id at R.id.title.
    missingId: {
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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemCategoryGameStateBinding((FrameLayout) rootView, selectedFlag, title);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
