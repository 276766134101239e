/*
 * Exposes the views of the item_game_comment_detail_filter layout: a ConstraintLayout root with
 * the KipoTextViews asc, desc, num and wanjiapingjia and the LinearLayout type. Both inflate
 * overloads end in bind, which fetches the five children in that order and builds the binding only
 * when all are present. The first id that finds nothing ends the search and is named in a
 * NullPointerException, so callers never receive a binding with a null field.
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

public final class ItemGameCommentDetailFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView asc;

  @NonNull
  public final KipoTextView desc;

  @NonNull
  public final KipoTextView num;

  @NonNull
  public final LinearLayout type;

  @NonNull
  public final KipoTextView wanjiapingjia;

  /**
   * asc, desc and num share a type with wanjiapingjia, so the argument order is the only thing
   * tying each view to its field; bind keeps field order.
   */
  private ItemGameCommentDetailFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView asc, @NonNull KipoTextView desc, @NonNull KipoTextView num,
      @NonNull LinearLayout type, @NonNull KipoTextView wanjiapingjia) {
    this.rootView = rootView;
    this.asc = asc;
    this.desc = desc;
    this.num = num;
    this.type = type;
    this.wanjiapingjia = wanjiapingjia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCommentDetailFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCommentDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the filter's ConstraintLayout root, not parent; attaching when
    // attachToParent is true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_game_comment_detail_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCommentDetailFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.asc;
      KipoTextView asc = ViewBindings.findChildViewById(rootView, id);
      if (asc == null) {
        break missingId;
      }

      id = R.id.desc;
      KipoTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.num;
      KipoTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The type lookup is typed LinearLayout, so a view of another class under this id raises
      // ClassCastException instead of the missing-view error.
      id = R.id.type;
      LinearLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.wanjiapingjia;
      KipoTextView wanjiapingjia = ViewBindings.findChildViewById(rootView, id);
      if (wanjiapingjia == null) {
        break missingId;
      }

      return new ItemGameCommentDetailFilterBinding((ConstraintLayout) rootView, asc, desc, num,
          type, wanjiapingjia);
    }
    // For example: "Missing required view with ID: com.sellavo.play:id/asc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
