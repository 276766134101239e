/*
 * Gives typed access to the eleven child views of the item_coming_new_game layout under a
 * ConstraintLayout root. These are text views, a download button, a title view, two image views, a
 * star container, a tags view, and a video view inside a rounded frame. inflate creates the view
 * tree and hands its root to bind. bind looks up every child in a fixed order and builds the
 * binding only when all are present. Any absent child ends the process with a NullPointerException
 * naming that child's resource.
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
import com.sellavo.play.arch.view.image.RatioImageView;
import com.sellavo.play.video.VideoItemView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.RoundFrameLayout;
import com.sellavo.play.view.TagsView;
import com.sellavo.play.view.download.DownloadButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemComingNewGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView cornerMark;

  @NonNull
  public final KipoTextView desc;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final KipoTextView score;

  @NonNull
  public final LinearLayout starContianer;

  @NonNull
  public final TagsView tagsView;

  @NonNull
  public final VideoItemView videoView;

  @NonNull
  public final RoundFrameLayout videoViewLayout;

  /**
   * Only bind calls this, and only after every one of the eleven lookups returned non-null.
   */
  private ItemComingNewGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView cornerMark, @NonNull KipoTextView desc,
      @NonNull DownloadButton downloadBtn, @NonNull GameTitleView gameTitleView,
      @NonNull ShapeableImageView icon, @NonNull RatioImageView image, @NonNull KipoTextView score,
      @NonNull LinearLayout starContianer, @NonNull TagsView tagsView,
      @NonNull VideoItemView videoView, @NonNull RoundFrameLayout videoViewLayout) {
    this.rootView = rootView;
    this.cornerMark = cornerMark;
    this.desc = desc;
    this.downloadBtn = downloadBtn;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.image = image;
    this.score = score;
    this.starContianer = starContianer;
    this.tagsView = tagsView;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComingNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComingNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, not the parent. The parent,
    // when given, still provides layout params for that root.
    View root = inflater.inflate(R.layout.item_coming_new_game, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComingNewGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: corner_mark, desc, download_btn, gameTitleView, icon, image,
    // score, star_contianer, tagsView, video_view, video_view_layout. Each assigns id first, so
    // the first null found breaks out with id naming it, and later ids are never checked. The
    // casts assume each id maps to the stated view type; a mismatch throws ClassCastException
    // instead.
    missingId: {
      id = R.id.corner_mark;
      KipoTextView cornerMark = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (cornerMark == null) {
        break missingId;
      }

      id = R.id.desc;
      KipoTextView desc = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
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

      id = R.id.image;
      RatioImageView image = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.score;
      KipoTextView score = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.star_contianer;
      LinearLayout starContianer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (starContianer == null) {
        break missingId;
      }

      id = R.id.tagsView;
      TagsView tagsView = (TagsView) ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoItemView videoView = (VideoItemView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_layout;
      RoundFrameLayout videoViewLayout = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // Reached only when no break fired. The root must itself be a ConstraintLayout for this cast
      // to succeed.
      return new ItemComingNewGameBinding((ConstraintLayout) rootView, cornerMark, desc,
          downloadBtn, gameTitleView, icon, image, score, starContianer, tagsView, videoView,
          videoViewLayout);
    }
    // Example: if the layout lacks score but has the six views before it, the break fires at
    // score. getResourceName turns R.id.score into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
