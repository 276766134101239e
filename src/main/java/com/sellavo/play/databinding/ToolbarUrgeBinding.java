/*
 * Binds the toolbar_urge layout to typed fields: a ConstraintLayout root holding a back button and
 * a submit text view. inflate builds the tree and passes it to bind. bind resolves back and then
 * submit by id, and throws with the name of the first one that is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarUrgeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton back;

  public final KipoTextView submit;

  /**
   * Same object as the root view; bind fills it with the cast root rather than a lookup.
   */
  public final ConstraintLayout toolbar;

  private ToolbarUrgeBinding(ConstraintLayout rootView, ImageButton back, KipoTextView submit,
      ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ToolbarUrgeBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ToolbarUrgeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false here keeps the inflater returning this layout's root; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.toolbar_urge, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarUrgeBinding bind(View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.submit;
      // Only reached after back was found, so if both views are absent the error names back.
      KipoTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      return new ToolbarUrgeBinding((ConstraintLayout) rootView, back, submit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
