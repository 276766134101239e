/*
 * Binds the item_recent layout: a ConstraintLayout root with two SquareImageViews, delete and
 * image, and two KipoTextViews, name and server. Both inflate overloads end in bind, which can
 * also take a root inflated elsewhere. bind looks up the four ids in field order and returns a
 * binding only when all are found, so every public field of an instance is non-null.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;

public final class ItemRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is one of two SquareImageViews and is told apart from image only by the id R.id.delete.
   */
  @NonNull
  public final SquareImageView delete;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final KipoTextView name;

  @NonNull
  public final KipoTextView server;

  /**
   * delete and image share a type, as do name and server, so bind must pass them in exactly this
   * order or the wrong views get bound without any error.
   */
  private ItemRecentBinding(@NonNull ConstraintLayout rootView, @NonNull SquareImageView delete,
      @NonNull SquareImageView image, @NonNull KipoTextView name, @NonNull KipoTextView server) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
    this.name = name;
    this.server = server;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller gets a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build fitting layout params while still returning the
    // item's own root, which is then added to parent only on request.
    View root = inflater.inflate(R.layout.item_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.delete;
      // The order is delete, image, name, server. If image and server are both missing, the
      // message names image.
      SquareImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      KipoTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.server;
      KipoTextView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a wrong root type shows up as
      // ClassCastException only after all four lookups have succeeded.
      return new ItemRecentBinding((ConstraintLayout) rootView, delete, image, name, server);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
