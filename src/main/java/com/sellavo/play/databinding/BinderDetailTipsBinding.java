/*
 * Holds the views of the binder_detail_tips layout: a ConstraintLayout root with a
 * NoScrollRecyclerView, an IconView, a divider, a title and a translate view. The inflate
 * overloads build the tree and pass it to bind. bind looks up each of the five children by id. It
 * stops at the first missing one and throws with that id's resource name; otherwise it returns a
 * binding holding all five.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.NoScrollRecyclerView;
import com.sellavo.play.view.IconView;
import com.sellavo.play.view.TranslateView;

public final class BinderDetailTipsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NoScrollRecyclerView recyclerView;

  public final IconView tipConfig;

  public final View tipDivider;

  public final KipoTextView tipTitle;

  public final TranslateView tipTranslate;

  private BinderDetailTipsBinding(ConstraintLayout rootView, NoScrollRecyclerView recyclerView,
      IconView tipConfig, View tipDivider, KipoTextView tipTitle, TranslateView tipTranslate) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tipConfig = tipConfig;
    this.tipDivider = tipDivider;
    this.tipTitle = tipTitle;
    this.tipTranslate = tipTranslate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BinderDetailTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BinderDetailTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_detail_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BinderDetailTipsBinding bind(View rootView) {
    // id holds the view being looked up so that a missing one can be reported.
    int id;
    // Lookups go recycler_view, tip_config, tip_divider, tip_title, tip_translate. Only the
    // earliest missing id reaches the error message.
    missingId: {
      id = R.id.recycler_view;
      NoScrollRecyclerView recyclerView =
          (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip_config;
      IconView tipConfig = (IconView) ViewBindings.findChildViewById(rootView, id);
      if (tipConfig == null) {
        break missingId;
      }

      id = R.id.tip_divider;
      // tipDivider is kept as a plain View with no cast, so a view of any type with this id
      // passes.
      View tipDivider = ViewBindings.findChildViewById(rootView, id);
      if (tipDivider == null) {
        break missingId;
      }

      id = R.id.tip_title;
      KipoTextView tipTitle = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.tip_translate;
      TranslateView tipTranslate = (TranslateView) ViewBindings.findChildViewById(rootView, id);
      if (tipTranslate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found. A different root
      // type fails with ClassCastException.
      return new BinderDetailTipsBinding((ConstraintLayout) rootView, recyclerView, tipConfig,
          tipDivider, tipTitle, tipTranslate);
    }
    // For example, a layout without tip_config breaks out with id equal to R.id.tip_config, and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
