/*
 * Binds item_black_list to typed fields for an avatar image, nick and removeBtn text views, and an
 * EmptyGoneTextView signature, all under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind looks up each of the four children by id and throws naming the first one
 * it cannot find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.EmptyGoneTextView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBlackListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView avatar;

  public final KipoTextView nick;

  public final KipoTextView removeBtn;

  public final EmptyGoneTextView signature;

  private ItemBlackListBinding(ConstraintLayout rootView, ShapeableImageView avatar,
      KipoTextView nick, KipoTextView removeBtn, EmptyGoneTextView signature) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nick = nick;
    this.removeBtn = removeBtn;
    this.signature = signature;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBlackListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBlackListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params only; attaching is a separate addView call, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBlackListBinding bind(View rootView) {
    int id;
    // Exiting the labeled block with break skips the constructor; because id was set just before
    // the failed search, the message below names that exact view, e.g. R.id.remove_btn if it alone
    // is absent.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick;
      KipoTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      KipoTextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.signature;
      EmptyGoneTextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for a root of another type.
      return new ItemBlackListBinding((ConstraintLayout) rootView, avatar, nick, removeBtn,
          signature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
