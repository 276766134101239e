/*
 * Binds the activity_firm_home layout, rooted in a FrameLayout, to fourteen typed fields, among
 * them an AppBarLayout, a Toolbar, a ConstraintLayout, a FrameLayout and a nested header binding.
 * inflate builds the views and calls bind, which resolves the IDs in the same order as the fields.
 * The view with the header_view ID is handed to HeaderFirmHomeBinding.bind, so the header's
 * children are reached through that nested object. A missing ID anywhere stops bind with a
 * NullPointerException that names it.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.image.SquareImageView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFirmHomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final KipoTextView gameListTitle;

  @NonNull
  public final KipoTextView gameNum;

  /**
   * Typed as the nested binding rather than as a View, so code reaches the header's children
   * through this object.
   */
  @NonNull
  public final HeaderFirmHomeBinding headerView;

  @NonNull
  public final KipoTextView hot;

  @NonNull
  public final KipoTextView lastest;

  @NonNull
  public final KipoTextView score;

  @NonNull
  public final ConstraintLayout sortBar;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final SquareImageView toolBarAvatar;

  @NonNull
  public final KipoTextView toolBarName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and calls it only once all fourteen lookups have produced
   * non-null results.
   */
  private ActivityFirmHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView back,
      @NonNull FrameLayout fragmentContainer, @NonNull KipoTextView gameListTitle,
      @NonNull KipoTextView gameNum, @NonNull HeaderFirmHomeBinding headerView,
      @NonNull KipoTextView hot, @NonNull KipoTextView lastest, @NonNull KipoTextView score,
      @NonNull ConstraintLayout sortBar, @NonNull LinearLayout sortLayout,
      @NonNull SquareImageView toolBarAvatar, @NonNull KipoTextView toolBarName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.gameListTitle = gameListTitle;
    this.gameNum = gameNum;
    this.headerView = headerView;
    this.hot = hot;
    this.lastest = lastest;
    this.score = score;
    this.sortBar = sortBar;
    this.sortLayout = sortLayout;
    this.toolBarAvatar = toolBarAvatar;
    this.toolBarName = toolBarName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can produce layout params for the root; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_firm_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so a break leaves it holding the failed ID; for
      // instance, if appbar_layout and back resolve but fragment_container does not, the exception
      // names fragment_container.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.game_list_title;
      KipoTextView gameListTitle = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameListTitle == null) {
        break missingId;
      }

      id = R.id.game_num;
      KipoTextView gameNum = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameNum == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Looked up as a plain View with no cast; its concrete type is left to the nested binding.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the header binding is created even when a later
      // ID such as hot turns out to be missing; in that case it is discarded when the block exits
      // and the exception reports the later ID.
      HeaderFirmHomeBinding binding_headerView = HeaderFirmHomeBinding.bind(headerView);

      id = R.id.hot;
      KipoTextView hot = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.lastest;
      KipoTextView lastest = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (lastest == null) {
        break missingId;
      }

      id = R.id.score;
      KipoTextView score = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sort_bar;
      ConstraintLayout sortBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortBar == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      LinearLayout sortLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar_avatar;
      SquareImageView toolBarAvatar = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolBarAvatar == null) {
        break missingId;
      }

      id = R.id.tool_bar_name;
      KipoTextView toolBarName = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolBarName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root type throws
      // ClassCastException here.
      return new ActivityFirmHomeBinding((FrameLayout) rootView, appbarLayout, back,
          fragmentContainer, gameListTitle, gameNum, binding_headerView, hot, lastest, score,
          sortBar, sortLayout, toolBarAvatar, toolBarName, toolbar);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
