/*
 * Binds the binder_item_search_game layout, giving typed access to eight children of a
 * ConstraintLayout root, among them a DownloadButton, a MiniGameView, a StarView and a TagsView.
 * inflate always inflates without attaching and only then adds the root to the parent if asked, so
 * bind receives the layout root itself. bind checks the children in declaration order and stops at
 * the first missing one. It reports that view's resource name in a NullPointerException.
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
import com.sellavo.play.arch.view.image.SquareImageView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.StarView;
import com.sellavo.play.view.TagsView;
import com.sellavo.play.view.download.DownloadButton;
import com.sellavo.play.view.miniGame.MiniGameView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds final references only and nothing is looked up again after bind. If views are later
 * removed or replaced in the tree, these fields still return the objects found at bind time.
 */
public final class BinderItemSearchGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final SquareImageView icon;

  @NonNull
  public final KipoTextView intro;

  @NonNull
  public final MiniGameView miniButton;

  @NonNull
  public final StarView score;

  @NonNull
  public final TagsView tags;

  /**
   * title is a GameTitleView here, so a view of another class placed under id title fails the
   * typed assignment in bind.
   */
  @NonNull
  public final GameTitleView title;

  private BinderItemSearchGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull DownloadButton download,
      @NonNull SquareImageView icon, @NonNull KipoTextView intro, @NonNull MiniGameView miniButton,
      @NonNull StarView score, @NonNull TagsView tags, @NonNull GameTitleView title) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.download = download;
    this.icon = icon;
    this.intro = intro;
    this.miniButton = miniButton;
    this.score = score;
    this.tags = tags;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderItemSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with null and true, parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static BinderItemSearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_item_search_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderItemSearchGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Eight lookups, each a search of the subtree under rootView. The first null fixes the
    // reported id, so for a view lacking both intro and tags the message names intro.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.download;
      DownloadButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.icon;
      SquareImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.intro;
      KipoTextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.miniButton;
      MiniGameView miniButton = ViewBindings.findChildViewById(rootView, id);
      if (miniButton == null) {
        break missingId;
      }

      id = R.id.score;
      StarView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tags;
      TagsView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      GameTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only here is rootView cast; a root that holds all eight ids but is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new BinderItemSearchGameBinding((ConstraintLayout) rootView, buttonContainer, download,
          icon, intro, miniButton, score, tags, title);
    }
    // id always holds one of the R.id values tried above, so the message carries its name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
