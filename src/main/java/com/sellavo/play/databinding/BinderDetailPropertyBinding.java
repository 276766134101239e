/*
 * Holds the views of the binder_detail_property layout: a ConstraintLayout root with an info
 * title, three TextViews named property_ad, property_google and property_net, and a
 * NoScrollRecyclerView. The inflate overloads build the tree and pass it to bind. bind looks up
 * all five children by id in declaration order. It returns a binding only when every one is
 * present; otherwise it throws with the name of the first missing id.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.arch.view.NoScrollRecyclerView;

public final class BinderDetailPropertyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final KipoTextView infoTitle;

  public final TextView propertyAd;

  public final TextView propertyGoogle;

  public final TextView propertyNet;

  public final NoScrollRecyclerView recyclerView;

  private BinderDetailPropertyBinding(ConstraintLayout rootView, KipoTextView infoTitle,
      TextView propertyAd, TextView propertyGoogle, TextView propertyNet,
      NoScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.infoTitle = infoTitle;
    this.propertyAd = propertyAd;
    this.propertyGoogle = propertyGoogle;
    this.propertyNet = propertyNet;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BinderDetailPropertyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BinderDetailPropertyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_detail_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BinderDetailPropertyBinding bind(View rootView) {
    // id holds the view being looked up so that a missing one can be reported.
    int id;
    // Lookups run info_title, property_ad, property_google, property_net, recycler_view. A break
    // at any step skips the rest, so one run reports a single id.
    missingId: {
      id = R.id.info_title;
      KipoTextView infoTitle = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.property_ad;
      // The three property views are cast to plain TextView, so any TextView subclass with these
      // ids satisfies the binding.
      TextView propertyAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (propertyAd == null) {
        break missingId;
      }

      id = R.id.property_google;
      TextView propertyGoogle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (propertyGoogle == null) {
        break missingId;
      }

      id = R.id.property_net;
      TextView propertyNet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (propertyNet == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      NoScrollRecyclerView recyclerView =
          (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup succeeds. A root of another type
      // therefore throws ClassCastException instead of the missing-id error.
      return new BinderDetailPropertyBinding((ConstraintLayout) rootView, infoTitle, propertyAd,
          propertyGoogle, propertyNet, recyclerView);
    }
    // If property_net is missing, id stays R.id.property_net, and getResourceName gives its full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
