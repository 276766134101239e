/*
 * Gives typed access to the eight child views of the item_coming_old_game layout under a
 * ConstraintLayout root. These are a corner text, a download button, a title view, a shaped icon,
 * an intro text, a LinearLayout named middle, a StarView and a TagsView. Instances are produced
 * only by bind, which both inflate overloads call after creating the view. bind checks every child
 * in sequence and throws on the first one missing.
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
import com.sellavo.play.view.StarView;
import com.sellavo.play.view.TagsView;
import com.sellavo.play.view.download.DownloadButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemComingOldGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView cornerMark;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final KipoTextView intro;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final StarView star;

  @NonNull
  public final TagsView tagsView;

  /**
   * Private constructor; bind supplies all eight views after confirming each exists.
   */
  private ItemComingOldGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView cornerMark, @NonNull DownloadButton downloadBtn,
      @NonNull GameTitleView gameTitleView, @NonNull ShapeableImageView icon,
      @NonNull KipoTextView intro, @NonNull LinearLayout middle, @NonNull StarView star,
      @NonNull TagsView tagsView) {
    this.rootView = rootView;
    this.cornerMark = cornerMark;
    this.downloadBtn = downloadBtn;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.intro = intro;
    this.middle = middle;
    this.star = star;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComingOldGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComingOldGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the item root that bind casts. Passing the parent
    // still lets the inflater apply its layout params.
    View root = inflater.inflate(R.layout.item_coming_old_game, parent, false);
    // parent is used directly when this flag is true, so it must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComingOldGameBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookup is corner_mark, download_btn, gameTitleView, icon, intro, middle, star,
    // tagsView. id is updated before each search, so a break leaves it on the failing child.
    missingId: {
      id = R.id.corner_mark;
      KipoTextView cornerMark = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (cornerMark == null) {
        break missingId;
      }

      id = R.id.download_btn;
      DownloadButton downloadBtn = (DownloadButton) ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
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

      id = R.id.intro;
      KipoTextView intro = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.middle;
      LinearLayout middle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.star;
      // A view with id star that is not a StarView would throw ClassCastException rather than
      // reach the null check.
      StarView star = (StarView) ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tagsView;
      TagsView tagsView = (TagsView) ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      return new ItemComingOldGameBinding((ConstraintLayout) rootView, cornerMark, downloadBtn,
          gameTitleView, icon, intro, middle, star, tagsView);
    }
    // Example: a layout missing only intro passes the first four checks and breaks at intro. The
    // message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
