/*
 * Binds the binder_search_associate layout: a LinearLayout root with eleven named descendants.
 * These are the containers bottom, buttonContainer and detailLayout, plus text views, an image, a
 * star view, tags, a mini-game view and a download button. Both inflate overloads end in bind,
 * which also works on a view that is already inflated. bind resolves the ids in the same order as
 * the fields, stops at the first one absent, and then passes all the views to the private
 * constructor. A missing id ends in a NullPointerException that names it. A root of the wrong type
 * ends in a ClassCastException once every lookup has passed.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class BinderSearchAssociateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds bottom, buttonContainer and detailLayout from rootView by id, like every other
   * field. Any nesting of the other views inside them plays no part in the lookup.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final KipoTextView intro;

  @NonNull
  public final MiniGameView miniButton;

  @NonNull
  public final StarView star;

  @NonNull
  public final TagsView tagsView;

  /**
   * Declared as a plain TextView, unlike intro, so only TextView members are reachable through it
   * without a cast.
   */
  @NonNull
  public final TextView title;

  /**
   * Takes the views in the order bind looks them up. Only bind calls it, after every lookup has
   * returned non-null.
   */
  private BinderSearchAssociateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull LinearLayout buttonContainer,
      @NonNull ConstraintLayout detailLayout, @NonNull DownloadButton downloadBtn,
      @NonNull GameTitleView gameTitleView, @NonNull ShapeableImageView icon,
      @NonNull KipoTextView intro, @NonNull MiniGameView miniButton, @NonNull StarView star,
      @NonNull TagsView tagsView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.buttonContainer = buttonContainer;
    this.detailLayout = detailLayout;
    this.downloadBtn = downloadBtn;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.intro = intro;
    this.miniButton = miniButton;
    this.star = star;
    this.tagsView = tagsView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderSearchAssociateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderSearchAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root. parent, when
    // non-null, only provides layout params here.
    View root = inflater.inflate(R.layout.binder_search_associate, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderSearchAssociateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // A break out of this labelled block skips the constructor and falls to the error below. Only
    // the first absent id in the sequence is reported.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only once all eleven children are found, so a mismatched root type
      // surfaces after every lookup has passed.
      return new BinderSearchAssociateBinding((LinearLayout) rootView, bottom, buttonContainer,
          detailLayout, downloadBtn, gameTitleView, icon, intro, miniButton, star, tagsView, title);
    }
    // id still holds the lookup that failed. getResourceName expands it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
