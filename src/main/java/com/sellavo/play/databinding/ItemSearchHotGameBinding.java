/*
 * Binds the item_search_hot_game row, exposing its root ConstraintLayout and seven descendants:
 * the flag image, the ShapeableImageView icon, a nested infoLayout and the title, num, rank and
 * server texts. inflate builds the tree and delegates to bind, which looks the seven ids up in
 * declaration order and stops at the first one not found. All fields are final, so a binding stays
 * tied to the tree it was created from.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSearchHotGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView flag;

  @NonNull
  public final ShapeableImageView hotGameIcon;

  @NonNull
  public final KipoTextView hotGameTitle;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final KipoTextView num;

  @NonNull
  public final KipoTextView rank;

  @NonNull
  public final KipoTextView server;

  private ItemSearchHotGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView flag, @NonNull ShapeableImageView hotGameIcon,
      @NonNull KipoTextView hotGameTitle, @NonNull ConstraintLayout infoLayout,
      @NonNull KipoTextView num, @NonNull KipoTextView rank, @NonNull KipoTextView server) {
    this.rootView = rootView;
    this.flag = flag;
    this.hotGameIcon = hotGameIcon;
    this.hotGameTitle = hotGameTitle;
    this.infoLayout = infoLayout;
    this.num = num;
    this.rank = rank;
    this.server = server;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root even though it is not attached here;
    // when attachToParent is true it must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_search_hot_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotGameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one failure path: a break leaves id holding the missing
    // child's id, and the code after the block turns it into an exception.
    missingId: {
      id = R.id.flag;
      SquareImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.hot_game_icon;
      // findChildViewById is generic, so the cast to ShapeableImageView happens at this
      // assignment; a view with this id but another type throws ClassCastException, not the
      // missing-view error.
      ShapeableImageView hotGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotGameIcon == null) {
        break missingId;
      }

      id = R.id.hot_game_title;
      KipoTextView hotGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotGameTitle == null) {
        break missingId;
      }

      id = R.id.info_layout;
      // info_layout is searched like any other descendant, and in this layout it must be a
      // ConstraintLayout.
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.num;
      KipoTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.rank;
      KipoTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.server;
      KipoTextView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      return new ItemSearchHotGameBinding((ConstraintLayout) rootView, flag, hotGameIcon,
          hotGameTitle, infoLayout, num, rank, server);
    }
    // getResourceName gives the package:type/entry form, so a missing hot_game_title, for example,
    // is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
