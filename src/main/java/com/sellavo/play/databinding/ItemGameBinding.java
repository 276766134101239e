/*
 * Typed view references for the item_game layout: a LinearLayout root with a SquareImageView image
 * and the KipoTextViews name and server. inflate builds the tree and passes its root to bind, or a
 * root inflated elsewhere can be passed to bind directly. bind looks the children up in the order
 * image, name, server and throws a NullPointerException naming the first absent id, so a returned
 * binding never has a null field.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;

public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final KipoTextView name;

  @NonNull
  public final KipoTextView server;

  /**
   * name and server share a type, so swapping them in a call would still compile; bind passes them
   * in field order.
   */
  private ItemGameBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView image,
      @NonNull KipoTextView name, @NonNull KipoTextView server) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.server = server;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root pointing at the inflated item rather than parent; attachToParent set to
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      return new ItemGameBinding((LinearLayout) rootView, image, name, server);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
