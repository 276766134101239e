/*
 * Binds the dialog_install_remind_single layout: a ConstraintLayout root with a DownloadButton, a
 * KipoTextView, a ShapeableImageView icon and a GameTitleView. Its shape matches the multiple-game
 * binding, but it uses a DownloadButton and a GameTitleView where that binding uses KipoTextViews,
 * so code handling both cannot share field types. bind finds the four views by id and throws with
 * the resource name of the first one absent.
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
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.download.DownloadButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogInstallRemindSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds this view by download_btn and only stores it; no state of the button is set up
   * here.
   */
  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final KipoTextView singleGameComplete;

  @NonNull
  public final ShapeableImageView singleGameIcon;

  @NonNull
  public final GameTitleView singleGameTitle;

  /**
   * Reachable only from bind, so every view passed in has already been found and checked.
   */
  private DialogInstallRemindSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadButton downloadBtn, @NonNull KipoTextView singleGameComplete,
      @NonNull ShapeableImageView singleGameIcon, @NonNull GameTitleView singleGameTitle) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.singleGameComplete = singleGameComplete;
    this.singleGameIcon = singleGameIcon;
    this.singleGameTitle = singleGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallRemindSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallRemindSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so the root is returned rather than the
    // parent. addView then attaches it when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_install_remind_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallRemindSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Lookup order is download_btn, single_game_complete, single_game_icon, single_game_title.
    // Whatever id holds when the block exits is the one reported.
    missingId: {
      id = R.id.download_btn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.single_game_complete;
      KipoTextView singleGameComplete = ViewBindings.findChildViewById(rootView, id);
      if (singleGameComplete == null) {
        break missingId;
      }

      id = R.id.single_game_icon;
      ShapeableImageView singleGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleGameIcon == null) {
        break missingId;
      }

      id = R.id.single_game_title;
      GameTitleView singleGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleGameTitle == null) {
        break missingId;
      }

      return new DialogInstallRemindSingleBinding((ConstraintLayout) rootView, downloadBtn,
          singleGameComplete, singleGameIcon, singleGameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
