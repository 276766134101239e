/*
 * Holds the views of the binder_detail_intro_visitor layout: a ConstraintLayout root with
 * description, divider, title, ViewPagerRecyclerView and translate children. The inflate overloads
 * build the tree and hand it to bind. bind looks up the five children by id and throws with the
 * resource name of the first one it cannot find. All fields are final, so a binding keeps the
 * views it was built with.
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
import com.sellavo.play.view.EllipsizeView;
import com.sellavo.play.view.TranslateView;

public final class BinderDetailIntroVisitorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EllipsizeView desc;

  public final View divider;

  public final KipoTextView introTitle;

  public final ViewPagerRecyclerView recyclerView;

  public final TranslateView translate;

  private BinderDetailIntroVisitorBinding(ConstraintLayout rootView, EllipsizeView desc,
      View divider, KipoTextView introTitle, ViewPagerRecyclerView recyclerView,
      TranslateView translate) {
    this.rootView = rootView;
    this.desc = desc;
    this.divider = divider;
    this.introTitle = introTitle;
    this.recyclerView = recyclerView;
    this.translate = translate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BinderDetailIntroVisitorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and then calling addView keeps attaching in this method. A
   * null parent with attachToParent true fails at addView with NullPointerException.
   */
  public static BinderDetailIntroVisitorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_detail_intro_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BinderDetailIntroVisitorBinding bind(View rootView) {
    // id holds the view being looked up so that a missing one can be reported.
    int id;
    // Children are found in the order desc, divider, intro_title, recycler_view, translate. Only
    // the first missing one is reported, even if others are also absent.
    missingId: {
      id = R.id.desc;
      EllipsizeView desc = (EllipsizeView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.intro_title;
      KipoTextView introTitle = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ViewPagerRecyclerView recyclerView =
          (ViewPagerRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.translate;
      TranslateView translate = (TranslateView) ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // The root is cast only after all five children are found. A root that is not a
      // ConstraintLayout then fails with ClassCastException rather than the missing-id message.
      return new BinderDetailIntroVisitorBinding((ConstraintLayout) rootView, desc, divider,
          introTitle, recyclerView, translate);
    }
    // If recycler_view is absent, id still holds R.id.recycler_view here, and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
