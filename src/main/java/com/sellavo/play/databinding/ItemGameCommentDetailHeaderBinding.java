/*
 * Gives callers typed access to the views of the item_game_comment_detail_header layout. Both
 * inflate overloads end in bind, which looks up six child views by id and stores them in final
 * public fields, so callers reach the button container, download button, title view, icon, info
 * text and mini-game view without searching the tree again. A missing id stops construction with
 * an exception, so a returned binding never holds a null field.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.download.DownloadButton;
import com.sellavo.play.view.miniGame.MiniGameView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameCommentDetailHeaderBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final DownloadButton downloadbtn;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final KipoTextView info;

  @NonNull
  public final MiniGameView miniButton;

  private ItemGameCommentDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull DownloadButton downloadbtn,
      @NonNull GameTitleView gameTitleView, @NonNull ShapeableImageView icon,
      @NonNull KipoTextView info, @NonNull MiniGameView miniButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.downloadbtn = downloadbtn;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.info = info;
    this.miniButton = miniButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root, so it has none until
   * something adds it to a container.
   */
  @NonNull
  public static ItemGameCommentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCommentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from parent, and
    // leaves attaching to the next step; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_game_comment_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCommentDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so a break from any check leaves id
    // naming the absent view; views are checked in this fixed order and only the first gap is
    // reported.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.downloadbtn;
      DownloadButton downloadbtn = (DownloadButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadbtn == null) {
        break missingId;
      }

      id = R.id.gameTitleView;
      GameTitleView gameTitleView = (GameTitleView) ViewBindings.findChildViewById(rootView, id);
      if (gameTitleView == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      KipoTextView info = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.miniButton;
      MiniGameView miniButton = (MiniGameView) ViewBindings.findChildViewById(rootView, id);
      if (miniButton == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemGameCommentDetailHeaderBinding((ConstraintLayout) rootView, buttonContainer,
          downloadbtn, gameTitleView, icon, info, miniButton);
    }
    // getResourceName turns the numeric id into a readable name, so a missing icon gives a message
    // ending in "<package>:id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
