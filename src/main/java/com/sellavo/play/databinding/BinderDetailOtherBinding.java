/*
 * Holds the views of the binder_detail_other layout: a ConstraintLayout root with a hint text, a
 * ViewPagerRecyclerView and a title. The inflate overloads create the tree and pass it to bind.
 * bind finds the three children by id and throws with the first missing id's resource name.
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

public final class BinderDetailOtherBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final KipoTextView hint;

  public final ViewPagerRecyclerView recyclerView;

  public final KipoTextView title;

  private BinderDetailOtherBinding(ConstraintLayout rootView, KipoTextView hint,
      ViewPagerRecyclerView recyclerView, KipoTextView title) {
    this.rootView = rootView;
    this.hint = hint;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BinderDetailOtherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BinderDetailOtherBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The tree is never attached by the inflater itself; the addView below is the only attach. So
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.binder_detail_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BinderDetailOtherBinding bind(View rootView) {
    // id holds the view being looked up so that a missing one can be reported.
    int id;
    // The order is hint, recycler_view, title. The first absent view ends the search.
    missingId: {
      id = R.id.hint;
      KipoTextView hint = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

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

      return new BinderDetailOtherBinding((ConstraintLayout) rootView, hint, recyclerView, title);
    }
    // For example, a layout lacking title reaches here with id equal to R.id.title, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
