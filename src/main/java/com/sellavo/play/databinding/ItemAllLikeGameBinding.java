/*
 * Binds item_all_like_game to typed fields for seven required child views under a ConstraintLayout
 * root. inflate builds the view tree and passes its root to bind. bind checks each child by id in
 * declaration order and either returns a fully populated binding or throws naming the first
 * missing id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class ItemAllLikeGameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DownloadButton downloadBtn;

  public final GameTitleView gameTitleView;

  public final ShapeableImageView icon;

  public final KipoTextView info;

  public final LinearLayout llInfo;

  public final StarView star;

  public final TagsView tagsView;

  private ItemAllLikeGameBinding(ConstraintLayout rootView, DownloadButton downloadBtn,
      GameTitleView gameTitleView, ShapeableImageView icon, KipoTextView info,
      LinearLayout llInfo, StarView star, TagsView tagsView) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.info = info;
    this.llInfo = llInfo;
    this.star = star;
    this.tagsView = tagsView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAllLikeGameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAllLikeGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params without adding it; a null parent is valid only when attachToParent is false,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_all_like_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAllLikeGameBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null; if both icon and star are missing,
    // only R.id.icon is reported because it is checked first.
    missingId: {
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

      // The rootView cast assumes the layout's top element is a ConstraintLayout; any other root
      // type makes bind throw ClassCastException rather than the missing-view NullPointerException
      // below.
      return new ItemAllLikeGameBinding((ConstraintLayout) rootView, downloadBtn, gameTitleView,
          icon, info, llInfo, star, tagsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
