/*
 * Gives callers typed access to the item_game_other layout: a ConstraintLayout root holding a
 * SquareImageView and two KipoTextView children, name and server. Both inflate overloads pass the
 * new view to bind, which resolves image, name and server in that order and returns a binding only
 * when all three exist.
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
import com.sellavo.play.arch.view.image.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final KipoTextView name;

  @NonNull
  public final KipoTextView server;

  /**
   * The name and server parameters share a type, so their order must match the call in bind or the
   * two texts end up swapped.
   */
  private ItemGameOtherBinding(@NonNull ConstraintLayout rootView, @NonNull SquareImageView image,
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
  public static ItemGameOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout params; attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.item_game_other, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break out of this block leaves the absent view's id for
    // the error message.
    missingId: {
      id = R.id.image;
      SquareImageView image = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      KipoTextView name = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.server;
      KipoTextView server = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGameOtherBinding((ConstraintLayout) rootView, image, name, server);
    }
    // A missing server view, for example, gives "Missing required view with ID:
    // <package>:id/server".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
