/*
 * Binds the view_detail_event layout, a LinearLayout root holding a single IconView. bind
 * therefore has one id to resolve and throws, naming it, when it is absent.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sellavo.play.R;
import com.sellavo.play.view.IconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDetailEventBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The only child view bound; it is found under the name id.
   */
  public final IconView name;

  private ViewDetailEventBinding(LinearLayout rootView, IconView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewDetailEventBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDetailEventBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The returned root stays unattached unless attachToParent is true, in which case parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_detail_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDetailEventBinding bind(View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name;
      // A null result means no view with this id exists under the root, and the error below names
      // that id.
      IconView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewDetailEventBinding((LinearLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
