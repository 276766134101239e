/*
 * Gives typed access to the toolbar_visitor_recommend layout: two text views, exit and toTopBtn,
 * under a RelativeLayout root that also appears as the toolbar field. Callers either inflate the
 * layout or pass an existing view to bind. Both paths end in bind, which checks exit before
 * toTopBtn and throws if either is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarVisitorRecommendBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final KipoTextView exit;

  public final KipoTextView toTopBtn;

  /**
   * Aliases the root view; it is never found by id.
   */
  public final RelativeLayout toolbar;

  private ToolbarVisitorRecommendBinding(RelativeLayout rootView, KipoTextView exit,
      KipoTextView toTopBtn, RelativeLayout toolbar) {
    this.rootView = rootView;
    this.exit = exit;
    this.toTopBtn = toTopBtn;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ToolbarVisitorRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarVisitorRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the root, not the parent, is returned; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.toolbar_visitor_recommend, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarVisitorRecommendBinding bind(View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.exit;
      KipoTextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.toTopBtn;
      // Runs only once exit has been found, so the error message names the earliest missing id in
      // this order.
      KipoTextView toTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (toTopBtn == null) {
        break missingId;
      }

      RelativeLayout toolbar = (RelativeLayout) rootView;

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new ToolbarVisitorRecommendBinding((RelativeLayout) rootView, exit, toTopBtn, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
