/*
 * Wraps the view_agreement layout, a LinearLayout holding a checkbox and a content text view, in a
 * binding with one field per view. inflate creates the tree, optionally adds it to a parent, and
 * passes it to bind. bind finds checkbox and then content by id, and throws naming the first that
 * is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewAgreementBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatCheckBox checkbox;

  public final KipoTextView content;

  private ViewAgreementBinding(LinearLayout rootView, AppCompatCheckBox checkbox,
      KipoTextView content) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewAgreementBinding inflate(LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  public static ViewAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the layout root; the parent, when given, only provides
    // layout params.
    View root = inflater.inflate(R.layout.view_agreement, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewAgreementBinding bind(View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      // Checked after checkbox, so a layout missing both views reports checkbox.
      KipoTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ViewAgreementBinding((LinearLayout) rootView, checkbox, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
