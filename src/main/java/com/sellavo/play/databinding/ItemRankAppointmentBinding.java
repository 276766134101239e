/*
 * Binds the item_rank_appointment layout: a ConstraintLayout root with nine required children,
 * namely a DownloadButton, a GameTitleView, a ShapeableImageView icon, two LinearLayouts
 * (icon_container and middle), two KipoTextViews (intro and position), a StarView and a TagsView.
 * inflate only creates the tree. bind then walks the nine ids in a fixed order, stops at the first
 * one that is absent, and builds the binding through the private constructor only when every
 * lookup succeeds. Fields are final and set once, so a binding never refers to views added later.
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

public final class ItemRankAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is looked up by the snake_case id download_btn, while the field uses camelCase.
   */
  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  /**
   * This field comes from R.id.icon_container. It is the LinearLayout found under that id and is
   * kept apart from icon.
   */
  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final KipoTextView intro;

  /**
   * This is a second LinearLayout in the row, found under R.id.middle.
   */
  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final KipoTextView position;

  @NonNull
  public final StarView star;

  @NonNull
  public final TagsView tagsView;

  /**
   * The parameter order matches the lookup order in bind, and bind passes the views positionally,
   * so reordering one side without the other would swap views of the same type.
   */
  private ItemRankAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadButton downloadBtn, @NonNull GameTitleView gameTitleView,
      @NonNull ShapeableImageView icon, @NonNull LinearLayout iconContainer,
      @NonNull KipoTextView intro, @NonNull LinearLayout middle, @NonNull KipoTextView position,
      @NonNull StarView star, @NonNull TagsView tagsView) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.intro = intro;
    this.middle = middle;
    this.position = position;
    this.star = star;
    this.tagsView = tagsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the returned root has layout params for parent's type but is
    // not yet in the parent.
    View root = inflater.inflate(R.layout.item_rank_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankAppointmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.download_btn;
      // The checks follow field order: download_btn, gameTitleView, icon, icon_container, intro,
      // middle, position, star, tagsView. If both icon_container and star are absent, the
      // exception names icon_container.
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

      id = R.id.icon_container;
      // A view found under this id but of another type fails at this assignment with
      // ClassCastException, not with the missing-view error.
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.intro;
      KipoTextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.middle;
      LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.position;
      KipoTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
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

      // Because of the ConstraintLayout cast, a root of another type throws ClassCastException
      // only after all nine children have been found.
      return new ItemRankAppointmentBinding((ConstraintLayout) rootView, downloadBtn, gameTitleView,
          icon, iconContainer, intro, middle, position, star, tagsView);
    }
    // Reached only through a break. id holds the first unmatched lookup, and getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
