/*
 * Binds the item_order_recommend_item layout, which holds a LinearLayout, a download button, a
 * title view, an icon, an intro text, a StarView and a TagsView, to typed final fields on a
 * ConstraintLayout root. The two inflate overloads build the tree and pass it to bind, which is
 * also usable on an already inflated view. bind resolves the seven children in a fixed order and
 * fails on the first absent one, with an exception that names its id. The private constructor only
 * stores references, so every binding comes through bind and holds a complete set of views.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOrderRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final KipoTextView intro;

  @NonNull
  public final StarView star;

  @NonNull
  public final TagsView tagsView;

  private ItemOrderRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull DownloadButton downloadBtn,
      @NonNull GameTitleView gameTitleView, @NonNull ShapeableImageView icon,
      @NonNull KipoTextView intro, @NonNull StarView star, @NonNull TagsView tagsView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.downloadBtn = downloadBtn;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.intro = intro;
    this.star = star;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned even when a parent is given. The
    // parent only sets the root's layout params.
    View root = inflater.inflate(R.layout.item_order_recommend_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRecommendItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order sets error priority. With both bottom and tagsView missing, bottom is
      // reported.
      id = R.id.bottom;
      // The generic result is cast to LinearLayout at this assignment. A view with this id but of
      // another type throws ClassCastException before the null check.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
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

      id = R.id.intro;
      KipoTextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.star;
      // star must be a StarView; the assignment cast rejects any other class with
      // ClassCastException.
      StarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tagsView;
      // The lookup uses the id tagsView in camel case, unlike ids such as download_btn. The R
      // field must match the id exactly as it is declared in the layout.
      TagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout for the unchecked cast to succeed.
      return new ItemOrderRecommendItemBinding((ConstraintLayout) rootView, bottom, downloadBtn,
          gameTitleView, icon, intro, star, tagsView);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
