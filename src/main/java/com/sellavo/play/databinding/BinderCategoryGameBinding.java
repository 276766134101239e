/*
 * Binds the binder_category_game layout, whose root is a RelativeLayout, to a hint and a title, a
 * RatioImageView and a RecyclerView, and exposes the root again as parent. bind finds four
 * children by id in order and throws naming the first one that is absent; inflate always ends in
 * bind.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.RatioImageView;

public final class BinderCategoryGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KipoTextView hint;

  @NonNull
  public final RatioImageView image;

  /**
   * Same object as rootView, taken from the root cast rather than looked up, so it is present
   * whenever bind succeeds.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KipoTextView title;

  private BinderCategoryGameBinding(@NonNull RelativeLayout rootView, @NonNull KipoTextView hint,
      @NonNull RatioImageView image, @NonNull RelativeLayout parent,
      @NonNull RecyclerView recyclerView, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.hint = hint;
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
  public static BinderCategoryGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderCategoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when attachToParent is true, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.binder_category_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderCategoryGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hint;
      KipoTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast sits between lookups: if the root is not a RelativeLayout it throws
      // ClassCastException even when recycler_view or title would also be missing, since those
      // checks come after.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after hint, image, recycler_view and title were all found.
      return new BinderCategoryGameBinding((RelativeLayout) rootView, hint, image, parent,
          recyclerView, title);
    }
    // The numeric id of the failed lookup is turned into its resource name so the message
    // identifies the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
