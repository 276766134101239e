/*
 * Binds the download_task_recommend_related layout with the same eleven child IDs and view types
 * that DownloadTaskBinding uses, under a ConstraintLayout root. inflate loads
 * R.layout.download_task_recommend_related and hands the root to bind, which resolves each child
 * in turn. The first ID that cannot be found stops the search and raises NullPointerException
 * naming it. If this layout and download_task drift apart in IDs or view classes, the binding that
 * no longer matches its layout fails in bind.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.GameTitleView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadTaskRecommendRelatedBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnContainer;

  /**
   * Keeps the spelling of R.id.contianer, the ID bind searches for.
   */
  @NonNull
  public final FrameLayout contianer;

  @NonNull
  public final KipoTextView downloadNetSpeed;

  @NonNull
  public final ProgressBar downloadPb;

  @NonNull
  public final KipoTextView downloadProgress;

  @NonNull
  public final ProgressBar downloadviewPb;

  @NonNull
  public final KipoTextView downloadviewStatus;

  @NonNull
  public final KipoTextView gameSize;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final ConstraintLayout progressAndSpeed;

  /**
   * Private: only bind builds instances, after confirming every child exists.
   */
  private DownloadTaskRecommendRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnContainer, @NonNull FrameLayout contianer,
      @NonNull KipoTextView downloadNetSpeed, @NonNull ProgressBar downloadPb,
      @NonNull KipoTextView downloadProgress, @NonNull ProgressBar downloadviewPb,
      @NonNull KipoTextView downloadviewStatus, @NonNull KipoTextView gameSize,
      @NonNull GameTitleView gameTitleView, @NonNull ShapeableImageView icon,
      @NonNull ConstraintLayout progressAndSpeed) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.contianer = contianer;
    this.downloadNetSpeed = downloadNetSpeed;
    this.downloadPb = downloadPb;
    this.downloadProgress = downloadProgress;
    this.downloadviewPb = downloadviewPb;
    this.downloadviewStatus = downloadviewStatus;
    this.gameSize = gameSize;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.progressAndSpeed = progressAndSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadTaskRecommendRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root's layout_ attributes then get no
    // matching LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadTaskRecommendRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false here lets the root's LayoutParams match the
    // parent's type. Attaching is then done explicitly, so a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.download_task_recommend_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadTaskRecommendRelatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so a break leaves id pointing at the view that
      // was not found.
      id = R.id.btn_container;
      FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.contianer;
      FrameLayout contianer = ViewBindings.findChildViewById(rootView, id);
      if (contianer == null) {
        break missingId;
      }

      id = R.id.download_netSpeed;
      KipoTextView downloadNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadNetSpeed == null) {
        break missingId;
      }

      id = R.id.download_pb;
      ProgressBar downloadPb = ViewBindings.findChildViewById(rootView, id);
      if (downloadPb == null) {
        break missingId;
      }

      id = R.id.download_progress;
      KipoTextView downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.downloadview_pb;
      // The generic result is cast to ProgressBar on assignment. A view of another class under
      // downloadview_pb throws ClassCastException rather than taking the missing-ID path.
      ProgressBar downloadviewPb = ViewBindings.findChildViewById(rootView, id);
      if (downloadviewPb == null) {
        break missingId;
      }

      id = R.id.downloadview_status;
      KipoTextView downloadviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (downloadviewStatus == null) {
        break missingId;
      }

      id = R.id.game_size;
      KipoTextView gameSize = ViewBindings.findChildViewById(rootView, id);
      if (gameSize == null) {
        break missingId;
      }

      id = R.id.gameTitleView;
      GameTitleView gameTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleView == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_and_speed;
      ConstraintLayout progressAndSpeed = ViewBindings.findChildViewById(rootView, id);
      if (progressAndSpeed == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded. The casts of rootView and of each child
      // have already run by this point.
      return new DownloadTaskRecommendRelatedBinding((ConstraintLayout) rootView, btnContainer,
          contianer, downloadNetSpeed, downloadPb, downloadProgress, downloadviewPb,
          downloadviewStatus, gameSize, gameTitleView, icon, progressAndSpeed);
    }
    // Example: if download_pb is absent, id equals R.id.download_pb and the message names
    // id/download_pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
