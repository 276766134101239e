/*
 * Wraps the download_task layout, a ConstraintLayout holding an image view, a GameTitleView,
 * several KipoTextViews, two ProgressBars and two containers. inflate creates the tree from
 * R.layout.download_task and passes it to bind. bind finds eleven child views by ID in a fixed
 * order and keeps them in public final fields. No lookup happens after construction, so callers
 * use the fields directly. A layout that lacks any of the IDs makes bind throw rather than return
 * a partial binding.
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

public final class DownloadTaskBinding implements ViewBinding {
  /**
   * Root of the row, cast to ConstraintLayout in bind; a root of any other class makes that cast
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnContainer;

  /**
   * Spelled as its layout ID R.id.contianer, which bind uses to find it; renaming either side
   * alone breaks the lookup.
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
   * Private, so bind is the only caller, and each of the twelve references reaches it already
   * null-checked.
   */
  private DownloadTaskBinding(@NonNull ConstraintLayout rootView,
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
  public static DownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams.
    // Use the three-argument form when the row goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the row's own root, not the parent. The
    // addView call below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.download_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order. When several IDs are missing, only the first, starting with
      // btn_container, is reported.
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
      // findChildViewById is generic, so the result is cast to GameTitleView here. A view of
      // another class under this ID throws ClassCastException instead of breaking out.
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

      // Reached only when all eleven lookups returned non-null, so no field of the binding is ever
      // null.
      return new DownloadTaskBinding((ConstraintLayout) rootView, btnContainer, contianer,
          downloadNetSpeed, downloadPb, downloadProgress, downloadviewPb, downloadviewStatus,
          gameSize, gameTitleView, icon, progressAndSpeed);
    }
    // getResourceName turns the int into a readable package:type/entry name. For example, a
    // missing icon gives a message ending in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
