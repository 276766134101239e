/*
 * Holds typed references to the nine children of the item_mygame_subscribe_tab layout: two images,
 * three KipoTextView texts, a download button, a title view, an icon and a LinearLayout. Both
 * inflate overloads produce the view tree and pass it to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all nine are present. Otherwise it throws
 * NullPointerException naming the first missing id. Fields are final and set once in the private
 * constructor, so a binding always reflects the tree it was built from.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.view.GameTitleView;
import com.sellavo.play.view.download.DownloadButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMygameSubscribeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoAction;

  @NonNull
  public final KipoTextView autoFlag;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final DownloadButton downloadBtn;

  @NonNull
  public final GameTitleView gameTitleView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final KipoTextView info;

  @NonNull
  public final LinearLayout moreAction;

  @NonNull
  public final KipoTextView time;

  private ItemMygameSubscribeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoAction, @NonNull KipoTextView autoFlag, @NonNull ImageView checkbox,
      @NonNull DownloadButton downloadBtn, @NonNull GameTitleView gameTitleView,
      @NonNull ShapeableImageView icon, @NonNull KipoTextView info,
      @NonNull LinearLayout moreAction, @NonNull KipoTextView time) {
    this.rootView = rootView;
    this.autoAction = autoAction;
    this.autoFlag = autoFlag;
    this.checkbox = checkbox;
    this.downloadBtn = downloadBtn;
    this.gameTitleView = gameTitleView;
    this.icon = icon;
    this.info = info;
    this.moreAction = moreAction;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMygameSubscribeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMygameSubscribeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the layout root, not the parent. The
    // parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_mygame_subscribe_tab, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMygameSubscribeTabBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Order matters only for error reporting. If auto_action and time are both missing,
      // auto_action is the id named in the exception.
      id = R.id.auto_action;
      // The lookup's generic result is cast to ImageView on assignment. A view with this id but of
      // another class throws ClassCastException rather than being treated as missing.
      ImageView autoAction = ViewBindings.findChildViewById(rootView, id);
      if (autoAction == null) {
        break missingId;
      }

      id = R.id.auto_flag;
      KipoTextView autoFlag = ViewBindings.findChildViewById(rootView, id);
      if (autoFlag == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.download_btn;
      // The same assignment cast applies here: the view with id download_btn must be a
      // DownloadButton.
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

      id = R.id.more_action;
      // more_action must be a LinearLayout; a view of another class with this id fails the cast at
      // this assignment.
      LinearLayout moreAction = ViewBindings.findChildViewById(rootView, id);
      if (moreAction == null) {
        break missingId;
      }

      id = R.id.time;
      KipoTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new ItemMygameSubscribeTabBinding((ConstraintLayout) rootView, autoAction, autoFlag,
          checkbox, downloadBtn, gameTitleView, icon, info, moreAction, time);
    }
    // Runs only after a break. At that point id is the one whose lookup returned null, because
    // each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form, e.g. com.sellavo.play:id/time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
