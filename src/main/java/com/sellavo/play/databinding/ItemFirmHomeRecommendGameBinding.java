/*
 * Binds item_firm_home_recommend_game, a ConstraintLayout root with a GameTitleView, a
 * ShapeableImageView and a KipoTextView, to typed fields. inflate builds the tree and passes it to
 * bind. bind resolves gameTitleView, image and intro in that order, throwing NullPointerException
 * with the first missing id's resource name. An instance exists only when all three are found.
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
import com.sellavo.play.view.GameTitleView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFirmHomeRecommendGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final KipoTextView intro;

  private ItemFirmHomeRecommendGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameTitleView gameTitleView, @NonNull ShapeableImageView image,
      @NonNull KipoTextView intro) {
    this.rootView = rootView;
    this.gameTitleView = gameTitleView;
    this.image = image;
    this.intro = intro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirmHomeRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirmHomeRecommendGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attaching under this method's control; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_firm_home_recommend_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirmHomeRecommendGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // gameTitleView is checked first, so if it and intro are both missing, the message names
      // gameTitleView.
      id = R.id.gameTitleView;
      GameTitleView gameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleView == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.intro;
      KipoTextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // children were found.
      return new ItemFirmHomeRecommendGameBinding((ConstraintLayout) rootView, gameTitleView, image,
          intro);
    }
    // id still holds the id whose lookup failed when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
