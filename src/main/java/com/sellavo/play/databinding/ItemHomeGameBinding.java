/*
 * Binds the item_home_game layout, a ConstraintLayout root with ten required children: layout
 * containers, text views, an icon, a rating view, tags, a download button and a mini-game view.
 * Both inflate overloads lead to bind, which resolves the ten IDs one after another and builds the
 * holder only when all are present. The first absent ID ends the search and is reported by name in
 * a NullPointerException, so later IDs are never checked in that call. Callers reach each view
 * through a public final field set once in the private constructor.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.StarView;
import com.sellavo.play.view.TagsView;
import com.sellavo.play.view.download.DownloadButton;
import com.sellavo.play.view.miniGame.MiniGameView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final KipoTextView duration;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final KipoTextView info;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final MiniGameView miniButton;

  @NonNull
  public final StarView star;

  @NonNull
  public final TagsView tagsView;

  private ItemHomeGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull DownloadButton downloadBtn,
      @NonNull KipoTextView duration, @NonNull GameTitleView gameTitleView,
      @NonNull ShapeableImageView icon, @NonNull KipoTextView info, @NonNull LinearLayout llInfo,
      @NonNull MiniGameView miniButton, @NonNull StarView star, @NonNull TagsView tagsView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.downloadBtn = downloadBtn;
    this.duration = duration;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.info = info;
    this.llInfo = llInfo;
    this.miniButton = miniButton;
    this.star = star;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the flag below decides attachment, and true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches the field order; e.g. if both download_btn and star are absent, the
    // block breaks with id equal to R.id.download_btn, so only that ID appears in the message.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, R.id.buttonContainer);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.download_btn;
      DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, R.id.download_btn);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.duration;
      KipoTextView duration = ViewBindings.findChildViewById(rootView, R.id.duration);
      if (duration == null) {
        break missingId;
      }

      id = R.id.gameTitleView;
      GameTitleView gameTitleView = ViewBindings.findChildViewById(rootView, R.id.gameTitleView);
      if (gameTitleView == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      KipoTextView info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        break missingId;
      }

      // The ID constant is ll_info while the field is llInfo; both refer to the same view.
      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, R.id.ll_info);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.miniButton;
      MiniGameView miniButton = ViewBindings.findChildViewById(rootView, R.id.miniButton);
      if (miniButton == null) {
        break missingId;
      }

      id = R.id.star;
      StarView star = ViewBindings.findChildViewById(rootView, R.id.star);
      if (star == null) {
        break missingId;
      }

      id = R.id.tagsView;
      TagsView tagsView = ViewBindings.findChildViewById(rootView, R.id.tagsView);
      if (tagsView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all ten lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ItemHomeGameBinding((ConstraintLayout) rootView, buttonContainer, downloadBtn,
          duration, gameTitleView, icon, info, llInfo, miniButton, star, tagsView);
    }
    // The numeric ID left by the break becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
