/*
 * Binds the item_access_record_game layout to typed fields for ten child views, including a
 * DownloadButton, a MiniGameView, a StarView and a TagsView. inflate creates the tree without
 * attaching it, optionally adds it to the parent, and always defers to bind. bind resolves every
 * child in a fixed order and builds the holder only when all are present. Fields are final and set
 * once by the private constructor, so a binding reflects exactly the views found at bind time.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.StarView;
import com.sellavo.play.view.TagsView;
import com.sellavo.play.view.download.DownloadButton;
import com.sellavo.play.view.miniGame.MiniGameView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAccessRecordGameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The public view fields are non-null once construction succeeds, since bind refuses to build
   * the binding if any lookup returned null.
   */
  public final LinearLayout buttonContainer;

  public final ImageView checkbox;

  public final DownloadButton downloadBtn;

  public final GameTitleView gameTitleView;

  public final ShapeableImageView icon;

  public final KipoTextView info;

  public final LinearLayout llInfo;

  public final MiniGameView miniButton;

  public final StarView star;

  public final TagsView tagsView;

  private ItemAccessRecordGameBinding(ConstraintLayout rootView, LinearLayout buttonContainer,
      ImageView checkbox, DownloadButton downloadBtn, GameTitleView gameTitleView,
      ShapeableImageView icon, KipoTextView info, LinearLayout llInfo, MiniGameView miniButton,
      StarView star, TagsView tagsView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.checkbox = checkbox;
    this.downloadBtn = downloadBtn;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.info = info;
    this.llInfo = llInfo;
    this.miniButton = miniButton;
    this.star = star;
    this.tagsView = tagsView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAccessRecordGameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAccessRecordGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params; when
    // attachToParent is true the root is added afterwards with addView, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_access_record_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAccessRecordGameBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is reassigned
    // before each search, so after a break it identifies the view that was not found, e.g.
    // R.id.star when only the StarView is absent.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.info;
      KipoTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.miniButton;
      MiniGameView miniButton = ViewBindings.findChildViewById(rootView, id);
      if (miniButton == null) {
        break missingId;
      }

      id = R.id.star;
      StarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tagsView;
      TagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast to ConstraintLayout, so a
      // differently typed root throws ClassCastException here.
      return new ItemAccessRecordGameBinding((ConstraintLayout) rootView, buttonContainer, checkbox,
          downloadBtn, gameTitleView, icon, info, llInfo, miniButton, star, tagsView);
    }
    // Resolves the failing id to its resource name so the exception message identifies the layout
    // entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
