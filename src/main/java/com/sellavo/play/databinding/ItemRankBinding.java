/*
 * Binds the item_rank layout: a ConstraintLayout root with eight required children. They are a
 * LinearLayout named bottom, a DownloadButton, a GameTitleView, a ShapeableImageView icon, the
 * KipoTextViews intro and position, a StarView and a TagsView. Apart from bottom, these are the
 * same views as in ItemRankAppointmentBinding, which instead has iconContainer and middle. inflate
 * produces the root, and bind resolves the children in field order and throws on the first one
 * that is missing.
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

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only LinearLayout in this binding, found under R.id.bottom.
   */
  @NonNull
  public final LinearLayout bottom;

  /**
   * This view is found under the snake_case id download_btn.
   */
  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final KipoTextView intro;

  @NonNull
  public final KipoTextView position;

  @NonNull
  public final StarView star;

  @NonNull
  public final TagsView tagsView;

  /**
   * bind passes all eight children positionally in this order. Several share the type
   * KipoTextView, so swapping two arguments would compile and still bind the wrong views.
   */
  private ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
      @NonNull DownloadButton downloadBtn, @NonNull GameTitleView gameTitleView,
      @NonNull ShapeableImageView icon, @NonNull KipoTextView intro, @NonNull KipoTextView position,
      @NonNull StarView star, @NonNull TagsView tagsView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.downloadBtn = downloadBtn;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.intro = intro;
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
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives a detached root with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply the layout params, and the
    // result is still the item's own root.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom;
      // bottom is checked first. If it and any later child are both absent, the error names
      // bottom.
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
      // tagsView is the last lookup, so reaching the return below means all eight ids matched.
      TagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      return new ItemRankBinding((ConstraintLayout) rootView, bottom, downloadBtn, gameTitleView,
          icon, intro, position, star, tagsView);
    }
    // This is reached only by a break, and id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
