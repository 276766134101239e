/*
 * Binds item_area_code, a LinearLayout root with two KipoTextView children, code and name; inflate
 * creates the tree and hands it to bind, which requires both children.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAreaCodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final KipoTextView code;

  public final KipoTextView name;

  private ItemAreaCodeBinding(LinearLayout rootView, KipoTextView code, KipoTextView name) {
    this.rootView = rootView;
    this.code = code;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAreaCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAreaCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_area_code, parent, false);
    // The root is attached only when asked, so calling this with attachToParent true and a null
    // parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAreaCodeBinding bind(View rootView) {
    int id;
    // code is searched first, so a layout missing both children reports R.id.code; name is looked
    // up only after code is found.
    missingId: {
      id = R.id.code;
      KipoTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.name;
      KipoTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAreaCodeBinding((LinearLayout) rootView, code, name);
    }
    // getResourceName turns the last assigned id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
