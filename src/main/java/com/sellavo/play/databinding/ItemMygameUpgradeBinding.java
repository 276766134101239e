/*
 * Binds the item_mygame_upgrade layout, which holds an arrow image, a download button, a title, an
 * icon, four KipoTextView texts and a LimitedLinearLayout, to typed final fields. Callers either
 * inflate the layout through the two inflate overloads or pass an existing tree to bind. inflate
 * always routes through bind, so both paths apply the same checks. bind searches for the nine
 * children in a fixed order and fails fast with the first missing id. getRoot hands back the
 * ConstraintLayout root for use as an item view.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.LimitedLinearLayout;
import com.sellavo.play.view.download.DownloadButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMygameUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final KipoTextView ignore;

  @NonNull
  public final LimitedLinearLayout llVersion;

  @NonNull
  public final KipoTextView size;

  @NonNull
  public final KipoTextView updateLog;

  @NonNull
  public final KipoTextView version;

  private ItemMygameUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull DownloadButton downloadBtn, @NonNull GameTitleView gameTitleView,
      @NonNull ShapeableImageView icon, @NonNull KipoTextView ignore,
      @NonNull LimitedLinearLayout llVersion, @NonNull KipoTextView size,
      @NonNull KipoTextView updateLog, @NonNull KipoTextView version) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.downloadBtn = downloadBtn;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.ignore = ignore;
    this.llVersion = llVersion;
    this.size = size;
    this.updateLog = updateLog;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMygameUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMygameUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. When parent is non-null, it still
    // provides the layout params for that root.
    View root = inflater.inflate(R.layout.item_mygame_upgrade, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMygameUpgradeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // When several children are missing, the order of these lookups decides which id appears in
      // the error message. Here arrow is checked first.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.download_btn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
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

      id = R.id.ignore;
      KipoTextView ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      id = R.id.ll_version;
      // The result is cast to LimitedLinearLayout on assignment. If ll_version names a view of
      // another class, this throws ClassCastException before the null check.
      LimitedLinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.size;
      KipoTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.update_log;
      // The lookup uses the id update_log, while the field is named updateLog. Renaming the id in
      // the layout requires changing this line.
      KipoTextView updateLog = ViewBindings.findChildViewById(rootView, id);
      if (updateLog == null) {
        break missingId;
      }

      id = R.id.version;
      KipoTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The unchecked cast needs the layout's root to be a ConstraintLayout.
      return new ItemMygameUpgradeBinding((ConstraintLayout) rootView, arrow, downloadBtn,
          gameTitleView, icon, ignore, llVersion, size, updateLog, version);
    }
    // id here is always the last one assigned, which is the id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
