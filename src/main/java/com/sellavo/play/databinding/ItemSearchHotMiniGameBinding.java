/*
 * Binds the item_search_hot_mini_game row: a root ConstraintLayout with a ShapeableImageView icon,
 * a LinearLayout infoLayout and the title, num, tag and tag2 texts. bind finds the six children in
 * declaration order and returns a binding only when all are present; inflate builds the tree from
 * the layout and then calls bind.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSearchHotMiniGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView hotGameIcon;

  @NonNull
  public final KipoTextView hotGameTitle;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final KipoTextView num;

  @NonNull
  public final KipoTextView tag;

  @NonNull
  public final KipoTextView tag2;

  private ItemSearchHotMiniGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView hotGameIcon, @NonNull KipoTextView hotGameTitle,
      @NonNull LinearLayout infoLayout, @NonNull KipoTextView num, @NonNull KipoTextView tag,
      @NonNull KipoTextView tag2) {
    this.rootView = rootView;
    this.hotGameIcon = hotGameIcon;
    this.hotGameTitle = hotGameTitle;
    this.infoLayout = infoLayout;
    this.num = num;
    this.tag = tag;
    this.tag2 = tag2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot to a container
    // and the root gets its params from there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since parent is dereferenced
    // without a check.
    View root = inflater.inflate(R.layout.item_search_hot_mini_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotMiniGameBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that child's id, so the later children are
    // not searched; for example, a layout without tag2 passes five lookups and then reports tag2.
    missingId: {
      id = R.id.hot_game_icon;
      ShapeableImageView hotGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotGameIcon == null) {
        break missingId;
      }

      id = R.id.hot_game_title;
      KipoTextView hotGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotGameTitle == null) {
        break missingId;
      }

      id = R.id.info_layout;
      // The same info_layout id is bound as a LinearLayout here but as a ConstraintLayout in the
      // hot game row, so each layout must declare the matching type or this assignment throws
      // ClassCastException.
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.num;
      KipoTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tag;
      KipoTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag2;
      KipoTextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      return new ItemSearchHotMiniGameBinding((ConstraintLayout) rootView, hotGameIcon,
          hotGameTitle, infoLayout, num, tag, tag2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
