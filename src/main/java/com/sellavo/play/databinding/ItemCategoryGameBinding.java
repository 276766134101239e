/*
 * Binds the views of the R.layout.item_category_game layout to typed fields: a ConstraintLayout
 * root holding a LinearLayout, a download button, a title view, an icon image, an intro text, a
 * star view and a tags view. Both inflate overloads build the view tree and then hand it to bind.
 * bind looks up the seven children by id and passes them to the private constructor. A binding can
 * therefore only come from bind or inflate, and every field it holds is non-null. A missing child
 * makes bind throw rather than return a partial binding.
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

public final class ItemCategoryGameBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  /**
   * Filled from R.id.download_btn, the only field here whose id is spelled differently from the
   * field name.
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
  public final StarView star;

  @NonNull
  public final TagsView tagsView;

  private ItemCategoryGameBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
      @NonNull DownloadButton downloadBtn, @NonNull GameTitleView gameTitleView,
      @NonNull ShapeableImageView icon, @NonNull KipoTextView intro, @NonNull StarView star,
      @NonNull TagsView tagsView) {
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
  public static ItemCategoryGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent to build layout params against, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params for
    // it without attaching; attaching is done by hand below. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_category_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryGameBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name below.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id of the first missing
    // view; for example, if bottom is found but download_btn is not, id is R.id.download_btn and
    // the later five ids are never searched.
    missingId: {
      id = R.id.bottom;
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
      StarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tagsView;
      TagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemCategoryGameBinding((ConstraintLayout) rootView, bottom, downloadBtn,
          gameTitleView, icon, intro, star, tagsView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
