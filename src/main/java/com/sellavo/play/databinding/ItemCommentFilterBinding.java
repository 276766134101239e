/*
 * Gives typed handles to the ConstraintLayout root of the item_comment_filter layout and its seven
 * children: five KipoTextViews, a LinearLayout and a RecyclerView. inflate builds the tree and
 * hands it to bind. bind looks up each child by ID and stops at the first one it cannot find. Only
 * when all seven are found does it call the private constructor, so every public field is
 * non-null.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so getRoot exposes the ConstraintLayout to code that only knows the
 * interface.
 */
public final class ItemCommentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KipoTextView defaul;

  @NonNull
  public final KipoTextView language;

  @NonNull
  public final KipoTextView newest;

  @NonNull
  public final KipoTextView num;

  /**
   * The binding only exposes this list view; nothing here sets an adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout type;

  @NonNull
  public final KipoTextView wanjiapingjia;

  /**
   * Private, so instances come only through bind after every child has been found.
   */
  private ItemCommentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull KipoTextView defaul, @NonNull KipoTextView language, @NonNull KipoTextView newest,
      @NonNull KipoTextView num, @NonNull RecyclerView recyclerView, @NonNull LinearLayout type,
      @NonNull KipoTextView wanjiapingjia) {
    this.rootView = rootView;
    this.defaul = defaul;
    this.language = language;
    this.newest = newest;
    this.num = num;
    this.recyclerView = recyclerView;
    this.type = type;
    this.wanjiapingjia = wanjiapingjia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the call never attaches, so it returns the
    // inflated root, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_comment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root; with any other root type, the cast in the return statement
   * throws ClassCastException after the lookups succeed.
   */
  @NonNull
  public static ItemCommentFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Lookups run in field order, starting at defaul, so when several IDs are absent, the one
    // checked first is the one reported.
    missingId: {
      id = R.id.defaul;
      KipoTextView defaul = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (defaul == null) {
        break missingId;
      }

      id = R.id.language;
      KipoTextView language = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.newest;
      KipoTextView newest = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (newest == null) {
        break missingId;
      }

      id = R.id.num;
      KipoTextView num = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.type;
      LinearLayout type = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.wanjiapingjia;
      KipoTextView wanjiapingjia = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (wanjiapingjia == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new ItemCommentFilterBinding((ConstraintLayout) rootView, defaul, language, newest, num,
          recyclerView, type, wanjiapingjia);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
