/*
 * Binds item_featured to typed count, desc, image and title children plus its ConstraintLayout
 * root. inflate builds the tree, and bind resolves the children by id in the order count, desc,
 * image, title. bind throws NullPointerException at the first absent child. The parent field is
 * not looked up by id; it is the root view itself.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.RatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeaturedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView count;

  @NonNull
  public final KipoTextView desc;

  @NonNull
  public final RatioImageView image;

  /**
   * Refers to the same object as rootView, exposed under its own name next to the root.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final KipoTextView title;

  private ItemFeaturedBinding(@NonNull ConstraintLayout rootView, @NonNull KipoTextView count,
      @NonNull KipoTextView desc, @NonNull RatioImageView image, @NonNull ConstraintLayout parent,
      @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.count = count;
    this.desc = desc;
    this.image = image;
    this.parent = parent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This parent is the ViewGroup argument, unrelated to the binding's parent field.
    View root = inflater.inflate(R.layout.item_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count;
      KipoTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.desc;
      KipoTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast and reused. This step can fail only
      // with ClassCastException, never with a missing id, and id keeps R.id.image until title is
      // tried.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed in effect twice, once as the root and once as parent.
      return new ItemFeaturedBinding((ConstraintLayout) rootView, count, desc, image, parent, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
