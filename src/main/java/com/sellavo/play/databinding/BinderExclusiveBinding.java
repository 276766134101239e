/*
 * Holds the views of the binder_exclusive layout: a LinearLayout root with a hint text, a
 * RecyclerView and a title. The inflate overloads build the tree and hand it to bind. bind looks
 * up the three children by id and throws with the first missing id's resource name. The returned
 * binding keeps those views in final fields.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

public final class BinderExclusiveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final KipoTextView hint;

  public final RecyclerView recyclerView;

  public final KipoTextView title;

  private BinderExclusiveBinding(LinearLayout rootView, KipoTextView hint,
      RecyclerView recyclerView, KipoTextView title) {
    this.rootView = rootView;
    this.hint = hint;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BinderExclusiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BinderExclusiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BinderExclusiveBinding bind(View rootView) {
    // id holds the view being looked up so that a missing one can be reported.
    int id;
    // The order is hint, recycler_view, title. Only the first missing view is reported.
    missingId: {
      id = R.id.hint;
      KipoTextView hint = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The cast is to plain RecyclerView, so any RecyclerView subclass with this id is accepted.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = (KipoTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BinderExclusiveBinding((LinearLayout) rootView, hint, recyclerView, title);
    }
    // For example, a missing hint leaves id at R.id.hint, and its full resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
