/*
 * Holds typed references to the views of the toolbar_settings layout: a back button, a develop
 * button, a title text view and the RelativeLayout root. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each child by id and either returns a filled binding
 * or throws, naming the first id it could not find.
 */
package com.sellavo.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.sellavo.play.R;
import com.sellavo.play.arch.view.KipoTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the toolbar field refers to this same
   * object.
   */
  private final RelativeLayout rootView;

  public final ImageButton back;

  public final ImageButton develop;

  public final KipoTextView title;

  /**
   * Not looked up by id: bind casts the root itself into this field, so toolbar and getRoot always
   * give the same view.
   */
  public final RelativeLayout toolbar;

  private ToolbarSettingsBinding(RelativeLayout rootView, ImageButton back, ImageButton develop,
      KipoTextView title, RelativeLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.develop = develop;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ToolbarSettingsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ToolbarSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent;
    // the parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.toolbar_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarSettingsBinding bind(View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.develop;
      ImageButton develop = ViewBindings.findChildViewById(rootView, id);
      if (develop == null) {
        break missingId;
      }

      id = R.id.title;
      KipoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      return new ToolbarSettingsBinding((RelativeLayout) rootView, back, develop, title, toolbar);
    }
    // Turns the numeric id into its resource name for the message; e.g. with back present and
    // develop missing, the develop id's name is reported and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
