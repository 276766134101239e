/*
 * Binds the views of the item_game_similar_mini layout, whose root is a LinearLayout that also
 * doubles as gameContainer, and exposes an image and two text views as final fields. Both inflate
 * overloads end in bind, which casts the root and then looks up each required child by ID in a
 * fixed order. It either builds the holder or throws a NullPointerException naming the first ID it
 * could not find.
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

public final class ItemGameSimilarMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of finding a
   * child, so getRoot() and gameContainer always return one view.
   */
  @NonNull
  public final LinearLayout gameContainer;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final KipoTextView playNum;

  @NonNull
  public final KipoTextView title;

  private ItemGameSimilarMiniBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gameContainer, @NonNull SquareImageView image,
      @NonNull KipoTextView playNum, @NonNull KipoTextView title) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.image = image;
    this.playNum = playNum;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameSimilarMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSimilarMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // while leaving attachment to the flag below; attachToParent true therefore needs a non-null
    // parent to call addView on.
    View root = inflater.inflate(R.layout.item_game_similar_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSimilarMiniBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // instead of the missing-view message.
    LinearLayout gameContainer = (LinearLayout) rootView;

    int id;
    // id is set before each lookup so that a break leaves it holding the ID that was not found;
    // e.g. if image exists but play_num does not, id is R.id.play_num when the block ends.
    missingId: {
      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.play_num;
      KipoTextView playNum = ViewBindings.findChildViewById(rootView, R.id.play_num);
      if (playNum == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ItemGameSimilarMiniBinding((LinearLayout) rootView, gameContainer, image, playNum,
          title);
    }
    // getResourceName turns the numeric ID into its readable resource name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
