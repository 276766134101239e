/*
 * Gives typed access to the item_game_bg layout: a ConstraintLayout root with a SquareImageView
 * image and the KipoTextViews name and server. Both inflate overloads end in bind, which looks up
 * the three children by id in that order and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding has no null field. ItemGameBinding looks up the same three
 * ids but expects a LinearLayout root instead.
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

public final class ItemGameBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final KipoTextView name;

  @NonNull
  public final KipoTextView server;

  private ItemGameBgBinding(@NonNull ConstraintLayout rootView, @NonNull SquareImageView image,
      @NonNull KipoTextView name, @NonNull KipoTextView server) {
    this.rootView = rootView;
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
  public static ItemGameBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns this layout's root rather than parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_game_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBgBinding bind(@NonNull View rootView) {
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

      // A root that is not a ConstraintLayout, such as the LinearLayout root that ItemGameBinding
      // expects, fails this cast with ClassCastException.
      return new ItemGameBgBinding((ConstraintLayout) rootView, image, name, server);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
