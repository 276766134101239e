/*
 * Holds typed references to the views of the item_firm_home_sort layout, whose root must be a
 * ConstraintLayout holding five KipoTextView children and the LinearLayout sortLayout. Both
 * inflate overloads end in bind, and code that already has an inflated root can call bind
 * directly. bind looks up the six children by id in the order written and constructs the binding
 * only after every one is found, so a returned instance never holds a null field. On the first
 * missing id it throws a NullPointerException naming that id.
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

public final class ItemFirmHomeSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView gameListTitle;

  @NonNull
  public final KipoTextView gameNum;

  @NonNull
  public final KipoTextView hot;

  @NonNull
  public final KipoTextView lastest;

  @NonNull
  public final KipoTextView score;

  @NonNull
  public final LinearLayout sortLayout;

  /**
   * Private, so the only way to get an instance is through bind once all six lookups have
   * succeeded.
   */
  private ItemFirmHomeSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView gameListTitle, @NonNull KipoTextView gameNum, @NonNull KipoTextView hot,
      @NonNull KipoTextView lastest, @NonNull KipoTextView score,
      @NonNull LinearLayout sortLayout) {
    this.rootView = rootView;
    this.gameListTitle = gameListTitle;
    this.gameNum = gameNum;
    this.hot = hot;
    this.lastest = lastest;
    this.score = score;
    this.sortLayout = sortLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirmHomeSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to build layout params from, so the root's layout_
    // attributes in the XML are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirmHomeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is
    // what bind needs; the parent still supplies layout params, and attaching is done by hand
    // below. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_firm_home_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirmHomeSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.game_list_title;
      KipoTextView gameListTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameListTitle == null) {
        break missingId;
      }

      id = R.id.game_num;
      KipoTextView gameNum = ViewBindings.findChildViewById(rootView, id);
      if (gameNum == null) {
        break missingId;
      }

      id = R.id.hot;
      KipoTextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.lastest;
      KipoTextView lastest = ViewBindings.findChildViewById(rootView, id);
      if (lastest == null) {
        break missingId;
      }

      id = R.id.score;
      KipoTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      // The root is cast only after all children are found, and a root of any class other than
      // ConstraintLayout throws ClassCastException here.
      return new ItemFirmHomeSortBinding((ConstraintLayout) rootView, gameListTitle, gameNum, hot,
          lastest, score, sortLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
