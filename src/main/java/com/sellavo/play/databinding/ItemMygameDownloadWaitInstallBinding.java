/*
 * Binds the item_mygame_download_wait_install layout, a ConstraintLayout root with seven required
 * children, to public final fields. inflate builds the tree and passes it to bind. bind resolves
 * the ids in order and constructs the binding only when all seven are present.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMygameDownloadWaitInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final KipoTextView info;

  @NonNull
  public final KipoTextView install;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final StarView star;

  @NonNull
  public final TagsView tagsView;

  /**
   * Reached only through bind, so all seven fields are non-null once constructed.
   */
  private ItemMygameDownloadWaitInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameTitleView gameTitleView, @NonNull ShapeableImageView icon,
      @NonNull KipoTextView info, @NonNull KipoTextView install, @NonNull LinearLayout llInfo,
      @NonNull StarView star, @NonNull TagsView tagsView) {
    this.rootView = rootView;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.info = info;
    this.install = install;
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
  public static ItemMygameDownloadWaitInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is not attached to anything, and the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMygameDownloadWaitInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the attach, when requested, happens through addView and
    // fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_mygame_download_wait_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMygameDownloadWaitInstallBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order follows the constructor parameters, and id is updated first, so the break
      // carries the failing view's id.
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

      id = R.id.install;
      KipoTextView install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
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

      // ClassCastException results if the root is not a ConstraintLayout.
      return new ItemMygameDownloadWaitInstallBinding((ConstraintLayout) rootView, gameTitleView,
          icon, info, install, llInfo, star, tagsView);
    }
    // Example: with gameTitleView, icon, info and install present but no ll_info, id is
    // R.id.ll_info and the message ends with id/ll_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
