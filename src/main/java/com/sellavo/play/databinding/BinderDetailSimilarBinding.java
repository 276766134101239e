/*
 * Holds the views of the binder_detail_similar layout: a ConstraintLayout root with a
 * ViewPagerRecyclerView and a title. The inflate overloads produce the tree and hand it to bind.
 * bind finds both children by id and either builds the binding or throws with the first missing
 * id's resource name.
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
import com.sellavo.play.arch.view.layout.ViewPagerRecyclerView;

public final class BinderDetailSimilarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewPagerRecyclerView recyclerView;

  public final KipoTextView title;

  private BinderDetailSimilarBinding(ConstraintLayout rootView,
      ViewPagerRecyclerView recyclerView, KipoTextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BinderDetailSimilarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BinderDetailSimilarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from that parent. The
    // explicit addView then attaches it only when requested; a null parent in that case throws.
    View root = inflater.inflate(R.layout.binder_detail_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BinderDetailSimilarBinding bind(View rootView) {
    // id holds the view being looked up so that a missing one can be reported.
    int id;
    // recycler_view is checked before title, so if both are absent only recycler_view is named.
    missingId: {
      id = R.id.recycler_view;
      ViewPagerRecyclerView recyclerView =
          (ViewPagerRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BinderDetailSimilarBinding((ConstraintLayout) rootView, recyclerView, title);
    }
    // A missing title leaves id at R.id.title, which is expanded to its full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
