/*
 * Binds the item_msg_game layout, a ConstraintLayout root with a SquareImageView, an
 * android.widget.Switch and a GameTitleView, to final fields. inflate builds the view tree and
 * passes it to bind, which requires all three ids before it constructs the binding.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.GameTitleView;

public final class ItemMsgGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final Switch switcher;

  @NonNull
  public final GameTitleView title;

  /**
   * Only bind invokes this, after every lookup has succeeded.
   */
  private ItemMsgGameBinding(@NonNull ConstraintLayout rootView, @NonNull SquareImageView image,
      @NonNull Switch switcher, @NonNull GameTitleView title) {
    this.rootView = rootView;
    this.image = image;
    this.switcher = switcher;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; when requested, addView adds the root to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_msg_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgGameBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Searched in the order image, switcher, title; the first missing one ends the block.
      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.switcher;
      Switch switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.title;
      GameTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMsgGameBinding((ConstraintLayout) rootView, image, switcher, title);
    }
    // Example: without a switcher, id is R.id.switcher and the message ends with id/switcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
