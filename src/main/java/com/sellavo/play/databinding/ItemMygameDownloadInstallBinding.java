/*
 * Binds the views of the item_mygame_download_install layout to typed final fields, so callers can
 * reach the download button, title, icon, info text, info container, star and tags views without
 * their own lookups. Both inflate overloads end in bind, which looks up each child by ID in a
 * fixed order and only then calls the private constructor. An instance therefore exists only when
 * every view was found. The first absent view ends the lookup chain and surfaces as an exception
 * naming that ID.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class ItemMygameDownloadInstallBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed view to it; a layout whose root is
   * some other type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final KipoTextView info;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final StarView star;

  @NonNull
  public final TagsView tagsView;

  /**
   * Private, so bind is the only way to build an instance and every field is non-null once one is
   * handed out.
   */
  private ItemMygameDownloadInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadButton downloadBtn, @NonNull GameTitleView gameTitleView,
      @NonNull ShapeableImageView icon, @NonNull KipoTextView info, @NonNull LinearLayout llInfo,
      @NonNull StarView star, @NonNull TagsView tagsView) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMygameDownloadInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMygameDownloadInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so a given parent only supplies layout params;
    // attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.item_mygame_download_install, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMygameDownloadInstallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the error path with id still set to the failing
    // ID; since lookups run in this order, if both icon and star are absent the message names
    // icon.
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

      // Constructor arguments are positional, so their order must match the parameter list.
      return new ItemMygameDownloadInstallBinding((ConstraintLayout) rootView, downloadBtn,
          gameTitleView, icon, info, llInfo, star, tagsView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
